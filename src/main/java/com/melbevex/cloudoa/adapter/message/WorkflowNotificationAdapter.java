/*
 * Shows a list of notification models as cards in a RecyclerView, one inflated layout per row.
 * onCreateViewHolder builds a MyViewHolder, and onBindViewHolder passes the position to it through
 * BindHolder. The holder then reads the model with getItem and fills date, title, content and
 * icon. A tap on a card goes to the listener set with setOnItemClickListener, if there is one, as
 * the adapter position. The list given to the constructor is kept by reference and returned by
 * getDatas, so callers that change it must notify the adapter themselves.
 */
package com.melbevex.cloudoa.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.message.NotifyListShowModel;

import java.util.List;

public class WorkflowNotificationAdapter extends RecyclerView.Adapter {
    private List<NotifyListShowModel> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public WorkflowNotificationAdapter(List<NotifyListShowModel> data) {
        mDatas = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is still passed so that the layout params of the row's root element are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_workflow_adapter, parent, false);
        return new WorkflowNotificationAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a MyViewHolder, which implements BindHolder, so
        // this cast holds.
        BindHolder bindHolder = (WorkflowNotificationAdapter.BindHolder) holder;
        bindHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public NotifyListShowModel getItem(int position) {
        return mDatas.get(position);
    }

    public List<NotifyListShowModel> getDatas() {
        return mDatas;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when rows are inserted or removed and do not follow a
        // model.
        return position;
    }

    interface BindHolder {
        void bind(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, WorkflowNotificationAdapter.BindHolder {

        @BindView(R.id.icon_view)
        ImageView iconView;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.date_view)
        TextView dateView;
        @BindView(R.id.content_view)
        TextView contentView;
        @BindView(R.id.card_view)
        LinearLayout cardView;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {

            // The listener is the holder itself, so setting it again on each bind is harmless. The
            // click handler reads the position at tap time, not the position bound here.
            cardView.setOnClickListener(this);
            NotifyListShowModel model = getItem(position);
            dateView.setText(model.getTime());
            contentView.setText(model.getContent());
            titleView.setText(model.getTitle());
            iconView.setImageResource(model.getImageRes());

        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener == null) {
                return;
            }
            // The listener receives getAdapterPosition as it is at the moment of the tap, which
            // takes pending adapter updates into account.
            mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
