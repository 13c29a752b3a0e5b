/*
 * Binds the single button of a SingleButtonHolder on top of the base holder's views and clears it
 * on unbind; the lookup throws if the layout has no Button with that id.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$SingleButtonHolder_ViewBinding<T extends
        WorkFlowAdapter.SingleButtonHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {

    @UiThread
    public WorkFlowAdapter$SingleButtonHolder_ViewBinding(T target,
                                                   View source) {
        super(target, source);

        target.buttonView = Utils.findRequiredViewAsType(source, R.id.button_view,
                "field 'buttonView'", Button.class);
    }

    @Override
    public void unbind() {
        // Reading the target before super.unbind() keeps it available for the clearing below.
        WorkFlowAdapter.SingleButtonHolder target = (WorkFlowAdapter.SingleButtonHolder) this.target;

        super.unbind();

        target.buttonView = null;
    }
}
