/*
 * Connects SearchFragment to its inflated layout. The constructor assigns twelve view fields by id
 * and hooks the cancel and confirm views to the fragment's click methods, and unbind reverses all
 * of it. The two clickable views are also kept in private fields, because unbinding must remove
 * their listeners after the fragment's own references are cleared.
 */
package com.melbevex.cloudoa.contacts.search;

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

  private View cancelViewOnClick;

  private View makeSureViewOnClick;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  @UiThread
  public SearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'loginProgress'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchToolbarRoot = Utils.findRequiredViewAsType(source, R.id.search_toolbar_root, "field 'searchToolbarRoot'", RelativeLayout.class);
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.search_input_view, "field 'searchInputView'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Clickable views are fetched untyped first, so the same reference can be stored for unbinding
    // and also cast for the typed field.
    view = Utils.findRequiredView(source, R.id.cancel_view, "field 'cancelView' and method 'onViewClicked'");
    target.cancelView = Utils.castView(view, R.id.cancel_view, "field 'cancelView'", RelativeLayout.class);
    cancelViewOnClick = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", RelativeLayout.class);
    target.selectedInformationText = Utils.findRequiredViewAsType(source, R.id.selected_information_text, "field 'selectedInformationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.make_sure_view, "field 'makeSureView' and method 'onMakeSureClicked'");
    target.makeSureView = Utils.castView(view, R.id.make_sure_view, "field 'makeSureView'", TextView.class);
    makeSureViewOnClick = view;
    // The confirm button gets the same debounced forwarding, ending in the presenter's
    // disposeMakeSureClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeSureClicked();
      }
    });
    target.bottomFunctionView = Utils.findRequiredViewAsType(source, R.id.bottom_function_view, "field 'bottomFunctionView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently. The fragment calls it once, from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginProgress = null;
    target.emptyView = null;
    target.searchToolbarRoot = null;
    target.searchInputView = null;
    target.recyclerView = null;
    target.cancelView = null;
    target.searchImage = null;
    target.micImage = null;
    target.searchView = null;
    target.selectedInformationText = null;
    target.makeSureView = null;
    target.bottomFunctionView = null;

    // Listeners are removed through the kept references, because the fragment's cancelView and
    // makeSureView fields are already null at this point.
    cancelViewOnClick.setOnClickListener(null);
    cancelViewOnClick = null;
    makeSureViewOnClick.setOnClickListener(null);
    makeSureViewOnClick = null;

    this.target = null;
  }
}
