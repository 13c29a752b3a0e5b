/*
 * Attaches a PhoneHolder to the title, the editable content field and the required-field hint of
 * its item layout, building on the base binding, and detaches them on unbind. Each lookup fails
 * fast with an exception when its view is missing.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$PhoneHolder_ViewBinding<T extends
        WorkFlowAdapter.PhoneHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {

    @UiThread
    public WorkFlowAdapter$PhoneHolder_ViewBinding(T target,
                                                   View source) {
        super(target, source);

        target.title = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'title'", TextView.class);

        target.content = Utils.findRequiredViewAsType(source, R.id.content,
                "field 'content'", EditText.class);

        // The hint is bound as a plain View with no type check, so any view kind with this id is
        // accepted.
        target.requiredFieldHintView = Utils.findRequiredView(source, R.id.required_field_hint_view, "field 'requiredFieldHintView'");
    }

    @Override
    public void unbind() {
        WorkFlowAdapter.PhoneHolder target = (WorkFlowAdapter.PhoneHolder) this.target;

        super.unbind();

        target.title = null;
        target.content = null;
        target.requiredFieldHintView = null;
    }
}
