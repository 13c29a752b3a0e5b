/*
 * ButterKnife binding for SearchFragment. It assigns twelve view fields from the inflated layout
 * and routes clicks on the cancel view to onViewClicked through a debouncing listener. unbind sets
 * every field back to null and detaches that listener.
 */
package com.melbevex.cloudoa.group.list.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the cancel view so unbind can remove the click listener it installed.
   */
  private View view2131296375;

  @UiThread
  public SearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks the view up once and casts it separately, because the same view is both stored in a
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.cancel_view, "field 'cancelView' and method 'onViewClicked'");
    target.cancelView = Utils.castView(view, R.id.cancel_view, "field 'cancelView'", RelativeLayout.class);
    view2131296375 = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap triggers onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.search_input_view, "field 'searchInputView'", EditText.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", RelativeLayout.class);
    target.searchToolbarRoot = Utils.findRequiredViewAsType(source, R.id.search_toolbar_root, "field 'searchToolbarRoot'", RelativeLayout.class);
    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'loginProgress'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.selectedInformationText = Utils.findRequiredViewAsType(source, R.id.selected_information_text, "field 'selectedInformationText'", TextView.class);
    target.makeSureView = Utils.findRequiredViewAsType(source, R.id.make_sure_view, "field 'makeSureView'", TextView.class);
    target.bottomFunctionView = Utils.findRequiredViewAsType(source, R.id.bottom_function_view, "field 'bottomFunctionView'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelView = null;
    target.searchImage = null;
    target.searchInputView = null;
    target.micImage = null;
    target.searchView = null;
    target.searchToolbarRoot = null;
    target.loginProgress = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.selectedInformationText = null;
    target.makeSureView = null;
    target.bottomFunctionView = null;

    // Removing the listener stops the cancel view from keeping the fragment reachable after
    // unbind.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;

    this.target = null;
  }
}
