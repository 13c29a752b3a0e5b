/*
 * Lists the items of an OA card in a RecyclerView, each an OACardItemShowModel drawn with one
 * shared row layout. The item's type picks the icon and whether a message count badge appears. A
 * click on the row hands the whole item to an optional listener, and the holders read the caller's
 * list directly.
 */
package com.melbevex.cloudoa.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.main.OACardShowModel;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

/**
 * <p>功能描述: 我的OA卡片每项内容展示</p>
 */

public class OACardItemAdapter extends RecyclerView.Adapter {

    private List<OACardShowModel.OACardItemShowModel> mDatas;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list without copying; it must not be null because getItemCount reads its
     * size.
     */
    public OACardItemAdapter(List<OACardShowModel.OACardItemShowModel> datas) {
        this.mDatas = datas;
    }

    /**
     * Receives the clicked item itself rather than its position.
     */
    public interface OnItemClickListener {
        void onItemClick(OACardShowModel.OACardItemShowModel infoViewModel);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_work_flow_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when items before an entry change.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.dispose_view_image)
        ImageView disposeViewImage;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.message_num_view)
        TextView messageNumView;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            OACardShowModel.OACardItemShowModel vo = mDatas.get(position);
            if (vo == null) {
                return;
            }
            // The badge is hidden first and only types 0 to 2 show it again, so a recycled row
            // that last showed a count does not keep it.
            messageNumView.setVisibility(View.GONE);
            switch (vo.getType()) {
                case 0:
                case 1:
                case 2:
                    disposeViewImage.setImageResource(R.mipmap.oa_item_empty_background);
                    messageNumView.setVisibility(View.VISIBLE);
                    messageNumView.setText(String.valueOf(vo.getMsgNum()));
                    break;
                case 3:
                    // Type 3 shows the image from the item's data through showFileStorageView and
                    // also passes the green work-flow icon converted to a Drawable; getData must
                    // be non-null for this type.
                    ProfilePhotoUtils.showFileStorageView(vo.getData().getImg(), disposeViewImage, ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(R.mipmap.work_flow_icon_green)));
                    break;
                case 4:
                    disposeViewImage.setImageResource(R.mipmap.out_contracts);
                    break;
                case 5:
                    disposeViewImage.setImageResource(R.mipmap.frequently_contact);
                    break;
                case 6:
                    disposeViewImage.setImageResource(R.mipmap.phone_contracts);
                    break;
                case 7:
                    disposeViewImage.setImageResource(R.mipmap.main_group);
                    break;
                // Types above 7 and negative types fall back to the green work-flow icon.
                default:
                    disposeViewImage.setImageResource(R.mipmap.work_flow_icon_green);
                    break;

            }
            titleView.setText(vo.getName());
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // The NO_POSITION check stops a click made during removal or layout from indexing
            // mDatas with -1.
            if (null != mOnItemClickListener && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(mDatas.get(position));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public OACardShowModel.OACardItemShowModel getItem(int position) {
        return mDatas.get(position);
    }
}
