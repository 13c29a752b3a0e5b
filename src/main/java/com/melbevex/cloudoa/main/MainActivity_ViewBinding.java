/*
 * Butter Knife binding for MainActivity. The constructor looks up each required view in the source
 * hierarchy, casts it and assigns it to the activity's fields. It also attaches a debounced click
 * handler that forwards to onFastChickInKnowClicked. unbind reverses this by nulling those fields,
 * detaching the listener and dropping the target, and it may be called only once.
 */
package com.melbevex.cloudoa.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.dorneza.mylibrary.ScrollCardView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Remembers the clickable view so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view2131296529;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.actionbarRoot = Utils.findRequiredViewAsType(source, R.id.actionbar_root, "field 'actionbarRoot'", AppBarLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", AppCompatTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", AppCompatTextView.class);
    target.fastChickInContent = Utils.findRequiredViewAsType(source, R.id.fastChickInContent, "field 'fastChickInContent'", ScrollCardView.class);
    view = Utils.findRequiredView(source, R.id.fastChickInKnow, "method 'onFastChickInKnowClicked'");
    view2131296529 = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFastChickInKnowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reads the field before anything is cleared, so a second unbind fails here instead of hitting
    // null fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.actionbarRoot = null;
    target.bottomNavigation = null;
    target.viewpager = null;
    target.timeView = null;
    target.titleView = null;
    target.fastChickInContent = null;

    view2131296529.setOnClickListener(null);
    view2131296529 = null;

    this.target = null;
  }
}
