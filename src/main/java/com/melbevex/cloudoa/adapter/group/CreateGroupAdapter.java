/*
 * Builds a group's settings screen as a RecyclerView of CreateGroupModel rows. The model type
 * picks a holder in onCreateViewHolder, and onBindViewHolder calls that holder's bind through
 * BindHolder. All interaction goes to one OnItemClickListener: text and button taps give the row
 * position, and the member grid reports add, member and delete taps as the row position plus the
 * child position. The name row writes typed text back into its model, so the caller reads the name
 * from the list rather than from the view.
 */
package com.melbevex.cloudoa.adapter.group;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.BindHolder;
import com.melbevex.cloudoa.adapter.DynamicSelectUserViewAdapter;
import com.melbevex.cloudoa.adapter.NormalHolder;
import com.melbevex.cloudoa.model.group.CreateGroupModel;
import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.List;

/**
 * 群设置项：0 成员，1 群名称输入，2 间隔，3 分割线，4 文本，7 按钮
 */
public class CreateGroupAdapter extends RecyclerView.Adapter {
    /**
     * The caller's rows, read directly and, for the name row, also written to.
     */
    private List<CreateGroupModel> mDatas;
    /**
     * Read when an event happens; while it is null, taps are dropped.
     */
    private OnItemClickListener mOnItemClickListener;

    public CreateGroupAdapter(List<CreateGroupModel> datas) {
        mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new UserHolder(inflater.inflate(R.layout.create_group_adapter_user, parent, false));
            case 1:
                return new NameHolder(inflater.inflate(R.layout.create_group_adapter_name, parent, false));
            case 2:
                return new NormalHolder(inflater.inflate(R.layout.dynamic_view_indicator, parent, false));
            case 4:
                return new TextHolder(inflater.inflate(R.layout.create_group_adapter_text, parent, false));
            case 7:
                return new ButtonHolder(inflater.inflate(R.layout.create_group_adapter_button, parent, false));
            // Type 3 and any type without a case here, such as 5 or 6, get a divider line.
            default:
                return new NormalHolder(inflater.inflate(R.layout.dynamic_view_indicator_line, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public CreateGroupModel getItem(int position) {
        // Used by the holders to read their model and, in the name row, to update it.
        return mDatas.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onAddUserClicked(int position);

        void onUserItemClicked(int position, int childPosition);

        void onDeleteItemClicked(int position, int childPosition);
    }

    class UserHolder extends NormalHolder implements DynamicSelectUserViewAdapter.OnItemClickListener,
            DynamicSelectUserViewAdapter.OnAddClickListener, DynamicSelectUserViewAdapter.OnDeleteClickListener {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.user_size)
        TextView userSize;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        UserHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            List<AddressShowModel> users = getItem(position).getUserData();
            // Counts only entries of CONTACT type, so a list of 5 entries holding 3 contacts shows
            // 3 in the size label.
            int count = 0;
            for (AddressShowModel model : users) {
                if (AddressShowModel.CONTACT == model.getType()) {
                    count++;
                }
            }
            title.setText(R.string.group_member);
            userSize.setText(StringUtils.getString(R.string.some_person, count));
            // A new inner adapter is made on every bind, so the grid always shows this row's
            // current list and listeners.
            DynamicSelectUserViewAdapter adapter = new DynamicSelectUserViewAdapter(users);
            // 删除图标由每个成员的 allowDelete 决定
            adapter.setDeleteVisible(true);
            adapter.setOnItemClickListener(this);
            adapter.setOnAddClickListener(this);
            adapter.setOnDeleteClickListener(this);
            // The layout manager is replaced on each bind as well, laying members out five to a
            // row.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onItemClick(int childPosition) {
            if (mOnItemClickListener != null) {
                // The row position from this holder plus the child position from the inner grid
                // let the caller find the member in getUserData().
                mOnItemClickListener.onUserItemClicked(getAdapterPosition(), childPosition);
            }
        }

        @Override
        public void onAddClick() {
            if (mOnItemClickListener != null) {
                // Adding members reports only the row position, because no existing member is
                // involved.
                mOnItemClickListener.onAddUserClicked(getAdapterPosition());
            }
        }

        @Override
        public void onDeleteClick(int childPosition) {
            if (mOnItemClickListener != null) {
                // Delete reports both positions; the caller removes the member and refreshes,
                // since this adapter changes nothing itself.
                mOnItemClickListener.onDeleteItemClicked(getAdapterPosition(), childPosition);
            }
        }
    }

    class NameHolder extends NormalHolder implements TextWatcher {
        @BindView(R.id.name_edit)
        EditText nameEdit;

        NameHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Attached once in the constructor, so one watcher serves the holder through every
            // reuse.
            nameEdit.addTextChangedListener(this);
        }

        @Override
        public void bind(int position) {
            // Rebinding replaces the text, so a reused field shows this row's name and not the one
            // typed before.
            nameEdit.setText(getItem(position).getData());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits made while the holder has no position are not saved, since getItem(-1) would
            // throw.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Typed text goes into the model at once, so it survives the row scrolling off
                // screen and back.
                getItem(getAdapterPosition()).setData(s.toString());
            }
        }
    }

    class TextHolder extends NormalHolder implements View.OnClickListener {
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.content_view)
        TextView contentView;

        TextHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row takes taps, not only the two texts.
            view.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            titleView.setText(getItem(position).getTitle());
            contentView.setText(getItem(position).getData());
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Only the position is passed; the caller decides what a tap on a text row opens.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    class ButtonHolder extends NormalHolder implements View.OnClickListener {
        @BindView(R.id.button_view)
        Button buttonView;

        ButtonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the button takes taps, not the row around it.
            buttonView.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            buttonView.setText(getItem(position).getTitle());
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Reported through onItemClick like text rows, so the caller tells them apart by
                // the position or the model's type.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
