/*
 * Connects CreateWorkFlowFragment's list, loading and empty indicators, state overlay, root layout
 * and watermark view to views found in the fragment's inflated root. It implements Unbinder: the
 * constructor fills the fields, and the fragment calls unbind() from onDestroyView to clear them.
 */
package com.melbevex.cloudoa.workflow.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.utils.waterMark.WaterMarkView;

public class CreateWorkFlowFragment_ViewBinding<T extends CreateWorkFlowFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CreateWorkFlowFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout or its view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.wm = Utils.findRequiredViewAsType(source, R.id.wm, "field 'wm'", WaterMarkView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws; target is nulled before the fields are cleared, so repeated calls
    // are caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no destroyed views between onDestroyView and
    // a later onCreateView.
    target.recyclerView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.rootView = null;
    target.wm = null;
  }
}
