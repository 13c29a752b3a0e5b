/*
 * ButterKnife binding for DocumentListActivity. The constructor looks up toolbar, actionbar_root
 * and contentFrame in the source view, and throws if any is missing or has the wrong type. unbind
 * first drops the stored activity reference, then clears the three fields through a local copy.
 */
package com.melbevex.cloudoa.workflow.document.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class DocumentListActivity_ViewBinding<T extends DocumentListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DocumentListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.actionbarRoot = Utils.findRequiredViewAsType(source, R.id.actionbar_root, "field 'actionbarRoot'", AppBarLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.actionbarRoot = null;
    target.contentFrame = null;
  }
}
