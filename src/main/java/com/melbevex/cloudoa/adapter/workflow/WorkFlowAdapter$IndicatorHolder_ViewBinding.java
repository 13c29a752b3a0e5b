/*
 * Binds an IndicatorHolder's description text and right-hand text, after the base class binds
 * root. It nulls both on unbind. Both views must be TextViews.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$IndicatorHolder_ViewBinding<T extends WorkFlowAdapter.IndicatorHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$IndicatorHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description_view, "field 'descriptionView'", TextView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text_view, "field 'rightTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is kept in a local because the base unbind clears the field and throws on a second
    // call.
    WorkFlowAdapter.IndicatorHolder target = this.target;
    super.unbind();

    target.descriptionView = null;
    target.rightTextView = null;
  }
}
