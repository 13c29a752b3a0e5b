/*
 * Lays out a meeting's details as a RecyclerView of EditModel rows. Each model's type picks a
 * layout and holder in onCreateViewHolder, and onBindViewHolder has the holder fill itself through
 * BindHolder, reading its model with getItem. Title and text rows share TextHolder over different
 * layouts, and bottom-blank and line rows use NormalHolder. The user row nests a second
 * RecyclerView of participants with delete controls hidden.
 */
package com.melbevex.cloudoa.adapter.conference.video;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.BindHolder;
import com.melbevex.cloudoa.adapter.DynamicSelectUserViewAdapter;
import com.melbevex.cloudoa.adapter.NormalHolder;
import com.melbevex.cloudoa.model.conference.video.EditModel;

import java.util.List;

/**
 * Adapter for the meeting detail. Each EditModel's type selects the row: the topic with its
 * status, a label with its text, or the participants' grid.
 */
public class EditAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, read directly; its order is the order of the rows.
     */
    private List<EditModel> mDatas;

    public EditAdapter(List<EditModel> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case EditModel.TITLE:
                return new TextHolder(inflater.inflate(R.layout.conference_video_edit_adapter_title, parent, false));
            case EditModel.TEXT:
                return new TextHolder(inflater.inflate(R.layout.conference_video_create_adapter_text, parent, false));
            case EditModel.USER:
                return new UserHolder(inflater.inflate(R.layout.conference_video_edit_adapter_user, parent, false));
            case EditModel.BOTTOM_BLANK:
                return new NormalHolder(inflater.inflate(R.layout.dynamic_view_bottom_blank, parent, false));
            // Any type other than the four named constants gets an indicator line.
            default:
                return new NormalHolder(inflater.inflate(R.layout.dynamic_view_indicator_line, parent, false));
        }
    }

    class TextHolder extends NormalHolder {
        TextView titleView;
        TextView contentView;

        TextHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title_view);
            contentView = view.findViewById(R.id.content_view);
            // The icon is looked for in both layouts this holder serves; when one has none, the
            // null check skips it instead of failing.
            View icon = view.findViewById(R.id.icon_image_view);
            if (icon != null) icon.setVisibility(View.GONE);
        }

        @Override
        public void bind(int position) {
            EditModel item = getItem(position);
            titleView.setText(item.getTitle());
            // Title and text rows are filled the same way; only their layouts differ.
            contentView.setText(item.getTextData());
        }
    }

    class UserHolder extends NormalHolder {
        RecyclerView recyclerView;

        UserHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recyclerView);
            // The participants' grid shows five entries per row, as the create form does.
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 5));
        }

        @Override
        public void bind(int position) {
            // A new inner adapter is built on every bind, so a reused holder never shows the
            // previous row's participants.
            DynamicSelectUserViewAdapter adapter = new DynamicSelectUserViewAdapter(getItem(position).getUserData());
            // Delete controls are hidden, so the participant grid can't be edited here.
            adapter.setDeleteVisible(false);
            recyclerView.setAdapter(adapter);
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

    /**
     * Used by the holders to read the model at the position they are bound to.
     */
    public EditModel getItem(int position) {
        return mDatas.get(position);
    }
}
