/*
 * Fills a DefaultHolder with a TextView title, an untyped required-field hint and an EditText
 * content, after the base class binds root. It nulls those three on unbind. The ids match the ones
 * used by DateHolder and InputViewHolder.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$DefaultHolder_ViewBinding<T extends WorkFlowAdapter.DefaultHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$DefaultHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Only the id is checked here, not the view class.
    target.requiredFieldHintView = Utils.findRequiredView(source, R.id.required_field_hint_view, "field 'requiredFieldHintView'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
  }

  @Override
  public void unbind() {
    // The local copy outlives super.unbind(), which clears this.target.
    WorkFlowAdapter.DefaultHolder target = this.target;
    super.unbind();

    target.title = null;
    target.requiredFieldHintView = null;
    target.content = null;
  }
}
