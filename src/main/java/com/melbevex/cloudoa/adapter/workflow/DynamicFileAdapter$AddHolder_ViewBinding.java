/*
 * Finds the root view of the add-file row by id and stores it in the holder, clearing it on
 * unbind. The root is looked up as a plain View, so any view type with that id is accepted, and a
 * second unbind throws.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class DynamicFileAdapter$AddHolder_ViewBinding<T extends DynamicFileAdapter.AddHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicFileAdapter$AddHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;

    this.target = null;
  }
}
