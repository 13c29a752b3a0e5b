/*
 * Shows a mixed list of file entries and an add button, picking the layout from the type stored in
 * each ShowDynamicFileModel. A file row takes its name and size from a stored FileStorage record
 * when there is one, otherwise from a local File. Tapping the row or the see control reports the
 * position. Tapping delete calls the listener and then removes the entry from the list passed to
 * the constructor. The add row only reports onAddClick, and every click handler does nothing while
 * no OnItemClickListener is set.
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
import com.blankj.utilcode.util.FileUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.file.FileStorage;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;

import java.io.File;
import java.util.List;

public class DynamicFileAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Last model bound. Each NormalViewHolder.bind overwrites it, so it refers to whichever row
     * was bound most recently, not to a particular holder.
     */
    private ShowDynamicFileModel model;
    /**
     * The caller's list, changed in place when delete is tapped.
     */
    private List<ShowDynamicFileModel> mDatas;
    private boolean deleteVisible;

    public DynamicFileAdapter(List<ShowDynamicFileModel> datas) {
        this.mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        ShowDynamicFileModel dynamicFileModel = mDatas.get(position);
        return dynamicFileModel.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {

            // add button
            case ShowDynamicFileModel.ADD_BUTTON:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_file_add_adapter, parent, false);
                viewHolder = new AddHolder(view);
                break;
            // regular file entry
            case ShowDynamicFileModel.DATA:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_file_adapter, parent, false);
                viewHolder = new NormalViewHolder(view);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only file rows need binding, because the add row's listener is fixed when its holder is
        // created.
        if (NormalViewHolder.class.isInstance(holder)) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            normalViewHolder.bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect the adapter and need a
     * notify call.
     */
    public List<ShowDynamicFileModel> getDatas() {
        return mDatas;
    }

    public ShowDynamicFileModel getItem(int position) {
        return mDatas.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * onAddClick comes from the add row; onItemClick and onItemDeleteClick carry the adapter
     * position of a file row.
     */
    public interface OnItemClickListener {
        void onAddClick();

        void onItemClick(int position);

        void onItemDeleteClick(int position);
    }

    class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.size_view)
        TextView sizeView;
        @BindView(R.id.content_view)
        RelativeLayout contentView;
        @BindView(R.id.delete_view)
        ImageView deleteView;
        @BindView(R.id.see_view)
        TextView see_view;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {
            // Stores the model in the adapter-wide field rather than in a local variable.
            model = getItem(position);
            File file = model.getFile();
            FileStorage fileStorage = model.getFileStorage();
            // A FileStorage record, when present, takes priority over the local File, and
            // byte2FitMemorySize formats its byte count in a fitting unit, so 2048 bytes shows as
            // kilobytes. Without a record, file must be non-null, since its name is read directly.
            if (fileStorage != null) {
                nameView.setText(fileStorage.getName());
                sizeView.setText(ConvertUtils.byte2FitMemorySize(fileStorage.getSize()));
            } else {
                nameView.setText(file.getName());
                sizeView.setText(FileUtils.getSize(file));
            }
            see_view.setOnClickListener(this);
            contentView.setOnClickListener(this);
            // Edit mode decides whether the delete icon shows; because rows are recycled, the GONE
            // branch resets rows that were editable when bound before.
            if (model.isEdit()) {
                deleteView.setVisibility(View.VISIBLE);
                deleteView.setOnClickListener(this);
            } else {
                deleteView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping the content area or the see control triggers the same item callback.
                case R.id.content_view:
                case R.id.see_view:
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.delete_view:
                    // Without a listener, or without a valid position, the entry is kept rather
                    // than removed.
                    if (null == mOnItemClickListener || getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener runs before the removal, so the list still holds the entry at
                    // the reported position while the callback runs.
                    mOnItemClickListener.onItemDeleteClick(getAdapterPosition());
                    // The position is read again for each step; the list change alone does not
                    // move getAdapterPosition, so remove and notify use the same index.
                    mDatas.remove(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                    break;
            }
        }
    }

    class AddHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.root_view)
        View rootView;

        AddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once here because onBindViewHolder never binds this holder.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null == mOnItemClickListener) {
                return;
            }
            mOnItemClickListener.onAddClick();
        }
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }
}
