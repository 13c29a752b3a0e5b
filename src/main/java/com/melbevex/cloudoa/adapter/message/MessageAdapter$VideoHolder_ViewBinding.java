/*
 * Binds a VideoHolder's views on top of the UserPhotoHolder binding. The parent fills the base
 * date, name and photo fields. This constructor then fills VideoHolder's own hiding copies of
 * those three plus the cover image, duration, content and root views. On unbind, the parent clears
 * its fields and drops its target reference before the local fields are nulled.
 */
package com.melbevex.cloudoa.adapter.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class MessageAdapter$VideoHolder_ViewBinding<T extends MessageAdapter.VideoHolder> extends MessageAdapter$UserPhotoHolder_ViewBinding<T> {
  @UiThread
  public MessageAdapter$VideoHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.videoCoverImage = Utils.findRequiredViewAsType(source, R.id.videoCoverImage, "field 'videoCoverImage'", ImageView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, because that call sets target to null; calling unbind twice throws
    // inside super before anything here is cleared.
    T target = this.target;

    super.unbind();

    target.dateView = null;
    target.nameView = null;
    target.photoView = null;
    target.videoCoverImage = null;
    target.videoDuration = null;
    target.contentView = null;
    target.rootView = null;
  }
}
