/*
 * Base binding shared by the workflow form holders. It finds the required root view and nulls it
 * on unbind. It keeps target as the state that subclass bindings read and clear.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$BaseHolder_ViewBinding<T extends WorkFlowAdapter.BaseHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WorkFlowAdapter$BaseHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Each subclass unbind shown calls this first, so a repeated unbind throws here before any
    // subclass field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;

    this.target = null;
  }
}
