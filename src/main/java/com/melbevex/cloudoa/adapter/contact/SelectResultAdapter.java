/*
 * Lists AddressShowModel entries, each a department or a user, with a photo and a name. Rows whose
 * model is selected show a delete area that reports its row's adapter position to the listener
 * from setOnItemClickListener. Other rows hide that area and detach its listener. The list is
 * shared with the caller through the constructor and getDatas.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.Department;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

public class SelectResultAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, used as is; getDatas returns the same object.
     */
    private List<AddressShowModel> datas;
    private OnItemClickListener mOnItemClickListener;

    public SelectResultAdapter(List<AddressShowModel> datas) {
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_result_item, parent, false);
        return new ContactHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactHolder contactHolder = (ContactHolder)holder;
        contactHolder.bind(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public AddressShowModel getItem(int position) {
        return datas.get(position);
    }

    public List<AddressShowModel> getDatas() {
        return datas;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    class ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;

        ContactHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The type picks the source of photo and name: DEPARTMENT reads the Department, CONTACT
         * reads the User. A model of any other type leaves the photo and name from the holder's
         * previous bind.
         */
        public void bind(int position) {
            AddressShowModel model = getItem(position);
            if (model.getType() == AddressShowModel.DEPARTMENT) {
                Department department = model.getDepartment();
                ProfilePhotoUtils.setDepartmentProfilePhoto(department, photoView);
                tvName.setText(department.getDeptName());
            } else if (AddressShowModel.CONTACT == model.getType()) {
                User user = model.getUser();
                ProfilePhotoUtils.setEntContactProfilePhoto(user, photoView);
                tvName.setText(user.getName());
            }
            // INVISIBLE keeps the delete area's space, so names line up across rows. Removing the
            // listener keeps a reused holder from reporting a row that is not selected.
            if (model.isSelect()) {
                rlDelete.setOnClickListener(this);
                rlDelete.setVisibility(View.VISIBLE);
            } else {
                rlDelete.setOnClickListener(null);
                rlDelete.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener == null) {
                return;
            }
            // Uses the position at tap time, which is NO_POSITION (-1) while the item is being
            // removed and layout is still pending.
            mOnItemClickListener.onItemDeleteClick(getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of a row whose delete area was tapped.
         */
        void onItemDeleteClick(int position);
    }
}
