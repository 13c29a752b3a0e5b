/*
 * Backs a dialog list of ShowModel rows: getView reuses or inflates a row, writes the model's data
 * into the title and shows the check icon only for models marked selected. Models are read on each
 * getView call, so a changed selected flag shows once the list redraws.
 */
package com.melbevex.cloudoa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbevex.cloudoa.R;

import java.util.List;

/**
 * 选择框列表，选中项显示勾选图标
 */
public class CheckBoxDialogAdapter extends BaseAdapter {
    /**
     * The caller's list, read directly on every call, so its size and order are the rows.
     */
    private List<ShowModel> datas;

    public CheckBoxDialogAdapter(List<ShowModel> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public ShowModel getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they don't follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_check_box_dialog, parent, false);
        }
        ShowModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.title_view)).setText(model.data);
        // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or not
        // the row is checked.
        convertView.findViewById(R.id.check_view).setVisibility(model.selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    public static class ShowModel {
        public String data;
        public boolean selected;
    }
}
