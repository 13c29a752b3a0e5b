/*
 * Lists contact search results in a RecyclerView with a single ContactHolder layout.
 * onBindViewHolder passes the model at each position to bind, which sets the check box, the photo
 * and two lines of coloured text. The select flag and search text apply to the whole adapter and
 * are read during bind and click, so changes show once rows rebind. Taps go through
 * ContactHolder.onClick, which passes the position on unless select mode is on and the contact may
 * not be chosen; of the listener's methods, only onItemClick is called from here.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.utils.ColorTextUtils;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

/**
 * 联系人搜索结果: name and mobile with the search text coloured, then position and department.
 * In select mode each row carries a check box; rows that may not be chosen are not clickable.
 */
public class SearchAddressAdapter extends RecyclerView.Adapter {
    private List<AddressShowModel> datas;
    /**
     * Select mode: shows the check boxes and ignores taps on rows whose isSelect() is false.
     */
    private boolean select;
    /**
     * Text coloured inside the name and the second line.
     */
    private String searchContent;
    private OnItemClickListener mOnItemClickListener;

    public SearchAddressAdapter(List<AddressShowModel> datas) {
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ContactHolder) holder).bind(datas.get(position));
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
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CheckBox checkView;
        ImageView photoView;
        TextView titleView, subView;

        ContactHolder(View itemView) {
            super(itemView);
            checkView = itemView.findViewById(R.id.address_check_view);
            photoView = itemView.findViewById(R.id.address_photo_view);
            titleView = itemView.findViewById(R.id.address_title_view);
            subView = itemView.findViewById(R.id.address_sub_view);
            // The shared item layout has an arrow, which is always hidden in search results.
            itemView.findViewById(R.id.address_arrow_view).setVisibility(View.GONE);
            // The box doesn't handle taps itself, so the caller changes isCheck through
            // onItemClick and the box follows on the next bind.
            checkView.setClickable(false);
            itemView.setOnClickListener(this);
        }

        void bind(AddressShowModel model) {
            User user = model.getUser();
            checkView.setVisibility(select ? View.VISIBLE : View.GONE);
            checkView.setChecked(model.isCheck());
            // A disabled box marks a contact that can't be chosen; onClick ignores taps on those
            // rows as well.
            checkView.setEnabled(model.isSelect());
            ProfilePhotoUtils.setEntContactProfilePhoto(user, photoView);
            ColorTextUtils.changeTextViewColor(titleView, user.getName(), searchContent);
            // Second line example: mobile "100", subtitle "Sales" and blank content give "100
            // Sales"; with no mobile it is just "Sales", since the two-space gap is added only
            // after earlier text.
            StringBuilder sub = new StringBuilder(StringUtils.isEmpty(user.getMobile()) ? "" : user.getMobile());
            for (String part : new String[]{model.getSubTitle(), model.getSubContent()}) {
                if (!StringUtils.isTrimEmpty(part)) sub.append(sub.length() > 0 ? "  " : "").append(part);
            }
            ColorTextUtils.changeTextViewColor(subView, sub.toString(), searchContent);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION comes during removal or a pending layout, and datas.get(-1) below would
            // throw.
            if (mOnItemClickListener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            // Outside select mode every row is passed on; in select mode, only contacts whose
            // isSelect() is true.
            if (select && !datas.get(position).isSelect()) {
                return;
            }
            mOnItemClickListener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onClickFrequentlyContact();

        void onClickPhoneContracts();

        void onClickOutContracts();
    }
}
