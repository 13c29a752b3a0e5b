/*
 * Lists OCR results by file name in a RecyclerView, with an icon chosen from the name's extension
 * and a check box for selection. The allowedSelect flag decides what a row tap does. When it is
 * true, the tap flips the model's select flag and redraws that row. When it is false, the tap goes
 * to the OnItemClickListener. Selection is stored in each OcrListResp, not in the adapter, so it
 * survives rebinding and callers can read it through getDatas.
 */
package com.melbevex.cloudoa.adapter.ocr;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.ocr.OcrListResp;

import java.util.List;

public class OcrListAdapter extends RecyclerView.Adapter {
    private List<OcrListResp> mDatas;
    /**
     * Off by default. It only changes how taps are handled; nothing in row display reads it, so
     * changing it does not require a redraw.
     */
    private boolean allowedSelect = false;
    private OnItemClickListener mOnItemClickListener;

    public OcrListAdapter(List<OcrListResp> data) {
        mDatas = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ocr_list_adapter, parent, false);
        return new OcrListAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindHolder bindHolder = (OcrListAdapter.BindHolder) holder;
        bindHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public OcrListResp getItem(int position) {
        return mDatas.get(position);
    }

    public List<OcrListResp> getDatas() {
        return mDatas;
    }

    public void setAllowedSelect(boolean allowedSelect) {
        this.allowedSelect = allowedSelect;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    interface BindHolder {
        void bind(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, OcrListAdapter.BindHolder {

        @BindView(R.id.icon_image_view)
        ImageView iconImageView;
        @BindView(R.id.select_view)
        CheckBox selectView;
        @BindView(R.id.file_name_view)
        TextView fileNameView;
        @BindView(R.id.root_view)
        LinearLayout rootView;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {

            rootView.setOnClickListener(this);
            OcrListResp model = getItem(position);
            // The check box is shown only for selected items, so an unselected row has no visible
            // box. Both visibility and checked state follow isSelect.
            selectView.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
            selectView.setChecked(model.isSelect());
            fileNameView.setText(model.getName());
            // Holders are recycled, so the background is cleared first. Otherwise a row whose name
            // has neither extension would keep the icon of the item this holder showed before.
            iconImageView.setBackgroundResource(0);
            // Blank names skip matching. The test is a case-sensitive check on the end of the
            // name: "report.xlsx" gets the excel icon, while "REPORT.XLSX" or "a.xls" keeps the
            // cleared background.
            if (!StringUtils.isTrimEmpty(model.getName())) {
                if (model.getName().endsWith(".xlsx")) {
                    iconImageView.setBackgroundResource(R.mipmap.excel);
                } else if (model.getName().endsWith(".docx")) {
                    iconImageView.setBackgroundResource(R.mipmap.word);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (allowedSelect) {
                // While a row is being removed, or before a pending update has been laid out, it
                // has no position. Indexing the list with NO_POSITION (-1) would fail, so the tap
                // is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                OcrListResp model = getItem(getAdapterPosition());
                model.setSelect(!model.isSelect());
                // Redrawing only this row runs bind again, which updates both the check box
                // visibility and its checked state from the flipped flag.
                notifyItemChanged(getAdapterPosition());
            } else {

                if (mOnItemClickListener == null) {
                    return;
                }
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
