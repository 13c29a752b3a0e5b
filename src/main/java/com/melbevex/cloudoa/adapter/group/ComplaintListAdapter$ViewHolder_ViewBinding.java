/*
 * Binds the ComplaintListAdapter holder's three views by id in the constructor and clears them in
 * unbind. findRequiredViewAsType fails during construction if an id is missing or its view has
 * another type, naming the field in the message. unbind may run only once: the first call clears
 * target, so a second call throws.
 */
package com.melbevex.cloudoa.adapter.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ComplaintListAdapter$ViewHolder_ViewBinding<T extends ComplaintListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ComplaintListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.nameView = null;
    target.selectView = null;

    this.target = null;
  }
}
