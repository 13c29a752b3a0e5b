/*
 * Connects WorkFlowFragment's annotated fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type,
 * failing if a view is missing or of another type. unbind nulls every field and the target, so the
 * fragment's unbinder can be used once, and a second unbind throws IllegalStateException.
 */
package com.melbevex.cloudoa.main.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowFragment_ViewBinding<T extends WorkFlowFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WorkFlowFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'stateContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;

    // Dropping the target is what makes any later unbind call throw.
    this.target = null;
  }
}
