/*
 * Shows a list of AddressShowModel entries as rows, each a department, a contact, an add button or
 * a remove button chosen by the entry's type. The adapter keeps the list it is given, so outside
 * changes and removals made here affect the same list. A tap on a row goes to the item listener
 * and then, for add-button rows, to the add listener; a tap on the delete icon goes to the delete
 * listener or, when none is set, removes the entry directly.
 */
package com.melbevex.cloudoa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.Department;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

public class DynamicSelectUserViewAdapter extends RecyclerView.Adapter {

    private List<AddressShowModel> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private OnAddClickListener mOnAddClickListener;
    private OnDeleteClickListener mOnDeleteClickListener;
    /**
     * Read only during bind, so calling setDeleteVisible changes rows only as they are bound
     * again.
     */
    private boolean deleteVisible;

    public DynamicSelectUserViewAdapter(List<AddressShowModel> dates) {
        this.mDatas = dates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_user_adapter, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NormalViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type becomes the view type that NormalViewHolder.bind switches on; every
        // type uses the same inflated layout.
        return mDatas.get(position).getType();
    }

    /**
     * Returns the list the adapter renders, so changes made through it need a matching notify call
     * before they show.
     */
    public List<AddressShowModel> getDatas() {
        return mDatas;
    }

    public AddressShowModel getItem(int position) {
        return mDatas.get(position);
    }

    class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.root_view)
        View rootView;

        @BindView(R.id.photo)
        ImageView photo;

        @BindView(R.id.delete_view)
        ImageView deleteView;

        @BindView(R.id.name)
        TextView name;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(int position) {
            // The row listener is set on every bind, including button rows, so onClick can route
            // taps by view id.
            rootView.setOnClickListener(this);
            switch (getItemViewType()) {
                case AddressShowModel.DEPARTMENT: // department
                    Department department = getItem(position).getDepartment();
                    ProfilePhotoUtils.setDepartmentProfilePhoto(department, photo);
                    name.setText(department.getDeptName());
                    // Department rows show the delete icon whenever deleteVisible is set, without
                    // the isAllowDelete check that contact rows use.
                    deleteView.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
                    deleteView.setOnClickListener(this);
                    break;
                case AddressShowModel.CONTACT: // user
                    AddressShowModel showModel = mDatas.get(position);
                    User user = mDatas.get(position).getUser();
                    // A contact entry with no user returns early, leaving the photo, name and
                    // delete icon as a previous binding of this holder left them.
                    if (user == null) return;
                    ProfilePhotoUtils.setEntContactProfilePhoto(user, photo);
                    name.setText(user.getName());
                    // Both deleteVisible and the entry's own flag must be true; otherwise the icon
                    // is hidden and its listener removed.
                    if (deleteVisible && showModel.isAllowDelete()) {
                        deleteView.setVisibility(View.VISIBLE);
                        deleteView.setOnClickListener(this);
                    } else {
                        deleteView.setVisibility(View.GONE);
                        deleteView.setOnClickListener(null);
                    }
                    break;
                case AddressShowModel.ADD_BUTTON: // "add" button
                    photo.setImageResource(R.mipmap.user_add);
                    name.setText(R.string.add);
                    // Button rows always hide the delete icon, whatever deleteVisible says.
                    deleteView.setVisibility(View.GONE);
                    break;
                case AddressShowModel.DELETE_BUTTON: // "remove" button
                    photo.setImageResource(R.mipmap.user_remove);
                    name.setText(R.string.remove);
                    deleteView.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            // The item listener hears every tap, on the row or on the delete icon, before the
            // id-specific handling below.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
            switch (view.getId()) {
                case R.id.root_view:
                    // NO_POSITION (-1) means the holder no longer maps to a data position, so the
                    // list is not read.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION
                            && mDatas.get(getAdapterPosition()).getType() == AddressShowModel.ADD_BUTTON) {
                        if (mOnAddClickListener != null) {
                            mOnAddClickListener.onAddClick();
                        }
                    }
                    break;
                case R.id.delete_view:
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // With a delete listener set, that listener decides what happens; without one
                    // the entry is removed from the shared list and the removal is animated at the
                    // same position.
                    if (mOnDeleteClickListener != null) {
                        mOnDeleteClickListener.onDeleteClick(getAdapterPosition());
                    } else {
                        mDatas.remove(getAdapterPosition());
                        notifyItemRemoved(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public interface OnAddClickListener {
        public void onAddClick();
    }

    public interface OnDeleteClickListener {
        public void onDeleteClick(int position);
    }

    /**
     * onItemClick is the only method of this interface that the adapter calls.
     */
    public interface OnItemClickListener {
        public void onDeleteClick(int position);

        public void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.mOnAddClickListener = onAddClickListener;
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener;
    }
}
