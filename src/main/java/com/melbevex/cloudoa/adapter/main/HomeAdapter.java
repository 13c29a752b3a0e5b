/*
 * Draws every home-page row type with one shared layout; bind shows or hides the image, tab pair,
 * title, time and more link according to the type. Each row's data object has a class that depends
 * on its type and is read with casts in both bind and onClick, so a model whose data does not
 * match its type fails there. Taps on the news and notice tabs and on the more link go to their
 * own callbacks. A tap elsewhere on the row reports a banner image, a news position or a workflow
 * position depending on the type, and other types report nothing.
 */
package com.melbevex.cloudoa.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.home.ImageResp;
import com.melbevex.cloudoa.dto.main.GetHomeDataResp;
import com.melbevex.cloudoa.dto.workflow.FlowInsSummary;
import com.melbevex.cloudoa.model.main.HomeViewModel;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

/**
 * 首页Adapter. Row types of HomeViewModel: 1 banner (List of ImageResp), 4 news or notice item,
 * 5 date, 6 todo (FlowInsSummary), 7 the news/notice tab (0 news, 1 notice), 8 no todo, 9 no news.
 */
public class HomeAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; each bind and each tap reads the current model at its position.
     */
    private List<HomeViewModel> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public HomeAdapter(List<HomeViewModel> datas) {
        this.mDatas = datas;
    }

    public interface OnItemClickListener {
        void onClickBanner(ImageResp imageResp);

        void onClickMarquee(GetHomeDataResp.MarqueeData marqueeData);

        void onClickNews(int position);

        void onClickTodo();

        void onClickWorkflow(int position);

        void onClickNews();

        void onClickNotice();
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because one layout holds the parts of all types.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter, parent, false);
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

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.root_view)
        View rootView;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tab_view)
        View tabView;
        @BindView(R.id.news_view)
        TextView newsView;
        @BindView(R.id.notice_view)
        TextView noticeView;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.time_view)
        TextView timeView;
        @BindView(R.id.more_view)
        TextView moreView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Four views share one onClick, which tells them apart by identity.
            rootView.setOnClickListener(this);
            newsView.setOnClickListener(this);
            noticeView.setOnClickListener(this);
            moreView.setOnClickListener(this);
        }

        void bind(int position) {
            HomeViewModel vo = mDatas.get(position);
            // Holders are reused across types, so every optional part is reset first; without
            // this, a tab row reused for a news item would keep its tab showing and its title
            // hidden.
            imageView.setVisibility(View.GONE);
            tabView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
            switch (vo.getType()) {
                case 1:
                    // Banner data must be a non-empty List of ImageResp. Only the first image is
                    // shown, and a tap reports that same first image.
                    List<ImageResp> images = (List<ImageResp>) vo.getData();
                    imageView.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                    Glide.with(imageView).load(images.get(0).getUrl()).into(imageView);
                    break;
                case 4:
                    titleView.setText(vo.getTitle());
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText(vo.getTime());
                    // The image part is shown only when an image id is present; otherwise it stays
                    // hidden from the reset above.
                    if (vo.getImageId() != null) {
                        imageView.setVisibility(View.VISIBLE);
                        ProfilePhotoUtils.showFileStorageView(vo.getImageId(), imageView, R.mipmap.image_loading);
                    }
                    break;
                case 5:
                    titleView.setText((String) vo.getData());
                    // The date row carries the more link, which onClick routes to onClickTodo.
                    moreView.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    FlowInsSummary work = (FlowInsSummary) vo.getData();
                    titleView.setText(work.getInsName());
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText(work.getUpdateTime());
                    break;
                case 7:
                    titleView.setVisibility(View.GONE);
                    tabView.setVisibility(View.VISIBLE);
                    // This is true only when the data is Integer 0; data of 1, null or a
                    // non-Integer selects the notice tab instead.
                    boolean news = Integer.valueOf(0).equals(vo.getData());
                    newsView.setSelected(news);
                    noticeView.setSelected(!news);
                    break;
                case 8:
                    titleView.setText("暂无待办");
                    break;
                default:
                    // Type 9 and any unlisted type land here.
                    titleView.setText("暂无数据");
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener == null) {
                return;
            }
            int position = getAdapterPosition();
            // No position means the row has left the adapter's data, so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            HomeViewModel vo = mDatas.get(position);
            // The tapped view is tested before the row type, since the tabs and the more link have
            // their own callbacks whatever the row is.
            if (view == newsView) {
                mOnItemClickListener.onClickNews();
            } else if (view == noticeView) {
                mOnItemClickListener.onClickNotice();
            } else if (view == moreView) {
                mOnItemClickListener.onClickTodo();
            } else if (vo.getType() == 1) {
                mOnItemClickListener.onClickBanner(((List<ImageResp>) vo.getData()).get(0));
            } else if (vo.getType() == 4) {
                // Row taps on news items pass the position, unlike the tab tap's onClickNews,
                // which takes no argument.
                mOnItemClickListener.onClickNews(position);
            } else if (vo.getType() == 6) {
                mOnItemClickListener.onClickWorkflow(position);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
