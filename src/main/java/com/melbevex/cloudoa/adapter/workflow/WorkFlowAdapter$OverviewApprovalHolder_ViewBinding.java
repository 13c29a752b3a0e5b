/*
 * Binds an OverviewApprovalHolder's single RecyclerView of approval users, after the base class
 * binds root, and clears it on unbind.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$OverviewApprovalHolder_ViewBinding<T extends WorkFlowAdapter.OverviewApprovalHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$OverviewApprovalHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.approvalUserView = Utils.findRequiredViewAsType(source, R.id.approval_user_view, "field 'approvalUserView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkFlowAdapter.OverviewApprovalHolder target = this.target;
    // The local target stays valid after the base unbind clears this.target.
    super.unbind();

    target.approvalUserView = null;
  }
}
