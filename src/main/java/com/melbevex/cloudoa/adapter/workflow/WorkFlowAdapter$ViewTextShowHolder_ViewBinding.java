/*
 * Binds the title and content TextViews of a ViewTextShowHolder after the base binding and clears
 * both on unbind.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$ViewTextShowHolder_ViewBinding<T extends WorkFlowAdapter.ViewTextShowHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
    @UiThread
    public WorkFlowAdapter$ViewTextShowHolder_ViewBinding(T target, View source) {
        super(target, source);

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // A plain TextView passes this check, whereas the editable holders require an EditText for
        // content.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkFlowAdapter.ViewTextShowHolder target = (WorkFlowAdapter.ViewTextShowHolder) this.target;

        super.unbind();

        target.title = null;
        target.content = null;
    }
}
