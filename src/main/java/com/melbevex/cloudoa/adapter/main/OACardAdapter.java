/*
 * Builds the workbench from OACardShowModel rows. Types 1 and 2 become spacer rows with no data,
 * and every other type becomes a card whose title sits above a four-column grid of its entries,
 * shown by OACardItemAdapter. A tap on a grid entry passes from the item adapter to the card
 * holder and on to this adapter's single listener, carrying the entry's model.
 */
package com.melbevex.cloudoa.adapter.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.main.OACardShowModel;

import java.util.List;

/**
 * 工作台卡片Adapter: one card a category (or the count group, type 3), its entries in a grid of
 * OACardItemAdapter; types 1 and 2 are the gap and the line between cards.
 */
public class OACardAdapter extends RecyclerView.Adapter {

    /**
     * Columns in every card's entry grid.
     */
    private static final int SPAN_COUNT = 4;
    private List<OACardShowModel> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public OACardAdapter(List<OACardShowModel> datas) {
        this.mDatas = datas;
    }

    public interface OnItemClickListener {
        void onItemClick(OACardShowModel.OACardItemShowModel model);
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1 || viewType == 2) {
            int layout = viewType == 1 ? R.layout.dynamic_view_indicator : R.layout.dynamic_view_indicator_line;
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass for the
            // spacers.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_card_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer holders have nothing to bind.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements OACardItemAdapter.OnItemClickListener {
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The layout manager is set once per holder; only the adapter changes on each bind.
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), SPAN_COUNT));
            // Keeps the inner grid out of nested scrolling, so the outer card list handles the
            // scroll.
            recyclerView.setNestedScrollingEnabled(false);
        }

        void bind(int position) {
            OACardShowModel vo = mDatas.get(position);
            titleView.setText(vo.getTitle());
            // Only a null title hides the title view; an empty one still takes up its place.
            titleView.setVisibility(vo.getTitle() == null ? View.GONE : View.VISIBLE);
            // A fresh item adapter on each bind means a reused card never shows a previous card's
            // entries or keeps its old listener.
            OACardItemAdapter itemAdapter = new OACardItemAdapter(vo.getDatas());
            itemAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(itemAdapter);
        }

        @Override
        public void onItemClick(OACardShowModel.OACardItemShowModel model) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(model);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
