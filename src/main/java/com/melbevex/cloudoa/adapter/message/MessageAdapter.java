/*
 * Shows a list of chat messages in a RecyclerView, one row per ChatMessagesViewModel. Each model's
 * type number picks both the row layout and the holder class in onCreateViewHolder.
 * onBindViewHolder then passes the position to the holder's bind, which reads the model straight
 * from the shared list. Holders register themselves as click listeners on every bind and forward
 * taps to a single OnChatClickListener as adapter positions; with no listener set, taps do
 * nothing. The file, video and location holders extend UserPhotoHolder and run its bind and
 * onClick before their own.
 */
package com.melbevex.cloudoa.adapter.message;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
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

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.share.ShareReq;
import com.melbevex.cloudoa.model.chat.ChatMessagesViewModel;
import com.melbevex.cloudoa.utils.EmoticonUtils;
import com.melbevex.cloudoa.utils.FontUtils;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;
import com.melbevex.cloudoa.view.NoTouchMapView;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdateFactory;

import java.util.List;

/**
 * Declared against the raw RecyclerView.Adapter, so holders arrive as plain
 * RecyclerView.ViewHolder and are driven through the BindHolder cast.
 */
public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself, not a copy. Callers that change it must still notify the adapter
     * so rows get rebound.
     */
    private List<ChatMessagesViewModel> mDatas;
    /**
     * May stay null; every onClick checks it before forwarding, so it can be set or replaced at
     * any time.
     */
    private OnChatClickListener mOnChatClickListener;


    /**
     * A null list is accepted here but makes getItemCount and every bind fail.
     */
    public MessageAdapter(List<ChatMessagesViewModel> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Types 0 to 13 each map to a layout and a holder; any other value leaves holder null and null
     * is returned. For example, type 9 inflates chat_message_right_file and wraps it in a
     * RightFileHolder, whose constructor chain runs ButterKnife.bind in UserPhotoHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // view types: even = left (received), odd = right (sent)
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_left_adapter, parent, false);
                holder = new LeftTextViewHolder(view);
                break;
            // The sent text layout also goes into a LeftTextViewHolder. Both text layouts must
            // share its five view ids, and both are bound the same way.
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_right_adapter, parent, false);
                holder = new LeftTextViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_left_image, parent, false);
                holder = new LeftImageViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_right_image, parent, false);
                holder = new RightImageViewHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_left_voice, parent, false);
                holder = new LeftVoiceViewHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_right_voice, parent, false);
                holder = new RightVoiceViewHolder(view);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_left_share, parent, false);
                holder = new LeftShareHolder(view);
                break;
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_right_share, parent, false);
                holder = new RightShareHolder(view);
                break;
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_left_file, parent, false);
                holder =new LeftFileHolder(view);
                break;
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_right_file, parent, false);
                holder = new RightFileHolder(view);
                break;
            case 10:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_left_video, parent, false);
                holder = new LeftVideoHolder(view);
                break;
            case 11:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_right_video, parent, false);
                holder = new RightVideoHolder(view);
                break;
            // Both location types share LocationHolder; only the inflated layout differs between
            // the two.
            case 12:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_left_location, parent, false);
                holder = new LocationHolder(view);
                break;
            case 13:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_right_location, parent, false);
                holder = new LocationHolder(view);
                break;
        }
        return holder;
    }

    /**
     * The cast holds for every holder onCreateViewHolder builds, since each one is or extends a
     * class implementing BindHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindHolder) holder).bind(position);
    }

    /**
     * Reads the size on each call, so the count follows the shared list as it changes.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The model's own type drives the layout choice; a model reporting 5 gets a
     * RightVoiceViewHolder over chat_message_right_voice. The value must lie in 0 to 13 for
     * onCreateViewHolder to build a holder.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    /**
     * Text row holder used for both sides. It binds its views once in the constructor and reuses
     * them across rebinds.
     */
    class LeftTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {

        @BindView(R.id.date_view)
        TextView dateView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.content_view)
        TextView contentView;
        @BindView(R.id.root_view)
        LinearLayout rootView;

        LeftTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            // Looks the model up by the position RecyclerView passes, so the shared list must
            // already hold the current data.
            ChatMessagesViewModel messagesViewModel = mDatas.get(position);
            dateView.setText(messagesViewModel.getDate());
            ProfilePhotoUtils.setEntContactProfilePhoto(messagesViewModel.getUser(), photoView);
            // Set on every bind; it is the same listener object each time, so repeating it changes
            // nothing.
            photoView.setOnClickListener(this);
            // Both branches are needed because a recycled holder keeps the visibility from its
            // previous row. Hiding without the matching show would leave names missing on later
            // rows.
            if (messagesViewModel.isShowName()) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(messagesViewModel.getName());
            } else {
                nameView.setVisibility(View.GONE);
            }


            // The raw message data is converted by EmoticonUtils, which receives the view's
            // context and its font height, before it is shown.
            contentView.setText(EmoticonUtils.getInstance().initStringEmoticon(
                    contentView.getContext(), messagesViewModel.getData(), FontUtils.getFontHeight(contentView)));

        }

        /**
         * getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed;
         * the value is forwarded without a check.
         */
        @Override
        public void onClick(View view) {
            if (mOnChatClickListener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.photo_view:
                    mOnChatClickListener.onPhotoClick(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Shared header logic for rows with a date, a sender name and an avatar. FileHolder,
     * VideoHolder and LocationHolder call its bind and onClick first and then add their own
     * content. Its constructor runs ButterKnife.bind for them as well.
     */
    class UserPhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {

        @BindView(R.id.date_view)
        TextView dateView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.photo_view)
        ImageView photoView;

        UserPhotoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            // Registers the avatar tap; subclasses add their own content click after this call
            // returns.
            photoView.setOnClickListener(this);
            ChatMessagesViewModel messagesViewModel = mDatas.get(position);
            dateView.setText(messagesViewModel.getDate());
            ProfilePhotoUtils.setEntContactProfilePhoto(messagesViewModel.getUser(), photoView);
            // Shown or hidden on every bind so a recycled holder does not keep the previous row's
            // setting.
            if (messagesViewModel.isShowName()) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(messagesViewModel.getName());
            } else {
                nameView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            if (mOnChatClickListener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.photo_view:
                    mOnChatClickListener.onPhotoClick(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Image row holder and base of the left and right image holders. Besides the avatar tap, it
     * forwards taps on the picture itself.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {


        @BindView(R.id.date_view)
        TextView dateView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.root_view)
        LinearLayout rootView;

        ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            // Both click targets are registered before the model is read; onClick tells them apart
            // by view id.
            imageView.setOnClickListener(this);
            photoView.setOnClickListener(this);
            ChatMessagesViewModel messagesViewModel = mDatas.get(position);
            dateView.setText(messagesViewModel.getDate());
            ProfilePhotoUtils.setEntContactProfilePhoto(messagesViewModel.getUser(), photoView);
            if (messagesViewModel.isShowName()) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(messagesViewModel.getName());
            } else {
                nameView.setVisibility(View.GONE);
            }

            // A non-blank message content is treated as a stored file id and loaded through
            // showFileStorageView. Null or blank content, for example "  ", falls back to the
            // local file path. Both calls pass the same loading and failure placeholders.
            if (!StringUtils.isTrimEmpty(messagesViewModel.getMessageDO().getMessageContent())) {
                ProfilePhotoUtils.showFileStorageView(messagesViewModel.getMessageDO().getMessageContent(), imageView,
                        R.mipmap.image_loading_background, R.mipmap.image_failed_background);
            } else {

                ProfilePhotoUtils.showLocalImage(messagesViewModel.getMessageDO().getFilePath(),imageView,
                        R.mipmap.image_loading_background, R.mipmap.image_failed_background);
            }


        }

        @Override
        public void onClick(View view) {
            if (mOnChatClickListener == null) {
                return;
            }
            // Checked by view id, so a tap on the picture and a tap on the avatar report different
            // events for the same position.
            switch (view.getId()) {
                case R.id.photo_view:
                    mOnChatClickListener.onPhotoClick(getAdapterPosition());
                    break;
                case R.id.image_view:
                    mOnChatClickListener.onImageClick(getAdapterPosition());

                    break;
            }
        }
    }

    /**
     * Voice row holder for both sides. It shows the clip's time text and starts or stops the play
     * animation from the model's playing flag.
     */
    class VoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {


        @BindView(R.id.date_view)
        TextView dateView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.chat_voice_play_view)
        ImageView chatVoicePlayView;
        @BindView(R.id.voice_time_view)
        TextView voiceTimeView;
        @BindView(R.id.voice_content_view)
        LinearLayout voiceContentView;
        @BindView(R.id.root_view)
        LinearLayout rootView;

        VoiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            photoView.setOnClickListener(this);
            voiceContentView.setOnClickListener(this);
            ChatMessagesViewModel messagesViewModel = mDatas.get(position);
            dateView.setText(messagesViewModel.getDate());
            ProfilePhotoUtils.setEntContactProfilePhoto(messagesViewModel.getUser(), photoView);
            if (messagesViewModel.isShowName()) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(messagesViewModel.getName());
            } else {
                nameView.setVisibility(View.GONE);
            }

            // For voice rows, the model's data string is what appears as the time text.
            voiceTimeView.setText(messagesViewModel.getData());


            // The cast assumes the play view's drawable is an AnimationDrawable; any other
            // drawable throws ClassCastException. Starting or stopping on every bind keeps a
            // recycled holder from carrying another row's animation. When the playing message
            // changes, the affected rows must be rebound to update it.
            AnimationDrawable animationDrawable = (AnimationDrawable) chatVoicePlayView.getDrawable();
            if (messagesViewModel.isPlaying()) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }
        }

        @Override
        public void onClick(View view) {

            if (mOnChatClickListener == null) {
                return;
            }
            // A tap anywhere on voice_content_view reports onVoiceClick; the avatar keeps its own
            // event.
            switch (view.getId()) {
                case R.id.photo_view:
                    mOnChatClickListener.onPhotoClick(getAdapterPosition());
                    break;
                case R.id.voice_content_view:
                    mOnChatClickListener.onVoiceClick(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Share card holder; the title, description, icon and preview image all come from the model's
     * ShareReq.
     */
    class ShareHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BindHolder {

        @BindView(R.id.date_view)
        TextView dateView;
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.icon_view)
        ImageView iconView;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.description_view)
        TextView descriptionView;
        @BindView(R.id.image_content_view)
        ImageView imageContentView;
        @BindView(R.id.message_content_view)
        RelativeLayout messageContentView;
        @BindView(R.id.root_view)
        LinearLayout rootView;

        ShareHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            photoView.setOnClickListener(this);
            messageContentView.setOnClickListener(this);
            ChatMessagesViewModel messagesViewModel = mDatas.get(position);
            dateView.setText(messagesViewModel.getDate());
            ProfilePhotoUtils.setEntContactProfilePhoto(messagesViewModel.getUser(), photoView);
            if (messagesViewModel.isShowName()) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(messagesViewModel.getName());
            } else {
                nameView.setVisibility(View.GONE);
            }

            // getShareReq must return a non-null request for share rows, since its fields are read
            // without a check.
            ShareReq shareReq = messagesViewModel.getShareReq();
            titleView.setText(shareReq.getTitle());
            descriptionView.setText(shareReq.getDesc());
            // The icon and the preview image are each loaded from a file storage id, each with its
            // own call.
            ProfilePhotoUtils.showFileStorageView(shareReq.getIconId(),iconView,
                    R.mipmap.image_loading_background,R.mipmap.image_faileds_background);

            ProfilePhotoUtils.showFileStorageView(shareReq.getImageId(),imageContentView,
                    R.mipmap.image_loading_background,R.mipmap.image_faileds_background);

        }

        @Override
        public void onClick(View view) {
            if (mOnChatClickListener == null) {
                return;
            }
            // The whole card area, message_content_view, triggers onShareClick.
            switch (view.getId()) {
                case R.id.photo_view:
                    mOnChatClickListener.onPhotoClick(getAdapterPosition());
                    break;
                case R.id.message_content_view:
                    mOnChatClickListener.onShareClick(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * File row holder. It redeclares dateView, photoView and nameView, which hide the same-named
     * UserPhotoHolder fields. Its binding fills both copies, and UserPhotoHolder.bind writes
     * through the base ones.
     */
    class FileHolder extends UserPhotoHolder {


        @BindView(R.id.file_name_view)
        TextView fileNameView;
        @BindView(R.id.file_image_view)
        ImageView fileImageView;
        @BindView(R.id.file_size_view)
        TextView fileSizeView;
        @BindView(R.id.content_view)
        RelativeLayout contentView;
        @BindView(R.id.date_view)
        TextView dateView;
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.root_view)
        LinearLayout rootView;

        /**
         * There is no ButterKnife.bind call here; the UserPhotoHolder constructor already performs
         * it on the same item view.
         */
        FileHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // Fills the date, avatar and name first; the lines after this only add the file
            // details.
            super.bind(position);
            contentView.setOnClickListener(this);


            ChatMessagesViewModel messagesViewModel = mDatas.get(position);


            fileNameView.setText(messagesViewModel.getFileName());
            fileSizeView.setText(messagesViewModel.getFileSize());
            // The file icon resource is set as the background of fileImageView, not as its image.
            fileImageView.setBackgroundResource(messagesViewModel.getFileIconRes());


        }


        @Override
        public void onClick(View view) {
            // Runs the avatar handling first. That call returns on its own, so the listener check
            // is repeated here before the file tap is handled.
            super.onClick(view);

            if (mOnChatClickListener == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.content_view:
                    mOnChatClickListener.onFileClick(getAdapterPosition());

                    break;
            }

        }
    }

    /**
     * Video row holder. Like FileHolder, it hides the base date, name and photo fields and relies
     * on UserPhotoHolder's constructor to bind them.
     */
    class VideoHolder extends UserPhotoHolder {

        @BindView(R.id.date_view)
        TextView dateView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.videoCoverImage)
        ImageView videoCoverImage;
        @BindView(R.id.videoDuration)
        TextView videoDuration;
        @BindView(R.id.content_view)
        RelativeLayout contentView;
        @BindView(R.id.root_view)
        LinearLayout rootView;

        VideoHolder(View itemView) {
            super(itemView);

        }


        @Override
        public void bind(int position) {
            super.bind(position);

            contentView.setOnClickListener(this);

            ChatMessagesViewModel messagesViewModel = mDatas.get(position);

            // Here the local cover path wins when present, and the stored cover id is the
            // fallback; this is the reverse of ImageViewHolder's order.
            if (!StringUtils.isTrimEmpty(messagesViewModel.getCoverImagePath())) {
                ProfilePhotoUtils.showLocalImage(messagesViewModel.getCoverImagePath(), videoCoverImage,
                        R.mipmap.image_loading_background, R.mipmap.image_failed_background);
            } else {

                ProfilePhotoUtils.showFileStorageView(messagesViewModel.getCoverImageId(), videoCoverImage,
                        R.mipmap.image_loading_background, R.mipmap.image_failed_background);
            }

            // The duration is whatever text the model supplies; it is not formatted here.
            videoDuration.setText(messagesViewModel.getVideoDuration());


        }


        @Override
        public void onClick(View view) {
            super.onClick(view);

            if (mOnChatClickListener == null) {
                return;
            }

            // A tap on content_view reports onVideoClick, after the parent has handled the avatar
            // case.
            switch (view.getId()) {
                case R.id.content_view:
                    mOnChatClickListener.onVideoClick(getAdapterPosition());
                    break;
            }

        }
    }

    /**
     * Location row holder for both sides. It shows the place name, the description and a map
     * centred on the coordinates with a single marker.
     */
    class LocationHolder extends UserPhotoHolder {
        @BindView(R.id.date_view)
        TextView dateView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(2131296968)
        TextView titleView;
        @BindView(R.id.descView)
        TextView descView;
        @BindView(R.id.content_view)
        RelativeLayout contentView;
        @BindView(R.id.root_view)
        LinearLayout rootView;
        @BindView(R.id.map_view)
        NoTouchMapView mapView;

        LocationHolder(View itemView) {
            super(itemView);

        }


        @Override
        public void bind(int position) {
            super.bind(position);


            contentView.setOnClickListener(this);


            ChatMessagesViewModel messagesViewModel = mDatas.get(position);

            titleView.setText(messagesViewModel.getLocationName());
            descView.setText(messagesViewModel.getLocationDesc());

            // Latitude first, then longitude, as LatLng's constructor takes them.
            LatLng locationLatLng = new LatLng(messagesViewModel.getLat(), messagesViewModel.getLng());

            // The marker bitmap is decoded from take_location_my and scaled to 60 by 60 pixels on
            // every bind.
            Bitmap bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.take_location_my).getBitmap();
            bitmap = ImageUtils.scale(bitmap, 60, 60);
            // Clearing first matters because the map view is reused with the holder. Without it, a
            // recycled row would also show the previous location's marker.
            mapView.getMap().clearAllOverlays();
            // Anchor (0.5, 0.5) puts the middle of the 60 by 60 icon on the coordinate rather than
            // its corner.
            mapView.getMap().addMarker(new MarkerOptions()
                    .position(locationLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .anchor(0.5f, 0.5f));
            // The camera jumps without animation to the point at zoom level 16.
            mapView.getMap().moveCamera(CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(locationLatLng,
                            16f)));

        }


        @Override
        public void onClick(View view) {
            super.onClick(view);

            if (mOnChatClickListener == null) {
                return;
            }

            // Only content_view reports onLocationClick; the map itself is not registered as a
            // click target here.
            switch (view.getId()) {
                case R.id.content_view:
                    mOnChatClickListener.onLocationClick(getAdapterPosition());
                    break;
            }

        }
    }


    /**
     * The left and right subclasses below add nothing to their parents; the only difference is the
     * layout each is created with in onCreateViewHolder.
     */
    class RightImageViewHolder extends ImageViewHolder {

        RightImageViewHolder(View view) {
            super(view);
        }
    }

    class LeftImageViewHolder extends ImageViewHolder {
        LeftImageViewHolder(View view) {
            super(view);
        }
    }

    class LeftVoiceViewHolder extends VoiceViewHolder {
        LeftVoiceViewHolder(View view) {
            super(view);
        }
    }

    class RightVoiceViewHolder extends VoiceViewHolder {
        RightVoiceViewHolder(View view) {
            super(view);
        }
    }

    class LeftShareHolder extends ShareHolder {
        LeftShareHolder(View view) {
            super(view);
        }
    }

    class RightShareHolder extends ShareHolder {
        RightShareHolder(View view) {
            super(view);
        }
    }

    class LeftFileHolder extends FileHolder {
        LeftFileHolder(View itemView) {
            super(itemView);
        }
    }


    class RightFileHolder extends FileHolder {
        RightFileHolder(View itemView) {
            super(itemView);
        }
    }

    class LeftVideoHolder extends VideoHolder {
        LeftVideoHolder(View itemView) {
            super(itemView);
        }
    }

    class RightVideoHolder extends VideoHolder {
        RightVideoHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The one method onBindViewHolder calls; each holder reads its model from mDatas at the given
     * position.
     */
    interface BindHolder {
        void bind(int position);
    }

    /**
     * Callback for taps in chat rows. Every method receives the holder's adapter position, which
     * may be -1 during removal. The photo callback fires from every row type; each of the others
     * fires only from its own kind of row.
     */
    public interface OnChatClickListener {
        void onPhotoClick(int position);

        void onImageClick(int position);

        void onVoiceClick(int position);

        void onShareClick(int position);

        void onFileClick(int position);

        void onVideoClick(int position);

        void onLocationClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null turns all tap forwarding off.
     */
    public void setOnChatClickListener(OnChatClickListener onChatClickListener) {
        this.mOnChatClickListener = onChatClickListener;
    }

    /**
     * An index outside 0 to size minus 1 makes List.get throw IndexOutOfBoundsException.
     */
    public ChatMessagesViewModel getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Returns the adapter's own list, so changes made to it show in the next layout once the
     * adapter is notified.
     */
    public List<ChatMessagesViewModel> getDatas() {
        return mDatas;
    }

    /**
     * The id is just the position, so a row's id changes whenever an item is inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
