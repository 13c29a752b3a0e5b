/*
 * Lists address book rows chosen by each AddressShowModel's type. Department, contact, search and
 * my-address-book rows share one item layout, the function row carries four entry buttons, and
 * every other type becomes a plain title row. setSelect turns select mode on or off for all rows;
 * in that mode department and contact rows show a check box that mirrors the model's check flag,
 * while the model's select flag decides whether it may change. Check-box taps go to
 * OnItemCheckListener, and row taps and function entries go to OnItemClickListener.
 */
package com.melbevex.cloudoa.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

/**
 * 通讯录列表: rows by AddressShowModel type (department, contact, search, my address book, the top
 * function entries, section titles). In select mode departments and contacts carry a check box.
 */
public class AddressAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, held by reference; clicks read and update the models in it by adapter
     * position, and getItem returns those same objects.
     */
    private List<AddressShowModel> datas;
    /**
     * Only departments are listed (a department picker), so a department shows no member count.
     */
    private boolean onlyDepartment;
    /**
     * Select mode is off until setSelect is called; it shows or hides the check box on every
     * department and contact row.
     */
    private boolean select;
    private OnItemClickListener mOnItemClickListener;
    private OnItemCheckListener mOnItemCheckListener;

    public AddressAdapter(List<AddressShowModel> datas, boolean onlyDepartment) {
        this.datas = datas;
        this.onlyDepartment = onlyDepartment;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case AddressShowModel.DEPARTMENT:
            case AddressShowModel.CONTACT:
            case AddressShowModel.SEARCH:
            case AddressShowModel.MY_ADDRESS_BOOK:
                return new ItemHolder(inflater.inflate(R.layout.address_adapter_item, parent, false));
            case AddressShowModel.FUNCTION_MODEL:
                return new FunctionHolder(inflater.inflate(R.layout.address_adapter_function, parent, false));
            // Covers the section titles and any type not listed above.
            default:
                return new TitleHolder(inflater.inflate(R.layout.address_adapter_title, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Function rows have nothing to bind; their buttons are wired once when the holder is
        // built.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(datas.get(position));
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).title.setText(datas.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public AddressShowModel getItem(int position) {
        return datas.get(position);
    }

    public void setSelect(boolean select) {
        this.select = select;
        // The check box on every visible row depends on this flag, so the whole list is rebound.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.mOnItemCheckListener = onItemCheckListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View topLine, bottomLine;
        CheckBox checkView;
        ImageView photoView, arrowView;
        TextView titleView, subView;

        ItemHolder(View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.address_top_line);
            bottomLine = itemView.findViewById(R.id.address_bottom_line);
            checkView = itemView.findViewById(R.id.address_check_view);
            photoView = itemView.findViewById(R.id.address_photo_view);
            arrowView = itemView.findViewById(R.id.address_arrow_view);
            titleView = itemView.findViewById(R.id.address_title_view);
            subView = itemView.findViewById(R.id.address_sub_view);
            itemView.setOnClickListener(this);
            // The row and its check box share one handler, which tells them apart by the view
            // passed in.
            checkView.setOnClickListener(this);
        }

        void bind(AddressShowModel model) {
            topLine.setVisibility(model.isTopLineShow() ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps the bottom line's space while it is hidden, unlike the top line,
            // which GONE removes from the layout.
            bottomLine.setVisibility(model.isBottomLineShow() ? View.VISIBLE : View.INVISIBLE);
            boolean checkable = select && (AddressShowModel.DEPARTMENT == model.getType() || AddressShowModel.CONTACT == model.getType());
            checkView.setVisibility(checkable ? View.VISIBLE : View.GONE);
            checkView.setChecked(model.isCheck());
            // A disabled box receives no taps, so a model that is not selectable keeps the state
            // shown.
            checkView.setEnabled(model.isSelect());
            // Holders are reused across rows and types, so the photo and arrow are reset here and
            // each case turns on only what it needs.
            photoView.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.GONE);
            switch (model.getType()) {
                case AddressShowModel.DEPARTMENT:
                    ProfilePhotoUtils.setDepartmentProfilePhoto(model.getDepartment(), photoView);
                    titleView.setText(model.getDepartment().getDeptName());
                    // Department-only mode shows no member count; otherwise the department's size
                    // is filled into the some_person string.
                    subView.setText(onlyDepartment ? "" : StringUtils.getString(R.string.some_person, model.getDepartment().getSize()));
                    arrowView.setVisibility(View.VISIBLE);
                    break;
                case AddressShowModel.CONTACT:
                    ProfilePhotoUtils.setEntContactProfilePhoto(model.getUser(), photoView);
                    titleView.setText(model.getUser().getName());
                    // The model's own subtitle is used unless it is null, empty or only spaces;
                    // for example "  " falls back to the user's positions.
                    subView.setText(StringUtils.isTrimEmpty(model.getSubTitle()) ? model.getUser().getAllPosition() : model.getSubTitle());
                    break;
                case AddressShowModel.SEARCH:
                    photoView.setVisibility(View.GONE);
                    titleView.setText(R.string.search);
                    subView.setText("");
                    break;
                // Only MY_ADDRESS_BOOK reaches this case, since no other type creates an
                // ItemHolder.
                default:
                    photoView.setVisibility(View.GONE);
                    titleView.setText(R.string.phone_contracts);
                    subView.setText("");
                    arrowView.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A row with no current adapter position, such as one being removed, ignores the tap
            // so no wrong model is read.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AddressShowModel model = datas.get(position);
            // a department's box selects the whole department; its row opens it
            if (v == checkView || (select && AddressShowModel.CONTACT == model.getType())) {
                // A CheckBox flips its own state before this listener runs, so for a model that
                // may not change, that state is put back and no listener is told.
                if (!model.isSelect()) {
                    checkView.setChecked(model.isCheck());
                    return;
                }
                // The model's flag is flipped first and the box then copies it, which keeps both
                // in step.
                model.setCheck(!model.isCheck());
                checkView.setChecked(model.isCheck());
                // A box tap stops here with onChecked. A contact row tap in select mode is toggled
                // the same way and then goes on to onItemClick.
                if (v == checkView) {
                    if (mOnItemCheckListener != null) mOnItemCheckListener.onChecked(position);
                    return;
                }
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        }
    }

    class FunctionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        FunctionHolder(View itemView) {
            super(itemView);
            // All four entry views share this holder's onClick, which tells them apart by id.
            itemView.findViewById(R.id.function_frequent_view).setOnClickListener(this);
            itemView.findViewById(R.id.function_phone_view).setOnClickListener(this);
            itemView.findViewById(R.id.function_out_view).setOnClickListener(this);
            itemView.findViewById(R.id.function_group_view).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener == null) {
                return;
            }
            int id = v.getId();
            if (id == R.id.function_frequent_view) {
                mOnItemClickListener.onClickFrequentlyContact();
            } else if (id == R.id.function_phone_view) {
                mOnItemClickListener.onClickPhoneContracts();
            } else if (id == R.id.function_out_view) {
                mOnItemClickListener.onClickOutContracts();
            } else {
                mOnItemClickListener.onClickGroup();
            }
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        TextView title;

        TitleHolder(View itemView) {
            super(itemView);
            // The title layout uses the same id as the item row's title.
            title = itemView.findViewById(R.id.address_title_view);
        }
    }

    /**
     * onItemClick serves item rows by position; the other four methods serve the function row's
     * entries.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onClickPhoneContracts();

        void onClickOutContracts();

        void onClickFrequentlyContact();

        void onClickGroup();
    }

    public interface OnItemCheckListener {
        /**
         * Fired with the row's position after a box tap has flipped the model's check flag.
         */
        void onChecked(int position);
    }
}
