/*
 * Renders a flat TrackListModel list in a RecyclerView. The type of each row picks a line, date or
 * track layout in onCreateViewHolder, and onBindViewHolder has the holder, as a BindHolder, read
 * its row from mDatas by position. The date row uses getStartTime() for its text. Only track rows
 * report taps: the ItemClickListener gets the adapter position, which the caller looks up in its
 * own list.
 */
package com.melbevex.cloudoa.adapter.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.BindHolder;
import com.melbevex.cloudoa.adapter.NothingHolder;
import com.melbevex.cloudoa.model.attendance.TrackListModel;

import java.util.List;

/**
 * 轨迹列表: row types come from TrackListModel.getType(): 1 a line after each track, 2 the day
 * (its date and week in getStartTime()), 3 one track from its start time and place to its end. A
 * tap on a row reaches the ItemClickListener with its position.
 */
public class TrackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, read on every call; after changing it the caller has to notify the
     * adapter as usual for RecyclerView.
     */
    private List<TrackListModel> mDatas;
    private ItemClickListener mItemClickListener;

    public TrackListAdapter(List<TrackListModel> datas) {
        this.mDatas = datas;
    }

    public interface ItemClickListener {
        void onClickItem(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type besides 1 and 2, including 3 and 0, gets the track layout.
        switch (viewType) {
            case 1:
                return new NothingHolder(inflater.inflate(R.layout.attendance_set_adapter_indicator, parent, false));
            case 2:
                return new DateHolder(inflater.inflate(R.layout.attendance_list_adapter_date, parent, false));
            default:
                return new TrackHolder(inflater.inflate(R.layout.track_list_adapter_data, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindHolder) holder).bind(position);
    }

    class DateHolder extends RecyclerView.ViewHolder implements BindHolder {
        TextView dateView;

        DateHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date_view);
        }

        @Override
        public void bind(int position) {
            // Date rows keep their day text in the start-time field, so only that getter is read.
            dateView.setText(mDatas.get(position).getStartTime());
        }
    }

    class TrackHolder extends RecyclerView.ViewHolder implements BindHolder {
        TextView startTimeView;
        TextView startPositionView;
        TextView endTimeView;
        TextView endPositionView;

        TrackHolder(View itemView) {
            super(itemView);
            startTimeView = itemView.findViewById(R.id.start_time_view);
            startPositionView = itemView.findViewById(R.id.start_position_view);
            endTimeView = itemView.findViewById(R.id.end_time_view);
            endPositionView = itemView.findViewById(R.id.end_position_view);
            // The listener is attached once per holder, not on every bind. It reads the current
            // adapter position on each tap, so it stays correct after the holder is reused for
            // another row.
            itemView.setOnClickListener(v -> {
                // getAdapterPosition() gives NO_POSITION (-1) while a row is being removed or its
                // data awaits layout; skipping that case keeps -1 from reaching the caller.
                if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mItemClickListener.onClickItem(getAdapterPosition());
                }
            });
        }

        @Override
        public void bind(int position) {
            // All four texts are set on every bind, so a reused holder keeps nothing from its
            // previous track.
            TrackListModel model = mDatas.get(position);
            startTimeView.setText(model.getStartTime());
            startPositionView.setText(model.getStartPosition());
            endTimeView.setText(model.getEndTime());
            endPositionView.setText(model.getEndPosition());
        }
    }
}
