/*
 * Connects a ReadApprovalHolder to the list of approval users, its title text and its bottom line
 * image in the item layout after the base binding has run, and releases all three on unbind. Each
 * lookup throws when source lacks the id or the view has another class, so a layout mismatch
 * surfaces at bind time.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$ReadApprovalHolder_ViewBinding<T extends WorkFlowAdapter.ReadApprovalHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
    @UiThread
    public WorkFlowAdapter$ReadApprovalHolder_ViewBinding(T target, View source) {
        super(target, source);

        target.approvalUserView = Utils.findRequiredViewAsType(source, R.id.approval_user_views, "field 'approvalUserView'", RecyclerView.class);
        target.titleview = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleview'", TextView.class);
        target.btomLineView = Utils.findRequiredViewAsType(source, R.id.btom_line_view, "field 'btomLineView'", ImageView.class);
    }

    @Override
    public void unbind() {
        WorkFlowAdapter.ReadApprovalHolder target = (WorkFlowAdapter.ReadApprovalHolder) this.target;

        super.unbind();

        // Nulling the fields drops the holder's references to the views once the base unbind has
        // run.
        target.approvalUserView = null;
        target.titleview = null;
        target.btomLineView = null;
    }
}
