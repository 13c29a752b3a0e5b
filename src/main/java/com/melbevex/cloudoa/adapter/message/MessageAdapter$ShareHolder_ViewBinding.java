/*
 * Binds the nine view fields of a ShareHolder to one inflated share row and clears them again on
 * unbind. Left and right share rows both go through ShareHolder, so each share layout must hold
 * every id looked up here. In those layouts, message_content_view must be a RelativeLayout and
 * image_content_view an ImageView.
 */
package com.melbevex.cloudoa.adapter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class MessageAdapter$ShareHolder_ViewBinding<T extends MessageAdapter.ShareHolder> implements Unbinder {
  /**
   * Held between construction and unbind; it is null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public MessageAdapter$ShareHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call fails with an exception naming the field when the id is missing or the view's type
    // differs from the class given.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description_view, "field 'descriptionView'", TextView.class);
    target.imageContentView = Utils.findRequiredViewAsType(source, R.id.image_content_view, "field 'imageContentView'", ImageView.class);
    target.messageContentView = Utils.findRequiredViewAsType(source, R.id.message_content_view, "field 'messageContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one already dropped the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateView = null;
    target.photoView = null;
    target.nameView = null;
    target.iconView = null;
    target.titleView = null;
    target.descriptionView = null;
    target.imageContentView = null;
    target.messageContentView = null;
    target.rootView = null;

    this.target = null;
  }
}
