/*
 * Does for SingleButtonHolders what the SingleButtonHolder binding does: after the base binding
 * runs, it binds one button by the same id and nulls it on unbind.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$SingleButtonHolders_ViewBinding<T extends WorkFlowAdapter.SingleButtonHolders> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
    @UiThread
    public WorkFlowAdapter$SingleButtonHolders_ViewBinding(T target, View source) {
        super(target, source);

        // Throws when source has no view with this id or the view is not a Button.
        target.buttonView = Utils.findRequiredViewAsType(source, R.id.button_view, "field 'buttonView'", Button.class);
    }

    @Override
    public void unbind() {
        WorkFlowAdapter.SingleButtonHolders target = (WorkFlowAdapter.SingleButtonHolders) this.target;

        super.unbind();

        target.buttonView = null;
    }
}
