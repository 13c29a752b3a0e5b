/*
 * Shows ListModel meetings in a RecyclerView, one row each with status text and colour, title and
 * start time, and reports taps by position to one listener. All rows share a single layout and the
 * DataHolder type. bind reads the model straight from mDatas, while outside callers use getItem
 * with the position from the listener. The list is kept as passed in, so callers that change it
 * must notify the adapter.
 */
package com.melbevex.cloudoa.adapter.conference.video;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.BindHolder;
import com.melbevex.cloudoa.adapter.NormalHolder;
import com.melbevex.cloudoa.model.conference.video.ListModel;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter {

    private List<ListModel> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public ListAdapter(List<ListModel> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever viewType is, since getItemViewType is not
        // overridden and so gives the default type for every position.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.congerence_video_list_adapter_data, parent, false);
        return new DataHolder(view);
    }

    /**
     * DataHolder is the only holder created, and the cast relies on it being a BindHolder through
     * NormalHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class DataHolder extends NormalHolder implements View.OnClickListener {
        @BindView(R.id.tv_meeting_status)
        TextView tvMeetingStatus;
        @BindView(R.id.tv_meeting_name)
        TextView tvMeetingName;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_start_time_content)
        TextView tvStartTimeContent;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        DataHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            ListModel model = mDatas.get(position);
            tvMeetingName.setText(model.getTitle());
            tvMeetingStatus.setText(model.getStateContent());
            // getStateColor must give a colour value rather than a resource id, since setTextColor
            // takes an ARGB int.
            tvMeetingStatus.setTextColor(model.getStateColor());
            // tvStartTime and line are not touched here, so they keep what the layout gives them.
            tvStartTimeContent.setText(model.getTime());
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at tap time, so it matches the list as the RecyclerView
                // currently sees it.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Lets the listener's receiver turn a reported position back into its ListModel.
     */
    public ListModel getItem(int position) {
        return mDatas.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
