/*
 * Binds the date, name and photo fields of UserPhotoHolder. It is the parent binding for the file,
 * video and location holders, whose bindings call this constructor first and this unbind before
 * clearing their own fields.
 */
package com.melbevex.cloudoa.adapter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class MessageAdapter$UserPhotoHolder_ViewBinding<T extends MessageAdapter.UserPhotoHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$UserPhotoHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Only this class holds the target. Subclass bindings reuse the field, so nulling it below
    // also makes their repeated unbind fail here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateView = null;
    target.nameView = null;
    target.photoView = null;

    this.target = null;
  }
}
