/*
 * Shows a list of workflow instance summaries in a RecyclerView, one row per entry, with a title,
 * a status text and a formatted update time. onCreateViewHolder inflates a row and builds its
 * ViewHolder, which binds the row's views. onBindViewHolder hands the position to the holder,
 * which reads the entry from the shared list and fills the row. Taps and long presses on a row's
 * root view go to one optional listener, which receives the row's current adapter position.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.workflow.FlowInsSummary;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;

import java.util.List;

public class WorkFlowListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so whoever changes this list must notify the adapter for rows
     * to update.
     */
    private List<FlowInsSummary> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    public WorkFlowListAdapter(List<FlowInsSummary> data) {
        this.mDatas = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_flow_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Non-static, so each holder reads the adapter's current mDatas and listener at bind and click
     * time.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.state_view)
        TextView stateView;
        @BindView(R.id.date_view)
        TextView dateView;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // A null entry returns before any view is touched, so a recycled row keeps the texts
            // and listeners it last held.
            FlowInsSummary model = mDatas.get(position);
            if (model == null)
                return;
            titleView.setText(model.getInsName());
            // time_hint is used as a format string with the update time as its one argument.
            dateView.setText(String.format(StringUtils.getString(R.string.time_hint), model.getUpdateTime()));

            setStateView(model.getStatus(), stateView);
            // The holder itself is the listener, so the position is read when the click happens
            // rather than captured here.
            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition reflects inserts and removals made since binding; with no
            // listener set, the click is ignored.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            // The long press is consumed only when a listener handled it; otherwise false lets
            // normal handling continue.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(getAdapterPosition());
                return true;
            }
            return false;
        }
    }

    /**
     * Compares the status case-insensitively against five StepStatusEnum states in turn; any other
     * value, for example "xyz", falls through and shows PROCESSING's description.
     */
    private void setStateView(String dto, TextView stateView) {
        if (StringUtils.equalsIgnoreCase(StepStatusEnum.DONE.getState(), dto)) {
            stateView.setText(StepStatusEnum.DONE.getDesc());
        } else if (StringUtils.equalsIgnoreCase(StepStatusEnum.DRAFT.getState(), dto)) {
            stateView.setText(StepStatusEnum.DRAFT.getDesc());
        } else if (StringUtils.equalsIgnoreCase(StepStatusEnum.STOPPED.getState(), dto)) {
            stateView.setText(StepStatusEnum.STOPPED.getDesc());
        } else if (StringUtils.equalsIgnoreCase(StepStatusEnum.ROLLBACK.getState(), dto)) {
            stateView.setText(StepStatusEnum.ROLLBACK.getDesc());
        } else if (StringUtils.equalsIgnoreCase(StepStatusEnum.WITHDRAW.getState(), dto)) {
            stateView.setText(StepStatusEnum.WITHDRAW.getDesc());
        } else {
            stateView.setText(StepStatusEnum.PROCESSING.getDesc());
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public FlowInsSummary getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
