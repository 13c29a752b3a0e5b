/*
 * Shows asset entries in a RecyclerView, one inflated row per entry of the list passed to the
 * constructor, which the adapter keeps and changes in place. onBindViewHolder hands each position
 * to the inner ViewHolder. The holder reads the AssetListModel and uses its flags to switch the
 * check box, delete icon, state text and time hint on or off. A tap on the delete icon removes the
 * entry from that shared list and animates the removal, and a row tap goes to the registered
 * OnItemClickListener. Callers that change the list themselves must notify the adapter.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.workflow.asset.AssetListModel;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

public class AssetAdapter extends RecyclerView.Adapter {
    /**
     * Same list object the caller passed in, so removals made by delete taps are visible to the
     * caller too.
     */
    private List<AssetListModel> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public AssetAdapter(List<AssetListModel> datas) {
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asset_list_item, parent, false);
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so an item's id changes when an entry above it is
        // deleted.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.state_view)
        TextView stateView;
        @BindView(R.id.top_view)
        LinearLayout topView;
        @BindView(R.id.time_hint_view)
        TextView timeHintView;
        @BindView(R.id.content_view)
        TextView contentView;
        @BindView(R.id.check_box_view)
        CheckBox checkBoxView;
        @BindView(R.id.delete_view)
        ImageView deleteView;
        @BindView(R.id.function_view)
        RelativeLayout functionView;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // Rows are recycled, so each branch below sets both the shown and the hidden state;
            // leaving one out would keep values from a row bound earlier.
            AssetListModel lm = mDatas.get(position);
            ProfilePhotoUtils.showFileStorageView(lm.getPhotoId(), imageView);
            nameView.setText(lm.getName());
            contentView.setText(lm.getParam());
            // Row clicks are wired only when checking is allowed. Otherwise the listener is
            // cleared, so a recycled row that used to be checkable stops reporting clicks.
            if (lm.isAllowCheck()) {
                rootView.setOnClickListener(this);
                checkBoxView.setVisibility(View.VISIBLE);
                checkBoxView.setChecked(lm.isCheck());
            } else {
                rootView.setOnClickListener(null);
                checkBoxView.setVisibility(View.GONE);
            }
            if (lm.isAllowDelete()) {
                deleteView.setVisibility(View.VISIBLE);
                deleteView.setOnClickListener(this);
            } else {
                deleteView.setVisibility(View.GONE);
                deleteView.setOnClickListener(null);
            }
            // isTrimEmpty treats null and whitespace-only strings alike, so a state of "  " clears
            // the text instead of showing blanks.
            if (!StringUtils.isTrimEmpty(lm.getState())) {
                stateView.setText(lm.getState());
                stateView.setTextColor(lm.getStateColor());
            } else {
                stateView.setText("");
            }
            if (!StringUtils.isTrimEmpty(lm.getOccupyTime())) {
                timeHintView.setVisibility(View.VISIBLE);
                timeHintView.setText(lm.getOccupyTime());
            } else {
                timeHintView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.delete_view) {
                // NO_POSITION (-1) means the holder is being removed or not laid out yet, and
                // removing at -1 would throw.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The list change alone does not alter what getAdapterPosition returns, so remove
                // and notifyItemRemoved use the same index.
                mDatas.remove(getAdapterPosition());
                notifyItemRemoved(getAdapterPosition());
            } else {
                // Any other click, which can only be the row when checking is allowed, is
                // forwarded with the adapter position; the holder does not toggle the check state
                // itself.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * Row-tap callback, given the adapter position at the time of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
