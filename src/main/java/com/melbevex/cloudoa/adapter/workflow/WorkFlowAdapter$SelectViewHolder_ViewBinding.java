/*
 * Binds a SelectViewHolder to the title, editable content and required-field hint views of its
 * layout, and clears them on unbind. The fields and lookups match those of the phone and text area
 * bindings, so each of those layouts must carry these same ids.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$SelectViewHolder_ViewBinding<T extends
        WorkFlowAdapter.SelectViewHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {

    @UiThread
    public WorkFlowAdapter$SelectViewHolder_ViewBinding(T target,
                                                   View source) {
        // The base constructor runs first so the inherited fields are bound from the same source
        // view before the fields below.
        super(target, source);

        target.title = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'title'", TextView.class);

        target.content = Utils.findRequiredViewAsType(source, R.id.content,
                "field 'content'", EditText.class);

        target.requiredFieldHintView = Utils.findRequiredView(source, R.id.required_field_hint_view, "field 'requiredFieldHintView'");
    }

    @Override
    public void unbind() {
        WorkFlowAdapter.SelectViewHolder target = (WorkFlowAdapter.SelectViewHolder) this.target;

        super.unbind();

        target.title = null;
        target.content = null;
        target.requiredFieldHintView = null;
    }
}
