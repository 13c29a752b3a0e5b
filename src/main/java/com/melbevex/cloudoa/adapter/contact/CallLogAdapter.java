/*
 * Shows a list of call-log records in a RecyclerView, one row per entry. Each row's holder reads
 * its record by position and fills in the name, photo, number, call time, duration and direction
 * icon. The number is highlighted when a search string has been set. Two click targets per row
 * report the row's position to a single listener set from outside, which may be absent. The caller
 * owns the list, and the adapter keeps its reference and reads it on every count and bind.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.provider.CallLog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.CallsLog;
import com.melbevex.cloudoa.utils.ColorTextUtils;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class CallLogAdapter extends RecyclerView.Adapter {
    private List<CallsLog> list;
    private MyItemClickListener myItemClickListener;
    /**
     * Search text used only to highlight matches in the number; blank or whitespace-only text
     * means plain display.
     */
    private String mSearchContent;

    public CallLogAdapter(List<CallsLog> mList) {
        this.list = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_log_fragment_adapter, parent, false);
        return new PhoneHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhoneHolder phoneHolder = (PhoneHolder) holder;
        phoneHolder.bind(position);
    }

    class PhoneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.phonePhoto)
        ImageView phonePhoto;
        @BindView(R.id.rl_photo)
        RelativeLayout rlPhoto;
        @BindView(R.id.phone_dial)
        RelativeLayout phoneDial;
        @BindView(R.id.phoneData)
        TextView phoneData;
        @BindView(R.id.phoneName)
        TextView phoneName;
        @BindView(R.id.phoneStatu)
        ImageView phoneState;
        @BindView(R.id.phoneNum)
        TextView phoneNum;
        @BindView(R.id.phoneNick)
        TextView phoneNick;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.phoneInfo)
        RelativeLayout phoneInfo;
        @BindView(R.id.root_view)
        View rootView;

        PhoneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every field is set on each call because holders are recycled and would otherwise keep
         * values from an earlier row.
         */
        void bind(int position) {
            CallsLog call = list.get(position);
            // The nickname field is always cleared; nothing here fills it.
            phoneNick.setText("");

            showName(call, phoneName);
            showPhoto(call, phonePhoto, position);

            // isTrimEmpty treats null, empty and whitespace-only search text alike, so for example
            // "  " shows the number without highlighting.
            if (StringUtils.isTrimEmpty(mSearchContent)) {
                phoneNum.setText(call.number);
            } else {
                ColorTextUtils.changeTextViewColor(phoneNum, call.number, mSearchContent);
            }
            // The date is in epoch milliseconds and is formatted as month, day, hour and minute in
            // the device's default time zone.
            phoneData.setText(TimeUtils.millis2String(call.date, new SimpleDateFormat("MM月dd日  HH:mm")));

            // The duration is in seconds. Anything below 1, including 0, shows the unconnected
            // text. Otherwise, for example, 75 becomes 75000 ms and is spanned to at most four
            // units, about one minute fifteen seconds.
            long duration = call.time;
            if (duration < 1) {
                tvDuration.setText(R.string.unconnected);
            } else {
                String s = ConvertUtils.millis2FitTimeSpan(duration * 1000L, 4);
                tvDuration.setText(s);
            }
            // Only outgoing calls get the outgoing icon; missed, incoming, rejected and any other
            // type all share the incoming one.
            switch (call.type) {
                case CallLog.Calls.MISSED_TYPE:
                    phoneState.setImageResource(R.drawable.phone_in);
                    break;
                case CallLog.Calls.OUTGOING_TYPE:
                    phoneState.setImageResource(R.drawable.phone_out);
                    break;
                case CallLog.Calls.INCOMING_TYPE:
                    phoneState.setImageResource(R.drawable.phone_in);
                    break;
                case CallLog.Calls.REJECTED_TYPE:
                    phoneState.setImageResource(R.drawable.phone_in);
                    break;
                default:  //其他情况
                    phoneState.setImageResource(R.drawable.phone_in);

            }

            // The position is stored as a tag on each bind, so a reused holder's listener reports
            // the row it now shows, not the one it first showed.
            phoneDial.setTag(position);
            phoneDial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored until a listener is set.
                    if (myItemClickListener == null) {
                        return;
                    }
                    myItemClickListener.clickItemInformation((Integer) v.getTag());
                }
            });

            rootView.setTag(position);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myItemClickListener == null) {
                        return;
                    }
                    myItemClickListener.onclickItem((Integer) v.getTag());
                }
            });
        }
    }

    /**
     * Enterprise users get their profile photo; other records fall back to the phone contact's
     * photo, found by contact id.
     */
    private void showPhoto(CallsLog call, ImageView phonePhoto, int postion) {
        User user = call.getUser();
        if (user == null) {
            ProfilePhotoUtils.showPhoneContactPhoto(call.contactId, phonePhoto);
        } else {
            ProfilePhotoUtils.setEntContactProfilePhoto(user, phonePhoto);
        }
    }

    /**
     * Falls back to the number or mobile when a name is null or empty. A whitespace-only name is
     * still shown, since isEmpty does not trim.
     */
    private void showName(CallsLog call, TextView phoneName) {
        User user = call.getUser();
        if (user == null) {
            if (StringUtils.isEmpty(call.name)) {
                phoneName.setText(call.number);
            } else {
                phoneName.setText(call.name);
            }
        } else {
            if (StringUtils.isEmpty(user.getName())) {
                phoneName.setText(user.getMobile());
            } else {
                phoneName.setText(user.getName());
            }
        }
    }

    /**
     * 设置点击监听的接口
     */
    public interface MyItemClickListener {
        void clickItemInformation(int position);

        void onclickItem(int position);
    }


    /**
     * Takes effect on the next bind; no refresh is triggered here.
     */
    public void setSearchContent(String mSearchContent) {
        this.mSearchContent = mSearchContent;
    }

    /**
     * 设置点击监听的方法
     */
    public void setMyItemClickListener(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

    /**
     * The id is just the position, so an item's id changes when rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;

    }
}
