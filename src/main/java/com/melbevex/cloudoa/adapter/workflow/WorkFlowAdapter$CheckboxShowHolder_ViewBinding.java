/*
 * Binds a TextView title and a CheckBox into a CheckboxShowHolder, alongside the root from the
 * base class. Unlike CheckBoxHolder, it looks up no required-field hint and leaves root as a plain
 * View.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$CheckboxShowHolder_ViewBinding<T extends WorkFlowAdapter.CheckboxShowHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$CheckboxShowHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // target is captured first, because the base unbind clears this.target and rejects a second
    // call.
    WorkFlowAdapter.CheckboxShowHolder target = this.target;
    super.unbind();

    target.title = null;
    target.checkView = null;
  }
}
