/*
 * Binds the count row holder's one text view from the inflated row. On unbind it clears that field
 * and then its own target, so the holder no longer keeps the view.
 */
package com.melbevex.cloudoa.adapter.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class GroupListAdapter$CountHolder_ViewBinding<T extends GroupListAdapter.CountHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupListAdapter$CountHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countView = null;

    this.target = null;
  }
}
