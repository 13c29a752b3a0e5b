/*
 * Binds six views of an HTML content row into an HtmlContentHolder: the RelativeLayout root,
 * title, required-field hint, indicator icon, content text and the content container. It nulls all
 * six on unbind. Root is looked up again with a type, replacing the base class's plain View. Every
 * lookup is required, so any missing id or wrong class stops construction.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$HtmlContentHolder_ViewBinding<T extends WorkFlowAdapter.HtmlContentHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$HtmlContentHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Unlike the Date, Default and Input holders, the hint here must be a TextView.
    target.requiredFieldHintView = Utils.findRequiredViewAsType(source, R.id.required_field_hint_view, "field 'requiredFieldHintView'", TextView.class);
    target.indicatorIcon = Utils.findRequiredViewAsType(source, R.id.indicatorIcon, "field 'indicatorIcon'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
    target.contentRootView = Utils.findRequiredViewAsType(source, R.id.contentRootView, "field 'contentRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is captured before the base unbind clears the shared reference and root.
    WorkFlowAdapter.HtmlContentHolder target = this.target;
    super.unbind();

    target.root = null;
    target.title = null;
    target.requiredFieldHintView = null;
    target.indicatorIcon = null;
    target.contentView = null;
    target.contentRootView = null;
  }
}
