/*
 * Shows a list of share options in a RecyclerView, each row an icon and a title, and reports taps
 * by position. The adapter keeps the caller's list. A row holder fills its views from the model at
 * a position, and a tap on the row's root view goes to the one registered listener.
 */
package com.melbevex.cloudoa.adapter.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.dialog.ShareDialogShowModel;

import java.util.List;

public class ShareDialogAdapter extends RecyclerView.Adapter {
    private List<ShareDialogShowModel> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public ShareDialogAdapter(List<ShareDialogShowModel> mDatas) {
        // The list is kept by reference, so later changes to it need a notify call on this adapter
        // before they show. It must not be null, since getItemCount reads its size.
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_title, parent, false);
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

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id names a slot, not the option shown in it.
        return position;
    }

    public ShareDialogShowModel getItem(int position) {
        return mDatas.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.dispose_view_image)
        ImageView disposeViewImage;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.root_view)
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bind(int position) {
            ShareDialogShowModel model = getItem(position);
            // A null entry returns early, so the recycled row keeps whatever it last showed.
            if (model == null) return;
            titleView.setText(model.getTitle());
            disposeViewImage.setImageResource(model.getResId());
            rootView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at click time rather than captured in bind, so it stays
                // correct after rows move.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
