/*
 * Binds and unbinds the five view fields of a LeftTextViewHolder. The adapter uses that holder for
 * both received and sent text rows. Both text layouts must therefore contain every id looked up
 * here, with content_view as a TextView.
 */
package com.melbevex.cloudoa.adapter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class MessageAdapter$LeftTextViewHolder_ViewBinding<T extends MessageAdapter.LeftTextViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$LeftTextViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type stops construction with an exception naming the
    // field.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the target reference is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateView = null;
    target.nameView = null;
    target.photoView = null;
    target.contentView = null;
    target.rootView = null;

    this.target = null;
  }
}
