/*
 * Connects a FileHolder's view fields to the views of one inflated row and releases them again.
 * The parent binding fills the UserPhotoHolder copies of date, name and photo first. This
 * constructor then fills FileHolder's own fields, including its copies of dateView, photoView and
 * nameView, which hide the base ones. unbind clears the parent's fields through super and then
 * this class's fields.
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

public class MessageAdapter$FileHolder_ViewBinding<T extends MessageAdapter.FileHolder> extends MessageAdapter$UserPhotoHolder_ViewBinding<T> {
  @UiThread
  public MessageAdapter$FileHolder_ViewBinding(T target, View source) {
    // Runs first so the base-class fields that UserPhotoHolder.bind writes through are set before
    // the subclass fields.
    super(target, source);

    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.fileNameView = Utils.findRequiredViewAsType(source, R.id.file_name_view, "field 'fileNameView'", TextView.class);
    target.fileImageView = Utils.findRequiredViewAsType(source, R.id.file_image_view, "field 'fileImageView'", ImageView.class);
    target.fileSizeView = Utils.findRequiredViewAsType(source, R.id.file_size_view, "field 'fileSizeView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind because the parent nulls its target field. A second
    // unbind throws in the parent before any field here is touched.
    T target = this.target;

    super.unbind();

    target.dateView = null;
    target.photoView = null;
    target.fileNameView = null;
    target.fileImageView = null;
    target.fileSizeView = null;
    target.nameView = null;
    target.rootView = null;
    target.contentView = null;
  }
}
