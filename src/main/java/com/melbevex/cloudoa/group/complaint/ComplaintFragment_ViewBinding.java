/*
 * Connects ComplaintFragment's fields to views in the inflated layout and routes clicks on the
 * submit and back buttons to onViewClicked. Lookups are required, so a missing id or a view of the
 * wrong type fails at bind time. The two clickable views are also kept in fields, so unbind can
 * remove their listeners after nulling every bound field. unbind may run only once.
 */
package com.melbevex.cloudoa.group.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ComplaintFragment_ViewBinding<T extends ComplaintFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the submit button's listener.
   */
  private View view2131296930;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296326;

  @UiThread
  public ComplaintFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view. It is fetched untyped, then cast into the
    // field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.suggest_button, "field 'suggestButton' and method 'onViewClicked'");
    target.suggestButton = Utils.castView(view, R.id.suggest_button, "field 'suggestButton'", Button.class);
    view2131296930 = view;
    // The debouncing listener delivers a rapid double tap only once, which limits repeated
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", Button.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.successView = Utils.findRequiredViewAsType(source, R.id.success_view, "field 'successView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loadingHintView, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.emptyHintView, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.stateContentView, "field 'stateContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.suggestButton = null;
    target.content = null;
    target.backButton = null;
    target.successView = null;
    target.recyclerView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.rootView = null;
    target.refreshLayout = null;

    // Removing the listeners means the views no longer reference the fragment after unbinding.
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;

    // Clearing target marks the binding as used up, which is what the check above tests.
    this.target = null;
  }
}
