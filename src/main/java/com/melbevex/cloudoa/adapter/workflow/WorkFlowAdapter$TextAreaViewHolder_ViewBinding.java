/*
 * Binds a TextAreaViewHolder's title, editable content and required-field hint from its layout,
 * building on the base holder's binding, and clears them on unbind. The constructor is marked to
 * run on the UI thread, where views are touched.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$TextAreaViewHolder_ViewBinding<T extends
        WorkFlowAdapter.TextAreaViewHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {

    @UiThread
    public WorkFlowAdapter$TextAreaViewHolder_ViewBinding(T target,
                                                          View source) {
        super(target, source);

        target.title = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'title'", TextView.class);

        target.content = Utils.findRequiredViewAsType(source, R.id.content,
                "field 'content'", EditText.class);

        // The hint is fetched untyped, so its field accepts any View, while title and content are
        // checked against TextView and EditText.
        target.requiredFieldHintView = Utils.findRequiredView(source, R.id.required_field_hint_view, "field 'requiredFieldHintView'");
    }

    @Override
    public void unbind() {
        WorkFlowAdapter.TextAreaViewHolder target = (WorkFlowAdapter.TextAreaViewHolder) this.target;

        super.unbind();

        target.title = null;
        target.content = null;
        target.requiredFieldHintView = null;
    }
}
