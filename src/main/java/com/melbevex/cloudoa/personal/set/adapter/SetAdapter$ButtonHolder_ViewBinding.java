/*
 * Looks up the button row's title text and root layout in the row view and writes them into a
 * ButtonHolder's fields. unbind nulls those fields and drops the holder reference.
 */
package com.melbevex.cloudoa.personal.set.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class SetAdapter$ButtonHolder_ViewBinding<T extends SetAdapter.ButtonHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SetAdapter$ButtonHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another class, so the row layout must contain both ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.rootView = null;

    this.target = null;
  }
}
