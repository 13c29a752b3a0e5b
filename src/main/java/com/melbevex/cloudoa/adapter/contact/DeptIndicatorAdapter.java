/*
 * Shows a list of departments as rows in which every entry but the last gets the indicator image
 * and the theme colour. The last entry is grey, has no indicator and ignores clicks. Each bind
 * installs a click listener that reports its row's position to the listener set through
 * setOnItemClickListener. That listener is read at click time, so it can be set or replaced after
 * binding.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.model.Department;

import java.util.List;

public class DeptIndicatorAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference from the constructor, so the caller changes this list and then notifies
     * the adapter; getItemCount and the last-row checks read its current size.
     */
    private List<Department> mIndicatorList;
    private OnItemClickListener mOnItemClickListener;

    public DeptIndicatorAdapter(List<Department> indicatorList) {
        this.mIndicatorList = indicatorList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_indicator_item, parent, false);
        return new IndicatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((IndicatorViewHolder)holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return mIndicatorList.size();
    }

    class IndicatorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView textView;
        @BindView(R.id.indicator)
        ImageView indicator;

        @BindView(R.id.root)
        View root;

        IndicatorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Example with three departments: positions 0 and 1 show the indicator in the theme colour
         * and react to clicks, while position 2 is grey, has its indicator gone and ignores
         * clicks.
         */
        void bind(final int position) {
            // GONE rather than INVISIBLE, so the last row reserves no space for the indicator.
            indicator.setVisibility(getItemCount() - 1 == position ? View.GONE : View.VISIBLE);
            String deptName = mIndicatorList.get(position).getDeptName();
            if (position == getItemCount() - 1) {
                textView.setTextColor(Color.GRAY);
            } else {
                textView.setTextColor(MyApplication.themeColor);
            }
            textView.setText(deptName);

            // A new listener is installed on every bind so that a recycled holder reports the
            // position it was last bound to, not an earlier one.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check lets rows be tapped before any listener is set, and the
                    // position check keeps the last entry from being reported.
                    if (mOnItemClickListener == null || position == getItemCount() - 1) {
                        return;
                    }

                    mOnItemClickListener.onClickItem(position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the list position of a tapped department row; the last position is never passed.
     */
    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
