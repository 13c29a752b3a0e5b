/*
 * Lists FunctionModel entries, each an icon and a title, in a RecyclerView and reports taps by
 * adapter position. Every item uses the same layout and one holder type, LeftTextViewHolder, which
 * reads its model through getItem when bound. The listener gets only the position, so the receiver
 * must resolve it with getItem against the same list.
 */
package com.melbevex.cloudoa.adapter.chat;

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
import com.melbevex.cloudoa.adapter.BindHolder;
import com.melbevex.cloudoa.model.chat.FunctionModel;

import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter {
    private List<FunctionModel> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public FunctionAdapter(List<FunctionModel> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_function_adapter, parent, false);
        return new LeftTextViewHolder(view);
    }

    /**
     * Every holder from onCreateViewHolder is a LeftTextViewHolder, which implements BindHolder,
     * so this cast succeeds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class LeftTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {
        @BindView(R.id.icon_view)
        ImageView iconView;

        @BindView(R.id.title_view)
        TextView titleView;

        @BindView(R.id.root_view)
        LinearLayout rootView;

        LeftTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            // The whole root layout is the touch target. The holder itself handles the click, so
            // no listener object is created per bind.
            rootView.setOnClickListener(this);
            FunctionModel item = getItem(position);
            iconView.setImageResource(item.getIconRes());
            titleView.setText(item.getTitle());
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens rather than kept from bind, so it follows
            // any changes made to the list since then.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public FunctionModel getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Overrides RecyclerView.Adapter.getItemId without the annotation, so an id equals the item's
     * current position.
     */
    public long getItemId(int position) {
        return position;
    }
}
