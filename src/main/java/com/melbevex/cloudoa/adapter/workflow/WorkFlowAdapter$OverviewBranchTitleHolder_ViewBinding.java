/*
 * Binds an OverviewBranchTitleHolder's titleView and checkView, after the base root, and nulls
 * them on unbind. Both must be TextViews, including checkView. The ids here are camelCase, unlike
 * the underscore ids of most sibling holders.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$OverviewBranchTitleHolder_ViewBinding<T extends WorkFlowAdapter.OverviewBranchTitleHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$OverviewBranchTitleHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.checkView, "field 'checkView'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read before the base unbind clears it.
    WorkFlowAdapter.OverviewBranchTitleHolder target = this.target;
    super.unbind();

    target.titleView = null;
    target.checkView = null;
  }
}
