/*
 * Pages through a list of images in a ViewPager, each page a zoomable photo view. For each
 * position, instantiateItem inflates a page and loads the image either from a local path or by id
 * from file storage. It then adds the page to the container and returns the page view itself as
 * the page key; destroyItem removes it again. Tapping the photo reports the page position to the
 * one registered listener.
 */
package com.melbevex.cloudoa.adapter.function;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.image.ShowImageModel;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowImageAdapter extends PagerAdapter {
    private List<ShowImageModel> datas;
    private OnItemClickListener mOnItemClickListener;

    public ShowImageAdapter(List<ShowImageModel> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem hands back the very view it added as the key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_image_zoom, container, false);
        PhotoView mPv = (PhotoView) view.findViewById(R.id.zoom_view);
        ShowImageModel model = datas.get(position);
        // type 1 is a local file; anything else is loaded from file storage
        if (model.getType() != 1) {
            ProfilePhotoUtils.showFileStorageView(model.getId(), mPv);
        } else {
            ProfilePhotoUtils.showLocalImage(model.getFilePath(), mPv);
        }
        container.addView(view);
        // The listener captures the final position given to this page, so each page reports its
        // own index.
        mPv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(position);
                }
            }

            public void onOutsidePhotoTap() {
                // PhotoView 1.2.4 has no outside-tap callback, so only taps on the image close.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(position);
                }
            }
        });
        // Returning the view rather than the model keeps isViewFromObject and destroyItem
        // consistent, since destroyItem casts the key back to View.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object); // 删除页卡
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
