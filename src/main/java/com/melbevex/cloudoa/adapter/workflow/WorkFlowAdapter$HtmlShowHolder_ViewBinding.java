/*
 * Binds an HtmlShowHolder's title and RelativeLayout content container, alongside the untyped root
 * from the base class, and clears both on unbind. It has fewer fields than HtmlContentHolder: no
 * hint, icon or content text.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$HtmlShowHolder_ViewBinding<T extends WorkFlowAdapter.HtmlShowHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$HtmlShowHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentRootView = Utils.findRequiredViewAsType(source, R.id.contentRootView, "field 'contentRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind() nulls this.target.
    WorkFlowAdapter.HtmlShowHolder target = this.target;
    super.unbind();

    target.title = null;
    target.contentRootView = null;
  }
}
