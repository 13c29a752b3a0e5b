/*
 * Fills a ListView of phone contacts, reusing each row's views through a holder stored in the
 * view's tag. Each row shows name, phone and photo, plus a letter header when its pinyin initial
 * differs from the previous row's. When setSearchContent has set non-blank text, the field named
 * by the contact's type is marked with the search text. The list is held by reference, so the
 * caller edits it and then notifies the adapter.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.PerContact;
import com.melbevex.cloudoa.utils.ColorTextUtils;
import com.melbevex.cloudoa.utils.PinyinUtils;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

public class PhoneContactsAdapter extends BaseAdapter {

    /**
     * Expected in the order the headers should follow, since each row compares its initial only
     * with the row just above it.
     */
    private List<PerContact> list;
    /**
     * True only while searchContent has non-whitespace text; both fields are read by getView.
     */
    private boolean search;
    private String searchContent;

    public PhoneContactsAdapter(List<PerContact> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PerContact getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list has none to reuse; the holder rides in the tag
        // so later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.phone_contacts_adapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PerContact perContact = list.get(position);
        holder.tvName.setText(perContact.getContactName());
        holder.tvPhone.setText(perContact.getContactPhone());
        // Cleared on every bind because rows are reused; only a type-3 contact in search mode
        // writes text here.
        holder.tvPosition.setText("");
        ProfilePhotoUtils.showPhoneContactPhoto(perContact.getContactId(), holder.photo);
        // Example: initials A, A, B at positions 0 to 2 give headers at 0 and 2 and hide the
        // header at 1.
        String alpha = PinyinUtils.getAlpha(perContact.pinyin);
        // Position 0 has no previous row, so a single space stands in, which shows its header
        // unless alpha is that same string.
        String lastAlpha = position - 1 >= 0 ? PinyinUtils.getAlpha(list.get(position - 1).pinyin) : " ";
        if (!lastAlpha.equals(alpha)) {
            holder.tvIndicator.setVisibility(View.VISIBLE);
            holder.tvIndicator.setText(alpha);
        } else {
            holder.tvIndicator.setVisibility(View.GONE);
        }
        // The type picks the view to mark: 1 the name, 2 the phone, 3 the pinyin shown in
        // tvPosition. The plain setText calls above already reset the reused views, so rows
        // outside search mode show unmarked text.
        if (search && perContact.getType() == 1) {
            ColorTextUtils.changeTextViewColor(holder.tvName, perContact.getContactName(), searchContent);
        }
        if (search && perContact.getType() == 2) {
            ColorTextUtils.changeTextViewColor(holder.tvPhone, perContact.getContactPhone(), searchContent);
        }
        if (search && perContact.getType() == 3) {
            ColorTextUtils.changeTextViewColor(holder.tvPosition, perContact.getPinyin(), searchContent);
        }
        return convertView;
    }

    /**
     * Takes effect on the next getView calls. A null or whitespace-only text turns search off,
     * although searchContent still keeps it.
     */
    public void setSearchContent(String searchText) {
        this.searchContent = searchText;
        search = !StringUtils.isTrimEmpty(searchText);
    }

    private String onChangeTextViewColor(int number, String content, String search) {
        if (StringUtils.isEmpty(content)) {
            return "";
        }
        int color = ColorUtils.getColor(R.color.theme_blue_color);
        StringBuilder builder = new StringBuilder();
        if (number == 0) {
            builder.append("<font color=")
                    .append(color)
                    .append(">")
                    .append(content.substring(number, number + search.length()))
                    .append("</font><font color=black>")
                    .append(content.substring(number + search.length(), content.length()))
                    .append("</font>");
        } else {
            builder.append("<font color=black>")
                    .append(content.substring(0, number))
                    .append("</font><font color=")
                    .append(color)
                    .append(">")
                    .append(content.substring(number, number + search.length()))
                    .append("</font><font color=black>")
                    .append(content.substring(number + search.length(), content.length()))
                    .append("</font>");
        }
        return builder.toString();
    }

    class ViewHolder {
        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_indicator)
        TextView tvIndicator;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
