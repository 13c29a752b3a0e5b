/*
 * Lists workflow Items as rows that show each item's name, with one layout for every row. The list
 * given to the constructor is read directly for the count and for binding, and a tap on a row is
 * passed to the item click listener as the holder's adapter position.
 */
package com.melbevex.cloudoa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.workflow.Item;

import java.util.List;

public class OAWorkFlowListAdapter extends RecyclerView.Adapter{

    private List<Item> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public OAWorkFlowListAdapter(List<Item> datas) {
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_work_flow_adapter, parent, false);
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



    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not follow an item when the list changes;
        // RecyclerView only uses it when stable ids are turned on.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.root_view)
        View rootView;

        @BindView(R.id.dispose_view_image)
        ImageView disposeViewImage;

        @BindView(R.id.title_view)
        TextView titleView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            Item item = mDatas.get(position);
            // A null entry returns before anything is set, so the row keeps the title and click
            // listener an earlier binding gave it, if any.
            if (item == null) return;
            titleView.setText(item.getName());
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a listener set, taps are ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public Item getItem(int position) {
        return mDatas.get(position);
    }
}
