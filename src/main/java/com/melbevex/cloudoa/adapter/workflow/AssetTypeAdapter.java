/*
 * Lists asset types as tappable rows, each showing a title and a marker that is visible only when
 * the type's isSelect flag is set. Taps go to the OnItemClickListener with the row's position. The
 * adapter never changes selection itself, so moving the marker requires updating the flags in the
 * list passed in and notifying the adapter.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.workflow.asset.AssetListTypeModel;

import java.util.List;

public class AssetTypeAdapter extends RecyclerView.Adapter {
    private List<AssetListTypeModel> mDatas;
    private OnItemClickListener onItemClickListener;

    public AssetTypeAdapter(List<AssetListTypeModel> datas) {
        this.mDatas = datas;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asset_type_indicator, parent, false);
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
        // The position doubles as the id.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.select_hint_view)
        ImageView selectHintView;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // Attached on every bind, with the holder itself as listener, so no new listener
            // object is created for each row.
            rootView.setOnClickListener(this);
            AssetListTypeModel typeModel = mDatas.get(position);
            titleView.setText(typeModel.getTitle());
            // INVISIBLE rather than GONE keeps the marker's space, so titles stay aligned whether
            // or not a row is selected.
            selectHintView.setVisibility(typeModel.isSelect() ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Forwards the position at click time; with no listener set, the tap is ignored.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
