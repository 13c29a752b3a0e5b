/*
 * Shows a contact's details as a RecyclerView list whose rows take five forms, chosen by each
 * model's item type: a title and content line, a show-more or show-less toggle, a single button,
 * or two buttons. The view type comes straight from the model. Each holder reads its model by
 * position in its bind method, reached through the shared BindHolder interface. User actions go to
 * one outside listener, and while it is unset the clicks do nothing. The toggle row changes its
 * model's item type in place, so the next view type depends on that shared list.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.BindHolder;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.model.ContactDetailShowModel;

import java.util.List;

public class ContactDetailAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the caller and read by reference; item types 0 to 4 pick the row layouts below.
     */
    private List<ContactDetailShowModel> mIndicatorList;
    private OnItemFunctionClickListener onItemFunctionClickListener;

    public ContactDetailAdapter(List<ContactDetailShowModel> mIndicatorList) {
        this.mIndicatorList = mIndicatorList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share one layout and holder class, whose bind picks the wording and arrow
        // from the item type.
        switch (viewType) {
            case 0: // normal row
                return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_detail_adapter_normal, parent, false));
            case 1: // show more
            case 2: // show less
                return new ShowLessMoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_detail_adapter_showmore_orless, parent, false));
            case 3: // single button
                return new ButtonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_detail_adapter_button, parent, false));
            case 4: // two buttons
                return new TwoButtonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_detail_adapter_button_two, parent, false));
            default:
                break;
        }
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built above implements BindHolder, so this cast holds for each view type
        // created here.
        BindHolder bindHolder = (BindHolder) holder;
        bindHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mIndicatorList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read live from the model, so changing an item's type changes which row
        // it uses the next time it is bound.
        return mIndicatorList.get(position).getItemType();
    }

    class NormalViewHolder extends RecyclerView.ViewHolder implements BindHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        AppCompatTextView content;
        @BindView(R.id.root)
        View root;

        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Listeners are set again on each bind because holders are reused for other rows.
         */
        @Override
        public void bind(int position) {
            ContactDetailShowModel model = mIndicatorList.get(position);
            title.setText(model.getTitle());
            content.setText(model.getContent());
            // A long press passes the displayed text, not the model, so the listener gets exactly
            // what the row shows. With no listener, the press is not consumed.
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemFunctionClickListener == null) {
                        return false;
                    }
                    onItemFunctionClickListener.onLongClickContent(((TextView) v).getText().toString());
                    return true;
                }
            });
            // content type 1 is a clickable phone number
            if (model.getContentType() != 1) {
                // Non-phone content is grey and its click listener is removed, so a reused holder
                // does not keep a phone click from an earlier row.
                content.setTextColor(Color.GRAY);
                content.setOnClickListener(null);
                return;
            }
            // Phone content uses the app theme colour and reports its shown text as the number.
            content.setTextColor(MyApplication.themeColor);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemFunctionClickListener == null) {
                        return;
                    }
                    onItemFunctionClickListener.onClickPhoneNum(((TextView) v).getText().toString());
                }
            });
        }
    }

    class ShowLessMoreHolder extends RecyclerView.ViewHolder implements BindHolder {
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.root)
        View root;

        ShowLessMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Item types other than 1 and 2 leave the row as it was.
         */
        @Override
        public void bind(int position) {
            ContactDetailShowModel model = mIndicatorList.get(position);
            switch (model.getItemType()){
                case 1:
                    title.setText(R.string.show_more);
                    arrow.setImageResource(R.mipmap.arrow_down);
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemFunctionClickListener == null) {
                                return;
                            }
                            // The position is read at click time so it stays right after rows are
                            // inserted or removed. NO_POSITION means the holder is no longer in
                            // the list, so the click is dropped.
                            int adapterPosition = getAdapterPosition();
                            if (adapterPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // The model flips to type 2 before the listener runs, so a refresh it
                            // triggers shows the show-less form. With no listener, the model stays
                            // unchanged.
                            mIndicatorList.get(adapterPosition).setItemType(2);
                            onItemFunctionClickListener.onClickShowMore(adapterPosition);
                        }
                    });
                    break;
                case 2:
                    arrow.setImageResource(R.mipmap.arrow_up);
                    title.setText(R.string.show_less);
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemFunctionClickListener == null) {
                                return;
                            }
                            int adapterPosition = getAdapterPosition();
                            if (adapterPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Setting type 1 turns the row back into show-more; this callback
                            // carries no position.
                            mIndicatorList.get(adapterPosition).setItemType(1);
                            onItemFunctionClickListener.onClickShowLess();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    class TwoButtonHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {

        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.bt_send_msg)
        TextView btSendMsg;
        @BindView(R.id.callPhoneButton)
        TextView callPhoneButton;

        TwoButtonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both buttons route to this holder's onClick, which tells them apart by view id.
         */
        @Override
        public void bind(int position) {
            btSendMsg.setOnClickListener(this);
            callPhoneButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing happens when no listener is set.
            if (onItemFunctionClickListener == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.bt_send_msg:
                    onItemFunctionClickListener.onClickSendMsg();
                    break;
                case R.id.callPhoneButton:
                    onItemFunctionClickListener.onClickCall();
                    break;
                default:
                    break;
            }

        }
    }

    class ButtonHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.bt_send_msg)
        Button btSendMsg;
        @BindView(R.id.root)
        View root;

        ButtonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            ContactDetailShowModel model = mIndicatorList.get(position);
            // A blank or whitespace-only title keeps the button text from the layout, or from an
            // earlier row the holder showed.
            if (!StringUtils.isTrimEmpty(model.getTitle())) {
                btSendMsg.setText(model.getTitle());
            }
            btSendMsg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemFunctionClickListener == null) {
                return;
            }
            onItemFunctionClickListener.onClickButton();
        }
    }


    /**
     * Callbacks the detail list makes for taps, long presses and toggles, set through
     * setOnItemClickListener; each one is skipped while no listener is set.
     */
    public interface OnItemFunctionClickListener {
        void onClickPhoneNum(String phoneNum);

        void onClickSendMsg();

        void onClickCall();

        void onClickButton();

        void onLongClickContent(String text);

        void onClickShowMore(int adapterPosition);

        void onClickShowLess();
    }

    /**
     * Replaces any earlier listener; passing null turns all callbacks off.
     */
    public void setOnItemClickListener(OnItemFunctionClickListener onItemClickListener) {
        this.onItemFunctionClickListener = onItemClickListener;
    }
}
