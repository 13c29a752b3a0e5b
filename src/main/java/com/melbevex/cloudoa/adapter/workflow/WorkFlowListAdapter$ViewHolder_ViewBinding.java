/*
 * Connects a workflow row holder's four view fields to the views with the matching ids inside its
 * row layout, and clears them again on unbind. The constructor fills the fields from the given row
 * view; unbind sets them back to null and drops its reference to the holder.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowListAdapter$ViewHolder_ViewBinding<T extends WorkFlowListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WorkFlowListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.stateView = null;
    target.dateView = null;
    target.rootView = null;

    this.target = null;
  }
}
