/*
 * Binds a FileShowHolder's title, nested RecyclerView and empty_content TextView, after the base
 * class binds root. It clears them on unbind. No required-field hint is looked up for this holder.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$FileShowHolder_ViewBinding<T extends WorkFlowAdapter.FileShowHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$FileShowHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field name keeps its underscore, and the error description quotes it the same way.
    target.empty_content = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'empty_content'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read first, because super.unbind() leaves this.target null.
    WorkFlowAdapter.FileShowHolder target = this.target;
    super.unbind();

    target.title = null;
    target.recyclerView = null;
    target.empty_content = null;
  }
}
