/*
 * Shows complaint reasons in a RecyclerView, with one ButterKnife-bound holder per row. bind
 * writes the reason's name and select flag, and a tap on the row root sends the holder's position
 * to the listener. The adapter never changes the flag itself, so the caller updates the
 * GroupReasonResp and refreshes the list to move the check.
 */
package com.melbevex.cloudoa.adapter.group;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.group.GroupReasonResp;

import java.util.List;

/**
 * 投诉原因列表，点击交给监听者选中
 */
public class ComplaintListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's reasons, read directly on each bind.
     */
    private List<GroupReasonResp> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public ComplaintListAdapter(List<GroupReasonResp> datas) {
        mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.complaint_list_adapter, parent, false);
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.root_view)
        RelativeLayout rootView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.select_view)
        CheckBox selectView;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields, which stay null until this runs.
            ButterKnife.bind(this, view);
        }

        void bind(int position) {
            GroupReasonResp item = mDatas.get(position);
            nameView.setText(item.getName());
            // The check state is set on every bind, so a reused holder doesn't keep the previous
            // reason's check.
            selectView.setChecked(item.isSelect());
            // Setting the same listener on each rebind does no harm, since the position is read
            // only when the row is tapped.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
