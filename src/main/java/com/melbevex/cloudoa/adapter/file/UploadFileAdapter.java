/*
 * Lists files in a RecyclerView, mixing file rows with an add-button row. Each model's type picks
 * the row kind, onCreateViewHolder inflates the matching layout, and only file rows are filled
 * from their model when bound. A file row shows either a stored file's name and size or a local
 * file's. It shows a delete button only in edit mode, and it reports taps on its content or delete
 * button by position to the one registered listener.
 */
package com.melbevex.cloudoa.adapter.file;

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

public class UploadFileAdapter extends RecyclerView.Adapter {

    private List<ShowDynamicFileModel> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public UploadFileAdapter(List<ShowDynamicFileModel> datas) {
        this.mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        ShowDynamicFileModel model = mDatas.get(position);
        int itemType = model.getType();
        // The model's type is used directly as the view type, so it has to be ADD_BUTTON or DATA
        // for onCreateViewHolder to build a holder.
        return itemType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case ShowDynamicFileModel.ADD_BUTTON:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_file_add_adapter, parent, false);
                holder = new AddHolder(view);
                break;
            case ShowDynamicFileModel.DATA:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_upload_adapter, parent, false);
                holder = new NormalViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row carries no per-item data, so only file rows need binding here.
        if (NormalViewHolder.class.isInstance(holder)) {
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            viewHolder.bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<ShowDynamicFileModel> getDatas() {
        // This is the adapter's own list, so callers that change it must also notify the adapter.
        return mDatas;
    }

    public ShowDynamicFileModel getItem(int position) {
        return mDatas.get(position);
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
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {
            ShowDynamicFileModel model = getItem(position);
            File file = model.getFile();
            FileStorage fileStorage = model.getFileStorage();
            // A stored file supplies its name and a byte count, which is formatted into a readable
            // size. Without one, the row falls back to the local File, which must then be
            // non-null.
            if (fileStorage != null) {
                nameView.setText(fileStorage.getName());
                sizeView.setText(ConvertUtils.byte2FitMemorySize(fileStorage.getSize()));
            } else {
                nameView.setText(file.getName());
                sizeView.setText(FileUtils.getSize(file));
            }
            contentView.setOnClickListener(this);
            // Both branches set visibility because rows are recycled: without the GONE branch, a
            // row reused from an editable item would keep a visible delete button.
            if (model.isEdit()) {
                deleteView.setVisibility(View.VISIBLE);
                deleteView.setOnClickListener(this);
            } else {
                deleteView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // One handler serves both clickable views, told apart by id. The position is read at
            // click time, so it follows rows that have moved.
            switch (v.getId()) {
                case R.id.content_view:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.delete_view:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onDeleteClick(getAdapterPosition());
                    }
                    break;
                default:
                    break;
            }

        }
    }


    class AddHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.root_view)
        View rootView;

        AddHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }
}
