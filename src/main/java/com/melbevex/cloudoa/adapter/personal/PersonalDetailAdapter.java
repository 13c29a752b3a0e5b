/*
 * Renders a person's detail page as a RecyclerView of mixed rows, where each
 * PersonalDetailViewModel's type decides the kind of row. getItemViewType returns that type,
 * onCreateViewHolder turns it into a holder with its own layout, and onBindViewHolder lets that
 * holder fill itself from the model at the position. Normal rows show a title, content and an
 * optional icon with an arrow. Photo rows show a title and the user's profile photo. Indicator
 * rows only show their layout. Taps on normal and photo rows reach the OnItemClickListener as the
 * adapter position.
 */
package com.melbevex.cloudoa.adapter.personal;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.personal.PersonalDetailViewModel;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import java.util.List;

public class PersonalDetailAdapter extends RecyclerView.Adapter {
    private List<PersonalDetailViewModel> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public PersonalDetailAdapter(List<PersonalDetailViewModel> data) {
        mDatas = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The type values are 0 for normal, 1 for indicator, 2 for indicator line and 3 for photo.
        // Any other value leaves holder null, and a null holder fails as soon as RecyclerView uses
        // it, so models must carry only these four values.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_detail_normal_adapter, parent, false);
                holder = new NormalHolder(view);
                break;
            case 1:
                View indicatorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_indicator, parent, false);
                holder = new IndicatorHolder(indicatorView);
                break;
            // Types 1 and 2 share IndicatorHolder; only the inflated layout differs.
            case 2:
                View indicatorLineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_indicator_line, parent, false);
                holder = new IndicatorHolder(indicatorLineView);
                break;
            case 3:
                View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_detail_photo_adapter, parent, false);
                holder = new PhotoHolder(photoView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All three holder classes implement BindHolder, so the cast holds for every type created
        // above.
        BindHolder bindHolder = (BindHolder) holder;
        bindHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        PersonalDetailViewModel detailViewModel = getItem(position);
        // This value feeds the switch in onCreateViewHolder. For example, a model with type 3 gets
        // a PhotoHolder built on the photo layout.
        return detailViewModel.getType();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public PersonalDetailViewModel getItem(int position) {
        return mDatas.get(position);
    }

    public List<PersonalDetailViewModel> getDatas() {
        return mDatas;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when rows are inserted or removed.
        return position;
    }

    interface BindHolder {
        void bind(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class PhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.arrow_view)
        ImageView arrowView;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        PhotoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            // A null entry returns before anything is set, so the row keeps the texts and listener
            // from its previous binding.
            PersonalDetailViewModel model = mDatas.get(position);
            if (model == null) {
                return;
            }

            titleView.setText(model.getTitle());
            rootView.setOnClickListener(this);

            User contact = model.getUser();
            // With no user, the title is updated but photoView is left as it is.
            if (contact == null) {
                return;
            }
            ProfilePhotoUtils.setEntContactProfilePhoto(contact, photoView);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.content_view)
        AppCompatTextView contentView;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.arrow_view)
        ImageView arrowView;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            PersonalDetailViewModel model = mDatas.get(position);
            if (model == null) {
                return;
            }

            titleView.setText(model.getTitle());
            contentView.setText(model.getContent());
            // An icon of 0 means no resource, so both the image and the arrow are hidden; a row
            // with icon 0 shows only its title and content. Any non-zero value is used as a
            // drawable resource for the image background, and the arrow is shown with it. Setting
            // visibility in both branches keeps recycled holders correct.
            if (model.getIcon() != 0) {
                imageView.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                imageView.setBackgroundResource(model.getIcon());
            } else {
                imageView.setVisibility(View.GONE);
                arrowView.setVisibility(View.GONE);
            }
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    class IndicatorHolder extends RecyclerView.ViewHolder implements BindHolder {

        IndicatorHolder(View itemView) {
            super(itemView);
            // The holder declares no bound fields, so this bind has nothing to fill.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {

        }
    }
}
