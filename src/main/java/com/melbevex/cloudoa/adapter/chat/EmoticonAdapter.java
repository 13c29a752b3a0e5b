/*
 * Shows emoticon icons from a list of EmoticonModel items in a RecyclerView and reports a tapped
 * item to one listener. onCreateViewHolder inflates a cell and wraps it in an IconViewHolder.
 * onBindViewHolder hands the position to the holder, which reads its model through getItem. The
 * listener field is read when each click happens, so it can be set or replaced at any time.
 */
package com.melbevex.cloudoa.adapter.chat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.BindHolder;
import com.melbevex.cloudoa.model.chat.EmoticonModel;

import java.util.List;

public class EmoticonAdapter extends RecyclerView.Adapter {
    private List<EmoticonModel> mDatas;

    private OnIconClickListener mOnIconClickListener;

    public EmoticonAdapter(List<EmoticonModel> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_emoticon_adapter, parent, false);
        return new EmoticonAdapter.IconViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only returns IconViewHolder, which implements
     * BindHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {
        @BindView(R.id.rootView)
        View rootView;
        @BindView(R.id.icon_view)
        ImageView iconView;

        IconViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            // The same holder object is set as the listener on every bind, so rebinding never adds
            // more than one handler.
            rootView.setOnClickListener(this);
            iconView.setImageResource(getItem(position).getIconResId());
        }

        @Override
        public void onClick(View v) {
            // The model is looked up again at click time from getAdapterPosition rather than kept
            // from bind, so the listener gets the item now at that slot. A click on a holder with
            // no current position is dropped.
            if (mOnIconClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnIconClickListener.onIconClick(getItem(getAdapterPosition()));
            }
        }
    }

    public interface OnIconClickListener {
        void onIconClick(EmoticonModel model);
    }

    public void setOnIconClickListener(OnIconClickListener mOnIconClickListener) {
        this.mOnIconClickListener = mOnIconClickListener;
    }

    public EmoticonModel getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Overrides RecyclerView.Adapter.getItemId without the annotation and uses the position as the
     * id.
     */
    public long getItemId(int position) {
        return position;
    }
}
