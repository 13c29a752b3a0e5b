/*
 * Binds the three views of ComplaintActivity by id and clears them on unbind. Each lookup is
 * required, so a layout missing one of these ids, or holding a view of the wrong type, fails when
 * the binding is built rather than later with a null.
 */
package com.melbevex.cloudoa.group.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ComplaintActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.actionbarRoot = Utils.findRequiredViewAsType(source, R.id.actionbar_root, "field 'actionbarRoot'", AppBarLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.actionbarRoot = null;
    target.contentFrame = null;

    this.target = null;
  }
}
