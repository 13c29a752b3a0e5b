/*
 * Feeds a ListView with one row per FineTuningListShowModel, showing the name and address from the
 * item's getTencentPoi() result and a check mark when isCheck() is true. getView reuses a recycled
 * row when it is given one. The row's ViewHolder is kept in its tag, so the ButterKnife lookups
 * run only when a row is first inflated. The list is held as passed in, so a change to it shows
 * once the owner asks the adapter to refresh.
 */
package com.melbevex.cloudoa.adapter.attendance;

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
import com.melbevex.cloudoa.model.attendance.FineTuningListShowModel;

import java.util.List;

public class FineTuningAdapter extends BaseAdapter {
    private List<FineTuningListShowModel> datas;

    public FineTuningAdapter(List<FineTuningListShowModel> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public FineTuningListShowModel getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than an item: inserting an
        // item shifts the ids of every row after it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing false for attachToRoot lets the parent's layout params apply, while leaving
            // it to the ListView to add the row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attendance_fine_tuning, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row was inflated by the branch above, so its tag is the holder that was
            // stored there.
            holder = (ViewHolder) convertView.getTag();
        }
        FineTuningListShowModel item = getItem(position);
        holder.titleView.setText(item.getTencentPoi().getName());
        holder.detailView.setText(item.getTencentPoi().getAddress());
        // INVISIBLE rather than GONE keeps the check mark's space, so the texts do not shift
        // between checked and unchecked rows.
        holder.checkView.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.detail_view)
        TextView detailView;
        @BindView(R.id.check_view)
        ImageView checkView;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
