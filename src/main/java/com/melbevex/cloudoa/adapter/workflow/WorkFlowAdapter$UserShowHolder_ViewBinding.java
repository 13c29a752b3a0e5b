/*
 * Binds a UserShowHolder's title, nested RecyclerView and root LinearLayout after the base binding
 * runs, and nulls them on unbind. Unlike the UserViewHolder binding, it binds no required-field
 * hint, so its layout needs only these three ids.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$UserShowHolder_ViewBinding<T extends
        WorkFlowAdapter.UserShowHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {

    @UiThread
    public WorkFlowAdapter$UserShowHolder_ViewBinding(T target,
                                                      View source) {
        super(target, source);

        target.title = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'title'", TextView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // The root lookup requires a LinearLayout; any other container type under this id makes
        // the class check throw.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WorkFlowAdapter.UserShowHolder target = (WorkFlowAdapter.UserShowHolder) this.target;

        super.unbind();

        target.title = null;
        target.recyclerView = null;
        target.root = null;
    }
}
