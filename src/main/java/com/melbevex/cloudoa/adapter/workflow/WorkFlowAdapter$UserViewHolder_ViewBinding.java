/*
 * Binds a UserViewHolder to its title, a nested RecyclerView, the root LinearLayout and a
 * required-field hint after the base binding has filled the inherited fields. unbind first lets
 * the base class release its part, then nulls these four so the holder no longer refers to the
 * item views. Each lookup fails with an exception naming the field when its id is missing.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$UserViewHolder_ViewBinding<T extends
        WorkFlowAdapter.UserViewHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {

    @UiThread
    public WorkFlowAdapter$UserViewHolder_ViewBinding(T target,
                                                      View source) {
        super(target, source);

        target.title = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'title'", TextView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);

        // The hint is bound as a plain View without a class check.
        target.requiredFieldHintView = Utils.findRequiredView(source, R.id.required_field_hint_view, "field 'requiredFieldHintView'");
    }

    @Override
    public void unbind() {
        WorkFlowAdapter.UserViewHolder target = (WorkFlowAdapter.UserViewHolder) this.target;

        super.unbind();

        target.title = null;
        target.recyclerView = null;
        target.root = null;
        target.requiredFieldHintView = null;
    }
}
