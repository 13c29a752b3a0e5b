/*
 * Connects SetAutoStartActivity's annotated fields and click handlers to views looked up by id
 * from a source view. The constructor assigns each field, keeps each clickable view and attaches a
 * debouncing listener that calls the matching handler. unbind reverses all of it. The target and
 * click-target fields are the state shared between the two, and unbind may run only once after
 * construction.
 */
package com.melbevex.cloudoa.personal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class SetAutoStartActivity_ViewBinding<T extends SetAutoStartActivity> implements Unbinder {
  protected T target;

  /**
   * Click targets are held apart from the target's fields so unbind can still detach listeners
   * after it has nulled those fields.
   */
  private View startViewClickTarget;

  private View powerViewClickTarget;

  private View closeViewClickTarget;

  private View lockViewClickTarget;

  private View seeViewClickTarget;

  @UiThread
  public SetAutoStartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up untyped, cast to the field's
    // type, then given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.actionbarRoot = Utils.findRequiredViewAsType(source, R.id.actionbar_root, "field 'actionbarRoot'", AppBarLayout.class);
    target.startTitle = Utils.findRequiredViewAsType(source, R.id.startTitle, "field 'startTitle'", TextView.class);
    // The description names both the field and the method, so the exception thrown when no view
    // has this id says which binding failed.
    view = Utils.findRequiredView(source, R.id.startView, "field 'startView' and method 'onStartViewClicked'");
    target.startView = Utils.castView(view, R.id.startView, "field 'startView'", RelativeLayout.class);
    startViewClickTarget = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debouncing listener,
    // until a runnable it posts re-enables them, so a quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartViewClicked();
      }
    });
    target.powerTitle = Utils.findRequiredViewAsType(source, R.id.powerTitle, "field 'powerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.powerView, "field 'powerView' and method 'onPowerViewClicked'");
    target.powerView = Utils.castView(view, R.id.powerView, "field 'powerView'", RelativeLayout.class);
    powerViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPowerViewClicked();
      }
    });
    target.closeTitle = Utils.findRequiredViewAsType(source, R.id.closeTitle, "field 'closeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeView, "field 'closeView' and method 'onCloseViewClicked'");
    target.closeView = Utils.castView(view, R.id.closeView, "field 'closeView'", RelativeLayout.class);
    closeViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseViewClicked();
      }
    });
    target.lockTitle = Utils.findRequiredViewAsType(source, R.id.lockTitle, "field 'lockTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lockView, "field 'lockView' and method 'onLockViewClicked'");
    target.lockView = Utils.castView(view, R.id.lockView, "field 'lockView'", RelativeLayout.class);
    lockViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLockViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.seeView, "field 'seeView' and method 'onSeeViewClicked'");
    target.seeView = Utils.castView(view, R.id.seeView, "field 'seeView'", TextView.class);
    seeViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeViewClicked();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails fast instead of touching nulled
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.actionbarRoot = null;
    target.startTitle = null;
    target.startView = null;
    target.powerTitle = null;
    target.powerView = null;
    target.closeTitle = null;
    target.closeView = null;
    target.lockTitle = null;
    target.lockView = null;
    target.seeView = null;
    target.rootView = null;

    // Removing the listeners drops the views' hold on the anonymous classes, which reference the
    // activity.
    startViewClickTarget.setOnClickListener(null);
    startViewClickTarget = null;
    powerViewClickTarget.setOnClickListener(null);
    powerViewClickTarget = null;
    closeViewClickTarget.setOnClickListener(null);
    closeViewClickTarget = null;
    lockViewClickTarget.setOnClickListener(null);
    lockViewClickTarget = null;
    seeViewClickTarget.setOnClickListener(null);
    seeViewClickTarget = null;

    // Clearing the target last is what makes a repeat unbind hit the check above.
    this.target = null;
  }
}
