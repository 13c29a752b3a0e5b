/*
 * Shows PhoneRecover entries in a RecyclerView, one row each with its creation time and a contact
 * count built from the some_person string. Tapping a row's root layout reports that row's current
 * adapter position to the listener from setOnItemClickListener, if one is set. The list is shared
 * with the caller through the constructor and getDatas.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.contact.PhoneRecover;

import java.util.List;

public class RecoverAdapter extends RecyclerView.Adapter {
    /**
     * The same list object that was passed in; getDatas hands it back, so changes through either
     * reference show up after a notify.
     */
    private List<PhoneRecover> datas;
    private OnItemClickListener mOnItemClickListener;

    public RecoverAdapter(List<PhoneRecover> datas) {
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_recover_item, parent, false);
        return new RecoverHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecoverHolder recoverHolder = (RecoverHolder)holder;
        recoverHolder.bind(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public PhoneRecover getItem(int position) {
        return datas.get(position);
    }

    public List<PhoneRecover> getDatas() {
        return datas;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    class RecoverHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.time_view)
        TextView timeView;
        @BindView(R.id.size_view)
        TextView sizeView;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        RecoverHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from the entry at position. The holder itself is the click listener, so
         * registering it again on rebinding changes nothing.
         */
        public void bind(int position) {
            PhoneRecover recover = getItem(position);
            timeView.setText(recover.getCreateTime());
            // The contact count fills the placeholder of the some_person string resource.
            sizeView.setText(StringUtils.getString(R.string.some_person, recover.getContactsCount()));
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener == null) {
                return;
            }
            // The position is read when the row is tapped, not when it was bound. RecyclerView
            // gives NO_POSITION (-1) while the item has been removed and layout is still pending,
            // and that value is passed on unchanged.
            mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
