/*
 * Butter Knife binding for NoticeListFragment. The constructor finds the four required views in
 * source and assigns them to the fragment's fields, and unbind nulls them and drops the target.
 */
package com.melbevex.cloudoa.message.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class NoticeListFragment_ViewBinding<T extends NoticeListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loadingHintView, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.emptyHintView, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.stateContentView, "field 'stateContentView'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so the single call in NoticeListFragment.onDestroyView must not be
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;

    this.target = null;
  }
}
