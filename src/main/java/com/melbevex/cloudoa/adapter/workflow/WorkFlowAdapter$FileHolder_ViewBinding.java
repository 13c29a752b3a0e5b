/*
 * Binds a file row's root, title, required-field hint and nested RecyclerView into a FileHolder,
 * and releases them on unbind. Root is looked up a second time as a LinearLayout, replacing the
 * untyped value from the base constructor.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$FileHolder_ViewBinding<T extends WorkFlowAdapter.FileHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$FileHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The hint is untyped, so any View with this id is accepted.
    target.requiredFieldHintView = Utils.findRequiredView(source, R.id.required_field_hint_view, "field 'requiredFieldHintView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is captured before the base unbind nulls this.target. The base clears root as well,
    // so the null assignment below repeats it harmlessly.
    WorkFlowAdapter.FileHolder target = this.target;
    super.unbind();

    target.root = null;
    target.title = null;
    target.requiredFieldHintView = null;
    target.recyclerView = null;
  }
}
