/*
 * Feeds a list widget with rows from a list of SelectEndShowModel entries, each either an
 * enterprise row with a selection arrow or a fixed button row. getView picks the layout from the
 * entry's item type and reuses convertView when one is passed, keeping the enterprise row's holder
 * in that view's tag so later calls skip the view lookups.
 */
package com.melbevex.cloudoa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.SelectEndShowModel;

import java.util.ArrayList;

public class SelectEndAdapter extends BaseAdapter {

    private ArrayList<SelectEndShowModel> mEntList;

    public SelectEndAdapter(ArrayList<SelectEndShowModel> entList) {
        super();
        mEntList = entList;
    }

    @Override
    public int getCount() {
        return mEntList.size();
    }

    @Override
    public Object getItem(int position) {
        return mEntList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts are used, so the widget keeps two pools of recycled views; the item types
        // returned below must fall between 0 and 1 for this to work.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mEntList.get(position).getItemType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case SelectEndShowModel.ENT: // enterprise row
                ViewHolder holder = null;
                // The widget passes back a convertView only of the same view type, so a reused
                // view here is an enterprise row whose tag holds a ViewHolder.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_ent_adapter, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.bind(mEntList.get(position));
                break;
            case SelectEndShowModel.BUTTON: // button row
                // Button rows carry no data, so a reused view is returned as it is.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.button_adapter_item, parent, false);
                }
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_deptName)
        TextView tvDeptName;

        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        @BindView(R.id.indicator_line)
        View indicatorLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void bind(SelectEndShowModel ent) {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout whether or not the
            // row is selected.
            ivArrow.setVisibility(ent.isSelect() ? View.VISIBLE : View.INVISIBLE);
            tvDeptName.setText(ent.getEntInfo().entName);
        }
    }

}
