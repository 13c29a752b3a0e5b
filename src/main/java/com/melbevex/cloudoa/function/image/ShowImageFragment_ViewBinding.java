/*
 * Butter Knife binding for ShowImageFragment: the constructor looks up five required views in the
 * inflated layout and stores them in the fragment's fields, and unbind sets them all back to null.
 * ShowImageFragment creates this binding in onCreateView and unbinds it in onDestroyView, after
 * its presenter has stopped.
 */
package com.melbevex.cloudoa.function.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ShowImageFragment_ViewBinding<T extends ShowImageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShowImageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing from the layout or names a different view
    // type, so a layout change fails when the view is created rather than at first use.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so unbind must be called exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the fragment's getRootView returns null and setDatas would fail on
    // viewpager, so neither may run once the view is destroyed.
    target.viewpager = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.rootView = null;

    // Clearing target is what lets a repeated unbind be detected above.
    this.target = null;
  }
}
