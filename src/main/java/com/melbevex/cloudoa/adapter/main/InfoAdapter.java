/*
 * Fills a RecyclerView from a list of InfoViewModel items, where each item's type picks one of
 * four row layouts: a user header, a titled row with an icon, or one of two indicator rows.
 * onCreateViewHolder inflates a layout by type, and onBindViewHolder passes the position to the
 * holder's bind through the shared BindHolder interface. Holders read mDatas directly and report
 * clicks to the single listener set through setOnItemClickListener, which may still be null.
 */
package com.melbevex.cloudoa.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.main.InfoViewModel;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;
import com.melbevex.cloudoa.utils.StringPrivacyUtils;

import java.util.List;

/**
 * <p>功能描述: 我的首页</p>
 */
public class InfoAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; getItemCount, getItemViewType and every holder read it
     * directly, so it must not be null.
     */
    private List<InfoViewModel> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public InfoAdapter(List<InfoViewModel> datas) {
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view = null;
        // Type values come from InfoViewModel.getType: 0 is the header, 1 a menu row, and 2 and 3
        // are indicator layouts that share IndicatorHolder because they carry no data; any other
        // value yields no holder.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_head_adapter, parent, false);
                holder = new HeadHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_normal_adapter, parent, false);
                holder = new NormalHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_indicator, parent, false);
                holder = new IndicatorHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_indicator_line, parent, false);
                holder = new IndicatorHolder(view);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    /**
     * Each holder created above implements BindHolder, so this cast holds for types 0 to 3.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindHolder) holder).bind(position);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Ids equal positions, so an item's id changes when items are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    /**
     * Row callbacks: onItemClick gets a menu row's adapter position, and onPhotoViewClick gets the
     * header's whole model.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onPhotoViewClick(InfoViewModel infoViewModel);

        void onMyCardClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public InfoViewModel getItem(int position) {
        return mDatas.get(position);
    }

    public List<InfoViewModel> getDatas() {
        return mDatas;
    }

    class HeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.company_name_view)
        TextView companyNameView;
        @BindView(R.id.email_view)
        TextView emailView;
        @BindView(R.id.phone_view)
        TextView phoneView;
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.arrow_view)
        ImageView arrowView;
        @BindView(R.id.root_view)
        LinearLayout rootView;
        @BindView(R.id.auth_img)
        ImageView authImg;
        @BindView(R.id.auth_info)
        TextView authInfo;

        HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Returns early and leaves the row's earlier content in place when the item or its user is
         * missing.
         */
        @Override
        public void bind(int position) {
            InfoViewModel vo = mDatas.get(position);
            if (vo == null || vo.getUser() == null) {
                return;
            }
            User user = vo.getUser();
            if (null == user) return;

            // The name, company name and mobile number go through disposePrivacyString before
            // display; the email is shown as given.
            nameView.setText(StringPrivacyUtils.INSTANCE.disposePrivacyString(user.getName()));
            companyNameView.setText(StringPrivacyUtils.INSTANCE.disposePrivacyString(MyApplication.mEntName));
            // The value from getKyced is turned into a Boolean; true shows the verified icon and
            // text, anything else shows the unverified pair.
            if (Boolean.valueOf(vo.getUser().getKyced())) {

                authImg.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.icon_auth));
                authInfo.setText("已认证");
            } else {
                authImg.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.icon_auth_no));
                authInfo.setText("未认证");
            }
            // The email line is set only when the address has non-whitespace content, and it is
            // filled into the email_hint format.
            if (!StringUtils.isTrimEmpty(user.getEmail())) {
                emailView.setText(StringUtils.getString(R.string.email_hint, user.getEmail()));
            }
            phoneView.setText(StringUtils.getString(R.string.phone_hint, StringPrivacyUtils.INSTANCE.disposePrivacyString(user.getMobile())));

            ProfilePhotoUtils.setEntContactProfilePhoto(user, photoView);
            // onClick checks the view id, so only this root view forwards to onPhotoViewClick.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores clicks when no listener is set or when the holder is no longer tied to an
            // adapter position, for example during removal, because mDatas.get would then receive
            // -1.
            if (mOnItemClickListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.root_view:
                    mOnItemClickListener.onPhotoViewClick(mDatas.get(getAdapterPosition()));
                    break;
            }
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {
        @BindView(R.id.icon_view)
        ImageView iconView;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            InfoViewModel vo = mDatas.get(position);
            if (null == vo) return;

            titleView.setText(vo.getTitle());
            rootView.setOnClickListener(this);

            // A resource id of 0 means no icon, so Glide is not called and the icon view keeps
            // whatever it showed before.
            if (vo.getImageResId() != 0) {
                Glide.with(iconView).load(vo.getImageResId()).into(iconView);
            }
        }

        @Override
        public void onClick(View view) {
            // Passes the raw adapter position to the listener.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Used for the indicator layouts of types 2 and 3, which show nothing from the model, so bind
     * does nothing.
     */
    class IndicatorHolder extends RecyclerView.ViewHolder implements BindHolder {

        IndicatorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * Lets onBindViewHolder call bind on any of the three holder kinds without knowing which one
     * it has.
     */
    interface BindHolder {
        void bind(int position);
    }
}
