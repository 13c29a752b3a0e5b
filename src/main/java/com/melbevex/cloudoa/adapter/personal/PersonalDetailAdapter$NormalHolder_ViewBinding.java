/*
 * Binds the five view fields of a normal personal-detail row holder from its inflated view, and
 * clears them on unbind. Each lookup is required and checked against the expected class; the
 * content view must be an AppCompatTextView or a subclass of it. A missing id or a mismatched view
 * class makes construction throw.
 */
package com.melbevex.cloudoa.adapter.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class PersonalDetailAdapter$NormalHolder_ViewBinding<T extends PersonalDetailAdapter.NormalHolder> implements Unbinder {
  /**
   * Cleared by unbind. A second unbind then sees null and throws, so each binding is released
   * once.
   */
  protected T target;

  @UiThread
  public PersonalDetailAdapter$NormalHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", AppCompatTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow_view, "field 'arrowView'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.contentView = null;
    target.imageView = null;
    target.arrowView = null;
    target.rootView = null;

    this.target = null;
  }
}
