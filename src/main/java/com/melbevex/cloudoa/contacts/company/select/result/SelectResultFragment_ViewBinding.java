/*
 * Binds the RecyclerView with id recycleView, found under the fragment's given root, into its
 * recyclerView field; it throws if the view is missing or has another type. unbind clears the
 * field and the target.
 */
package com.melbevex.cloudoa.contacts.company.select.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class SelectResultFragment_ViewBinding<T extends SelectResultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
