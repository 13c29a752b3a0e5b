/*
 * Binds the activity's toolbar, app bar and content frame from a source view into the target's
 * fields, then clears them on unbind. The constructor looks up each view by id and fails if the
 * view is missing or of the wrong type.
 */
package com.melbevex.cloudoa.login.selectent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class SelectEntActivity_ViewBinding<T extends SelectEntActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectEntActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.actionbarRoot = Utils.findRequiredViewAsType(source, R.id.actionbar_root, "field 'actionbarRoot'", AppBarLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call leaves target null, so a second unbind throws; each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.actionbarRoot = null;
    target.contentFrame = null;

    this.target = null;
  }
}
