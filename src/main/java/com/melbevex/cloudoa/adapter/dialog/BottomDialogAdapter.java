/*
 * Backs a bottom dialog's list of BottomDialogShowModel rows with two reusable view kinds. Option
 * and cancel rows inflate a text layout. Both divider types are drawn as a plain coloured View
 * whose height depends on the model type. getItemViewType folds the four model types into these
 * two kinds, so getView gets back only a convertView of the same kind.
 */
package com.melbevex.cloudoa.adapter.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.dialog.BottomDialogShowModel;

import java.util.List;

/**
 * 底部弹框列表。类型：0 取消，1 选项，2 分割线，3 粗分割线
 */
public class BottomDialogAdapter extends BaseAdapter {
    private List<BottomDialogShowModel> datas;

    public BottomDialogAdapter(List<BottomDialogShowModel> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public BottomDialogShowModel getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two kinds, text and divider, matching the values 0 and 1 returned below.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 and 1 map to the text kind; 2, 3 and anything higher map to the divider kind.
        return getItem(position).getType() < 2 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BottomDialogShowModel model = getItem(position);
        if (getItemViewType(position) == 1) {
            // A reused divider is recoloured and resized, since the same view may serve a thin
            // line or a thick one.
            View line = convertView != null ? convertView : new View(parent.getContext());
            line.setBackgroundColor(0xFFEEEEEE);
            line.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    model.getType() == 2 ? 1 : ConvertUtils.dp2px(6)));
            return line;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bottom_dialog, parent, false);
        }
        ((TextView) convertView).setText(model.getContent());
        return convertView;
    }
}
