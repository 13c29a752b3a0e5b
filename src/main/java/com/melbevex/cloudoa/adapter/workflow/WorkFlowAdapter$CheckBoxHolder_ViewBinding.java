/*
 * Binds a checkbox row's root, title, required-field hint and CheckBox into a CheckBoxHolder, and
 * clears them on unbind. Root is found again as a RelativeLayout, replacing the plain View the
 * base constructor stored, so this layout's root must be a RelativeLayout.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$CheckBoxHolder_ViewBinding<T extends WorkFlowAdapter.CheckBoxHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$CheckBoxHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The hint is fetched without a type check, so any View class satisfies it.
    target.requiredFieldHintView = Utils.findRequiredView(source, R.id.required_field_hint_view, "field 'requiredFieldHintView'");
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // target is kept locally because the base unbind nulls this.target and throws if it was
    // already cleared.
    WorkFlowAdapter.CheckBoxHolder target = this.target;
    super.unbind();

    target.root = null;
    target.title = null;
    target.requiredFieldHintView = null;
    target.checkView = null;
  }
}
