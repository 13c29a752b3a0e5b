/*
 * Shows a list of attachment models as rows with the file name and a readable size, and hands a
 * tapped row's model to an optional OnFunctionClick. RecyclerView calls onCreateViewHolder to
 * inflate a row, and its ViewHolder binds its views and listens for clicks on the row root.
 * onBindViewHolder then fills that row from mDatas by position. The list passed to the constructor
 * is kept as the same object, so later edits to it appear only once the adapter is notified.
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

import com.blankj.utilcode.util.ConvertUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.dto.file.FileStorage;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;

import java.util.List;

/**
 * 附件列表：每行一个附件（名称、大小），点击交给 OnFunctionClick 打开或下载。
 */
public class EnclouserListAdapter extends RecyclerView.Adapter<EnclouserListAdapter.ViewHolder> {
    private List<ShowDynamicFileModel> mDatas;
    private BaseFragment mFragment;
    private RelativeLayout mRootView;
    private OnFunctionClick mOnFunctionClick;

    public EnclouserListAdapter(List<ShowDynamicFileModel> datas, BaseFragment fragment, RelativeLayout rootView) {
        this.mDatas = datas;
        this.mFragment = fragment;
        this.mRootView = rootView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_file_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException. Binding and clicks still
        // index mDatas directly, so they run only when this count is above zero.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The listener may be set or replaced at any time, because clicks read the field when they
     * happen. With no listener, taps do nothing.
     */
    public void setOnFunctionClick(OnFunctionClick onFunctionClick) {
        this.mOnFunctionClick = onFunctionClick;
    }

    public interface OnFunctionClick {
        void onFileClick(ShowDynamicFileModel showDynamicFileModel);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.size_view)
        TextView sizeView;
        @BindView(R.id.delete_view)
        ImageView deleteView;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife must fill the fields before setOnClickListener, because rootView is null
            // until then.
            ButterKnife.bind(this, itemView);
            rootView.setOnClickListener(this);
        }

        /**
         * A model with no FileStorage clears both texts, so a recycled row does not keep the
         * previous file's name and size. byte2FitMemorySize picks a unit that fits the value, so
         * for example 2048 bytes shows in KB rather than as raw bytes.
         */
        void bind(int position) {
            FileStorage fileStorage = mDatas.get(position).getFileStorage();
            if (fileStorage != null) {
                nameView.setText(fileStorage.getName());
                sizeView.setText(ConvertUtils.byte2FitMemorySize(fileStorage.getSize()));
            } else {
                nameView.setText("");
                sizeView.setText("");
            }
            // The delete icon is hidden on every row, so this list offers no removal.
            deleteView.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while a removal or data change is still
            // pending layout. Passing it to mDatas.get would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (mOnFunctionClick != null) {
                mOnFunctionClick.onFileClick(mDatas.get(getAdapterPosition()));
            }
        }
    }
}
