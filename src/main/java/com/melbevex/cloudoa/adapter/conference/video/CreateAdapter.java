/*
 * Builds a mixed RecyclerView form from a list of CreateModel entries, where each entry's type
 * picks its row: a text row, a row holding a nested grid of selected users, a blank bottom spacer,
 * or an indicator line. getItemViewType returns the entry's type, onCreateViewHolder maps that
 * type to a layout and holder, and onBindViewHolder passes the position to the holder's bind. Text
 * rows report taps, and the user row reports its add action, through one OnItemClickListener.
 * Deleting a user is handled inside the user row itself, which edits the entry's user list and
 * refreshes its count without calling the listener.
 */
package com.melbevex.cloudoa.adapter.conference.video;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.BindHolder;
import com.melbevex.cloudoa.adapter.DynamicSelectUserViewAdapter;
import com.melbevex.cloudoa.adapter.NormalHolder;
import com.melbevex.cloudoa.model.conference.video.CreateModel;

import java.util.List;

public class CreateAdapter extends RecyclerView.Adapter {
    private List<CreateModel> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public CreateAdapter(List<CreateModel> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 1 to 4 count as distinct view types, so RecyclerView keeps a separate recycle pool
        // for each, even though all four use the same layout and holder.
        return mDatas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NormalHolder holder;
        View view;
        // view types are the values of CreateModel.getType()
        switch (viewType) {
            // The holder does not read the type: it shows only the title, hint and text data that
            // the model supplies.
            case 1:
            case 2:
            case 3:
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conference_video_create_adapter_text, parent, false);
                holder = new DataHolder(view);
                break;

            // Type 5 gets the user row with its nested grid.
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conference_video_create_adapter_user, parent, false);
                holder = new UserViewHolder(view);
                break;

            // Type 6 inflates a blank spacer and wraps it in a plain NormalHolder.
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_bottom_blank, parent, false);
                holder = new NormalHolder(view);
                break;

            // Any type other than 1 to 6, such as 0 or a negative value, falls back to an
            // indicator line.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_indicator_line, parent, false);
                holder = new NormalHolder(view);
                break;
        }
        return holder;
    }

    class DataHolder extends NormalHolder implements View.OnClickListener {
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.content_view)
        TextView contentView;
        @BindView(R.id.icon_image_view)
        ImageView iconImageView;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        DataHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            CreateModel item = getItem(position);
            titleView.setText(item.getTitle());
            // A TextView shows its hint only while its text is empty, so an entry with no text
            // data shows its prompt instead.
            contentView.setHint(item.getHint());
            contentView.setText(item.getTextData());
            // The holder itself is the click handler, and the tap is reported by position, so the
            // listener must look the entry up with getItem.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClicked(getAdapterPosition());
            }
        }
    }

    /**
     * Shows one entry's users in a nested grid and gets add and delete events from
     * DynamicSelectUserViewAdapter. It passes adds on to the outer listener and carries out
     * deletes itself.
     */
    class UserViewHolder extends NormalHolder implements DynamicSelectUserViewAdapter.OnAddClickListener, DynamicSelectUserViewAdapter.OnDeleteClickListener {
        private DynamicSelectUserViewAdapter adapter;

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.user_size)
        TextView userSize;

        UserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            CreateModel item = getItem(position);
            title.setText(item.getTitle());
            // The count shown is one less than the size of the user list; for example, a list of 4
            // entries formats the text with 3.
            userSize.setText(StringUtils.getString(R.string.some_person, item.getUserData().size() - 1));
            // A new inner adapter is created on every bind, so a recycled row shows the users of
            // the entry now at this position. The field is also updated, so that onDeleteClick
            // notifies the current adapter.
            adapter = new DynamicSelectUserViewAdapter(item.getUserData());
            adapter.setDeleteVisible(true);
            adapter.setOnAddClickListener(this);
            adapter.setOnDeleteClickListener(this);
            recyclerView.setAdapter(adapter);
            // The grid has five columns, and each bind replaces the layout manager from the
            // previous bind.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        }

        @Override
        public void onAddClick() {
            if (mOnItemClickListener != null) {
                // Only this row's outer position is reported; picking users and adding them to the
                // entry's list is left to the listener.
                mOnItemClickListener.onAddUserClicked(getAdapterPosition());
            }
        }

        @Override
        public void onDeleteClick(int position) {
            // position is an index in the inner user list, while getAdapterPosition locates this
            // row's entry in the outer list; for example, deleting the third user of the row at
            // position 2 removes index 2 from getItem(2)'s user list.
            getItem(getAdapterPosition()).getUserData().remove(position);
            // Only the inner adapter is told of the removal, so the outer row is not rebound and
            // keeps its holder and grid.
            adapter.notifyItemRemoved(position);
            // The count is read again from the list after the removal, less the add button, as in
            // bind.
            userSize.setText(StringUtils.getString(R.string.some_person, getItem(getAdapterPosition()).getUserData().size() - 1));
        }
    }

    /**
     * The cast relies on each holder that onCreateViewHolder returns, all of them NormalHolder
     * instances, being usable as a BindHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public CreateModel getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Taps on text rows arrive at onItemClicked, and the user row's add action arrives at
     * onAddUserClicked, both with the outer adapter position.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position);

        void onAddUserClicked(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
