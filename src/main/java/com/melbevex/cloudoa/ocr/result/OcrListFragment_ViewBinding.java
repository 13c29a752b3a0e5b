/*
 * Connects OcrListFragment's annotated fields and click methods to views in its layout, and undoes
 * the connection on unbind. The constructor looks up each view in the source view and assigns it
 * to the fragment. It gives the new-scan, share and delete views debounced click listeners that
 * call newScan or onViewClicked. Those three views are kept in fields so unbind can detach their
 * listeners after clearing every bound field.
 */
package com.melbevex.cloudoa.ocr.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class OcrListFragment_ViewBinding<T extends OcrListFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Holds the new-scan view so unbind can remove its click listener.
   */
  private View view2131296704;

  /**
   * Holds the share view so unbind can remove its click listener.
   */
  private View view2131296888;

  /**
   * Holds the delete view so unbind can remove its click listener.
   */
  private View view2131296458;

  @UiThread
  public OcrListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a missing view or a view of the wrong type raises an exception; the
    // description string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The new-scan view serves both a field and a click method, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.new_scan_view, "field 'newScanView' and method 'newScan'");
    target.newScanView = Utils.castView(view, R.id.new_scan_view, "field 'newScanView'", TextView.class);
    view2131296704 = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a double tap
    // does not start two scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newScan();
      }
    });
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.share_view, "field 'shareView' and method 'onViewClicked'");
    target.shareView = Utils.castView(view, R.id.share_view, "field 'shareView'", LinearLayout.class);
    view2131296888 = view;
    // Passes the clicked view through, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_view, "field 'deleteView' and method 'onViewClicked'");
    target.deleteView = Utils.castView(view, R.id.delete_view, "field 'deleteView'", LinearLayout.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.functionView = Utils.findRequiredViewAsType(source, R.id.function_view, "field 'functionView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.newScanView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.rootView = null;
    target.shareView = null;
    target.deleteView = null;
    target.functionView = null;
    target.refreshLayout = null;

    // Removing the listeners keeps the views from holding references back to the fragment.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;

    this.target = null;
  }
}
