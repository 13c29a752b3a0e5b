/*
 * Feeds a list of SetViewModel entries into a RecyclerView as settings rows, choosing among a
 * normal layout, two indicator layouts and a button layout from each entry's getType value.
 * onCreateViewHolder builds the holder for a type, and onBindViewHolder passes the position to
 * that holder's bind through the shared BindHolder interface. Normal rows and button rows forward
 * clicks on their root layout to one OnItemClickListener. A shared ischeck flag, set through
 * setCheck, decides the checked state of every normal row's checkbox.
 */
package com.melbevex.cloudoa.personal.set.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.personal.set.model.SetViewModel;

import java.util.List;

/**
 * recycler adapter
 */
public class SetAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, not copied, so the adapter reads whatever callers put in it
     * through getDatas or their own reference.
     */
    private List<SetViewModel> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private boolean ischeck;

    public SetAdapter(List<SetViewModel> datas) {
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Type 0 builds a normal row and type 3 a button row. Types 1 and 2 both build an
        // IndicatorHolder over different layouts.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.set_normal_adapter, parent, false);
                holder = new NormalHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_indicator, parent, false);
                holder = new IndicatorHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_indicator_line, parent, false);
                holder = new IndicatorHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.set_button_adapter, parent, false);
                holder = new ButtonHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Every holder class built in onCreateViewHolder implements BindHolder, which is what
        // makes this cast work for types 0 to 3.
        BindHolder bindHolder = (BindHolder) holder;
        bindHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the model's own type code, which onCreateViewHolder switches on; for example, an
        // entry with type 3 is inflated as a button row.
        return getItem(position).getType();
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the item id, so ids follow positions rather than particular
        // entries.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public SetViewModel getItem(int position) {
        return mDatas.get(position);
    }


    public List<SetViewModel> getDatas() {
        return mDatas;
    }

    /**
     * Only stores the flag; a row picks it up the next time bind runs for it.
     */
    public void setCheck(boolean b) {
        this.ischeck = b;
    }

    /**
     * Lets onBindViewHolder bind any row without knowing its concrete holder class.
     */
    interface BindHolder {
        void bind(int position);
    }

    class NormalHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {

        @BindView(R.id.icon_view)
        ImageView iconView;

        @BindView(R.id.image_views)
        ImageView image_views;

        @BindView(R.id.title_view)
        TextView titleView;

        @BindView(R.id.root_view)
        RelativeLayout rootView;

        @BindView(R.id.copy_content)
        TextView copyContent;

        @BindView(R.id.push_check)
        CheckBox push_check;

        NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            SetViewModel viewModel = mDatas.get(position);
            // A null entry returns early, so a recycled holder keeps showing whatever it was last
            // bound to.
            if (viewModel == null) {
                return;
            }
            //如果位置消息推送，则显示select view，否则显示箭头view
            if (position == 12){
                image_views.setVisibility(View.GONE);
                push_check.setVisibility(View.VISIBLE);
            }else {
                image_views.setVisibility(View.VISIBLE);
                push_check.setVisibility(View.GONE);
            }

            // This check runs after the position-12 check. At position 10 the arrow stays visible,
            // the copy text is shown, and the checkbox ends up hidden.
            if (position == 10){
                copyContent.setVisibility(View.VISIBLE);
                push_check.setVisibility(View.GONE);
            }else {
                copyContent.setVisibility(View.GONE);
            }

            // The same flag sets the checkbox of every normal row, although the checkbox is only
            // visible at position 12.
            if (ischeck){
                push_check.setChecked(true);
            }else {
                push_check.setChecked(false);
            }
            titleView.setText(viewModel.getTitle());
            rootView.setOnClickListener(this);
            iconView.setImageResource(viewModel.getImageResId());
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition is read at click time, so the reported index is the row's
                // current place in the adapter, not the position it was bound at.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    class IndicatorHolder extends RecyclerView.ViewHolder implements BindHolder {

        IndicatorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Indicator rows only show their fixed layout, so there is nothing to bind.
         */
        @Override
        public void bind(int position) {
        }
    }

    class ButtonHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {

        @BindView(R.id.title_view)
        TextView titleView;

        @BindView(R.id.root_view)
        RelativeLayout rootView;

        ButtonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            // Button rows only need a title and a click target; the entry's icon is not used here.
            SetViewModel viewModel = mDatas.get(position);
            if (viewModel == null) {
                return;
            }
            titleView.setText(viewModel.getTitle());
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

}
