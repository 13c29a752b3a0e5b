/*
 * Shows a list of MessageListVO entries in a RecyclerView with one row layout: title, date, an
 * emoticon-rendered preview, an unread badge and an avatar picked by show type. Each holder
 * records where a press started, so a long press can report screen coordinates along with the row.
 * Clicks and long presses go to one optional listener.
 */
package com.melbevex.cloudoa.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.MessageListVO;
import com.melbevex.cloudoa.utils.EmoticonUtils;
import com.melbevex.cloudoa.utils.FontUtils;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

/**
 * <p>功能描述: 消息列表</p>
 */
public class MessageListAdapter extends RecyclerView.Adapter {
    private List<MessageListVO> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public MessageListAdapter(List<MessageListVO> datas) {
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * onItemLongClick receives the adapter position, the pressed root view, and the raw screen
     * coordinates of the finger-down point.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int id, View more, int x, int y);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.root_view)
        View rootView;
        @BindView(R.id.msg_count_view)
        TextView msgCountView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Screen coordinates of the latest finger-down on this row, written by the touch listener
         * and read by onLongClick.
         */
        private float touchX;
        private float touchY;

        public void bind(int position) {
            MessageListVO vo = mDatas.get(position);
            if (vo == null) return;
            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(this);
            // Returning false leaves the event unconsumed, so the click and long-click listeners
            // still fire; because ACTION_DOWN comes before any long press, the stored point is
            // where the press began.
            rootView.setOnTouchListener((view, event) -> {
                //记录触摸点坐标
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                }
                return false;
            });
            tvName.setText(vo.getTitle());
            //处理emoji表情
            tvPhone.setText(EmoticonUtils.getInstance().initStringEmoticon(tvPhone.getContext(), vo.getMessageContent(), FontUtils.getFontHeight(tvPhone)));
            tvPosition.setText(vo.getDate());

            // A null or zero count hides the badge; any other value, such as 5, shows it as "5".
            // Both branches set visibility, so a recycled row does not keep an old badge.
            if (vo.getMsgNum() == null || vo.getMsgNum() == 0) {
                msgCountView.setVisibility(View.GONE);
            } else {
                msgCountView.setVisibility(View.VISIBLE);
                msgCountView.setText(String.valueOf(vo.getMsgNum()));
            }
            // Show type 0 loads the user's avatar and types 1 to 3 load fixed images; any other
            // value leaves the photo view as it was.
            switch (vo.getShowType()) {
                case 0:
                    ProfilePhotoUtils.setEntContactProfilePhoto(vo.getUser(), photo);
                    break;
                case 1:

                    Glide.with(photo).load(R.drawable.message_workflow).into(photo);

                    break;
                case 2:
                    Glide.with(photo).load(R.mipmap.circle_bell).into(photo);
                    break;
                case 3:
                    Glide.with(photo).load(R.mipmap.group_default).into(photo);
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener == null) return;
            mOnItemClickListener.onItemClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            if (mOnItemClickListener == null) return false;
            mOnItemClickListener.onItemLongClick(getAdapterPosition(), view, (int) touchX, (int) touchY);
            return true;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MessageListVO getItem(int position) {
        return mDatas.get(position);
    }
}
