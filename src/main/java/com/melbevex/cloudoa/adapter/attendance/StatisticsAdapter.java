/*
 * Turns a flat list of StatisticsModel rows into a RecyclerView list. getItemViewType passes each
 * row's type to onCreateViewHolder, which picks a layout and holder. onBindViewHolder then has
 * that holder, as a BindHolder, fill itself from mDatas by position. Blank and line rows use
 * NothingHolder, the date holder shows a text, and the data holder shows one check-in with an
 * optional remark and picture. The image listener is read at click time, so it can be set or
 * replaced after rows are bound.
 */
package com.melbevex.cloudoa.adapter.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.BindHolder;
import com.melbevex.cloudoa.adapter.NothingHolder;
import com.melbevex.cloudoa.dto.attendance.CheckInReq;
import com.melbevex.cloudoa.model.attendance.StatisticsModel;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

/**
 * 考勤统计列表: row types come from StatisticsModel.getType(): 0 a blank space before each day, 1 a
 * line between records, 2 the day (getContent()), 3 one check-in (getData()). A record's picture
 * opens through the ImageClickListener with its file id.
 */
public class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, read on every count, type and bind call, so its types decide which holder
     * each row gets.
     */
    private List<StatisticsModel> mDatas;
    /**
     * May stay null, in which case taps on a picture do nothing.
     */
    private ImageClickListener mImageClickListener;

    public StatisticsAdapter(List<StatisticsModel> datas) {
        this.mDatas = datas;
    }

    public interface ImageClickListener {
        void onClickImage(String id);
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        mImageClickListener = imageClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 0, 1 or 2 falls to the check-in row, so a row of such a type has its
        // getData() read at bind time.
        switch (viewType) {
            case 0:
                return new NothingHolder(inflater.inflate(R.layout.attendance_list_adapter_space, parent, false));
            case 1:
                return new NothingHolder(inflater.inflate(R.layout.attendance_set_adapter_indicator, parent, false));
            case 2:
                return new DateHolder(inflater.inflate(R.layout.attendance_list_adapter_date, parent, false));
            default:
                return new DataHolder(inflater.inflate(R.layout.statistics_adapter_data, parent, false));
        }
    }

    /**
     * Every holder fills itself from mDatas using the position it is given.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindHolder) holder).bind(position);
    }

    class DateHolder extends RecyclerView.ViewHolder implements BindHolder {
        TextView dateView;

        DateHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date_view);
        }

        @Override
        public void bind(int position) {
            dateView.setText(mDatas.get(position).getContent());
        }
    }

    class DataHolder extends RecyclerView.ViewHolder implements BindHolder {
        TextView timeView;
        TextView typeView;
        TextView addressView;
        TextView remarkView;
        ImageView imageView;

        DataHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.time_view);
            typeView = itemView.findViewById(R.id.type_view);
            addressView = itemView.findViewById(R.id.address_view);
            remarkView = itemView.findViewById(R.id.remark_view);
            imageView = itemView.findViewById(R.id.image_view);
        }

        @Override
        public void bind(int position) {
            // The lambda below captures this record, so a tap reports the picture id of the record
            // bound last into this holder.
            CheckInReq data = mDatas.get(position).getData();
            timeView.setText(data.getTime());
            // Only the string "1" shows the field check-in label; any other value, null included,
            // shows the normal check-in label.
            typeView.setText("1".equals(data.getType()) ? R.string.field_check_in : R.string.check_in);
            addressView.setText(data.getAddressName());
            remarkView.setText(data.getRemark());
            // A remark of only spaces counts as empty and hides the view, so no blank line is left
            // in the row.
            remarkView.setVisibility(StringUtils.isTrimEmpty(data.getRemark()) ? View.GONE : View.VISIBLE);
            // Each branch sets both visibility and listener because holders are reused: if the
            // listener were not cleared, a recycled row with no picture could still open the
            // previous record's image.
            if (StringUtils.isTrimEmpty(data.getPictureId())) {
                imageView.setVisibility(View.GONE);
                imageView.setOnClickListener(null);
            } else {
                imageView.setVisibility(View.VISIBLE);
                ProfilePhotoUtils.showFileStorageView(data.getPictureId(), imageView, R.mipmap.image_loading);
                imageView.setOnClickListener(v -> {
                    // The listener is checked when the picture is tapped, so it may be set after
                    // the rows are bound.
                    if (mImageClickListener != null) {
                        mImageClickListener.onClickImage(data.getPictureId());
                    }
                });
            }
        }
    }
}
