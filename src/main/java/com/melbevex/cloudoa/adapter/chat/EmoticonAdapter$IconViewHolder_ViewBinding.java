/*
 * Binds an EmoticonAdapter.IconViewHolder's icon image and root view to one inflated cell. On
 * unbind it nulls both fields and drops the target, which makes a second unbind throw.
 */
package com.melbevex.cloudoa.adapter.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class EmoticonAdapter$IconViewHolder_ViewBinding<T extends EmoticonAdapter.IconViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EmoticonAdapter$IconViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    // rootView is fetched as a plain View with no class check, matching the holder field's
    // declared type, but the id must still exist.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.rootView = null;

    this.target = null;
  }
}
