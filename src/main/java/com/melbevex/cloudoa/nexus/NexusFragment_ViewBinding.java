/*
 * Connects NexusFragment's annotated fields to the views in its layout and wires the bottom hint
 * click to onBottomClicked; unbind reverses this. Construct it with the fragment's inflated view,
 * and call unbind only once.
 */
package com.melbevex.cloudoa.nexus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class NexusFragment_ViewBinding<T extends NexusFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set below.
   */
  private View view2131296347;

  @UiThread
  public NexusFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.nexusView = Utils.findRequiredViewAsType(source, R.id.nexus_view, "field 'nexusView'", FrameLayout.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.titleHintView = Utils.findRequiredViewAsType(source, R.id.title_hint_view, "field 'titleHintView'", TextView.class);
    target.wrongHintView = Utils.findRequiredViewAsType(source, R.id.wrong_hint_view, "field 'wrongHintView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_hint_view, "field 'bottomHintView' and method 'onBottomClicked'");
    target.bottomHintView = Utils.castView(view, R.id.bottom_hint_view, "field 'bottomHintView'", TextView.class);
    view2131296347 = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so a fast
    // double tap starts VerifyActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nexusView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.rootView = null;
    target.titleHintView = null;
    target.wrongHintView = null;
    target.bottomHintView = null;

    // Removes the listener so the view no longer calls into the fragment after unbinding.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;

    this.target = null;
  }
}
