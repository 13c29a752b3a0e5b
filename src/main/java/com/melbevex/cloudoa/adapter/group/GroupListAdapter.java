/*
 * Feeds a RecyclerView from a list of GroupListModel, where each model's type picks the row. Type
 * 1 becomes a count row showing the model's text, and any other value a group row with a check
 * box, the default group image and a name. Group rows report taps on their root view to one
 * listener by adapter position, and count rows take no taps. The caller's list is used directly,
 * so changes to it show only after the adapter is notified.
 */
package com.melbevex.cloudoa.adapter.group;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.group.GroupListModel;

import java.util.List;

/**
 * 群组列表：类型 0 群组，1 群组数量
 */
public class GroupListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; type, text and flags are all read from it by position.
     */
    private List<GroupListModel> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public GroupListAdapter(List<GroupListModel> datas) {
        mDatas = datas;
    }

    /**
     * Any type other than 1 reaches the group layout in onCreateViewHolder, so values beyond 0 and
     * 1 still render as groups.
     */
    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_list_count_adapter, parent, false);
            return new CountHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_list_adapter, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branching on the holder class mirrors the layout choice made from the type in
        // onCreateViewHolder.
        if (holder instanceof GroupHolder) {
            ((GroupHolder) holder).bind(position);
        } else {
            ((CountHolder) holder).countView.setText(mDatas.get(position).getData());
        }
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

    class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.root_view)
        RelativeLayout rootView;
        @BindView(R.id.select_view)
        CheckBox selectView;
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.name_view)
        TextView nameView;

        GroupHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(int position) {
            GroupListModel model = mDatas.get(position);
            // 选择模式才显示勾选框
            selectView.setVisibility(model.isAllowSelect() ? View.VISIBLE : View.GONE);
            selectView.setChecked(model.isSelect());
            // The image is fixed, not taken from the model.
            photoView.setImageResource(R.mipmap.group_default);
            nameView.setText(model.getData());
            // The holder itself is the click listener, so setting it again on each bind replaces
            // it rather than adding another.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at tap time, so a row that has moved since binding reports
                // where it is now.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    class CountHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.count_view)
        TextView countView;

        CountHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
