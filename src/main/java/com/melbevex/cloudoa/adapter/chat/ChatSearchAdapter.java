/*
 * Shows chat search results in a RecyclerView from a flat ChatSearchModel list. onCreateViewHolder
 * picks a layout per type and wraps it in a plain anonymous holder, and onBindViewHolder looks its
 * views up on each bind. Separator and gap rows get no binding, header rows get photo and title
 * only, and hit rows also get content, time and a click listener. searchContent is shared by all
 * rows and only affects rows bound after it is set.
 */
package com.melbevex.cloudoa.adapter.chat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.chat.ChatSearchModel;
import com.melbevex.cloudoa.utils.ColorTextUtils;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

/**
 * 聊天记录搜索结果<br/>
 * Rows by ChatSearchModel type: 0 a hit (photo, chat title, content with the search text
 * coloured when changeColor, time), 2 an indicator gap, 3 a separator line, 4 the header of a
 * search within one chat.
 */
public class ChatSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChatSearchModel> mDatas;
    private OnItemClickListener onItemClickListener;
    /**
     * Text to colour inside hit contents; when null or blank, content is shown plain.
     */
    private String searchContent;

    public ChatSearchAdapter(List<ChatSearchModel> datas) {
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case 0:
                layout = R.layout.chat_search_adapter;
                break;
            case 4:
                layout = R.layout.chat_search_user_adapter;
                break;
            case 2:
                layout = R.layout.chat_search_indicator_adapter;
                break;
            // Type 3 and any other unlisted type get the line layout.
            default:
                layout = R.layout.chat_search_line_adapter;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // The holder keeps no view fields, so views are found by id each time a row is bound.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatSearchModel model = mDatas.get(position);
        View view = holder.itemView;
        // Only types 0 and 4 have photo and title views; other layouts are left as inflated.
        if (model.getType() != 0 && model.getType() != 4) {
            return;
        }
        ImageView photoView = view.findViewById(R.id.photo_view);
        // With no image id the model's resource is shown directly; otherwise the id is loaded
        // through ProfilePhotoUtils, with the same resource passed along.
        if (StringUtils.isTrimEmpty(model.getImageId())) {
            photoView.setImageResource(model.getImageRes());
        } else {
            ProfilePhotoUtils.showFileStorageView(model.getImageId(), photoView, model.getImageRes());
        }
        ((TextView) view.findViewById(R.id.title_view)).setText(model.getTitle());
        // Header rows stop here, so they get no content, time or click listener.
        if (model.getType() == 4) {
            return;
        }
        TextView contentView = view.findViewById(R.id.content_view);
        // Colouring needs both the row's flag and a non-blank search text; otherwise the content
        // is set unchanged.
        if (model.isChangeColor() && !StringUtils.isTrimEmpty(searchContent)) {
            ColorTextUtils.changeTextViewColor(contentView, model.getContent(), searchContent);
        } else {
            contentView.setText(model.getContent());
        }
        ((TextView) view.findViewById(R.id.time_view)).setText(model.getTime());
        // A new listener replaces the old one on each bind. It reads the holder's position when
        // tapped, so it follows the row if items move.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
