/*
 * Shows a list of document view models in a RecyclerView, inflating every row from one layout and
 * filling it from the list passed to the constructor. The adapter keeps that list reference rather
 * than copying it, so the owner changes the same list and then notifies the adapter. Row taps and
 * long presses go out by adapter position to one optional listener.
 */
package com.melbevex.cloudoa.workflow.document.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;

import java.util.List;

/**
 * 公文列表Adapter
 *
 */

public class DocumentListAdapter extends RecyclerView.Adapter {

    /**
     * Shared with whoever built the adapter; its size is the item count, and bind reads rows from
     * it by position.
     */
    private List<DocumentListViewModel> mDatas;

    public DocumentListAdapter(List<DocumentListViewModel> datas) {
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_flow_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bind(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.icon_image_view)
        ImageView iconImageView;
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
            DocumentListViewModel model = mDatas.get(position);
            titleView.setText(model.getTitle());
            // The date is substituted into the R.string.time_hint format string, so that string
            // needs a matching placeholder.
            dateView.setText(String.format(StringUtils.getString(R.string.time_hint), model.getDate()));
            stateView.setText(model.getState());
            iconImageView.setImageResource(model.getIconRes());

            // Re-set on every bind, with the holder itself as listener; the position is read again
            // at click time.
            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition is read at click time, so the reported index follows the
                // current data rather than the one the row was bound with.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(getAdapterPosition());
                // Returning true consumes the long press, so no ordinary click follows it; with no
                // listener, false lets the press fall through.
                return true;
            }
            return false;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }
}
