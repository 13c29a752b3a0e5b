/*
 * Looks up the five views of one workflow notification row by id in the inflated item view and
 * stores them in the holder's fields, then clears them again on unbind. Each lookup is required
 * and checked against the expected class. A layout that lacks one of these ids, or has a view of
 * another type at one of them, makes construction throw instead of leaving a null field for later.
 */
package com.melbevex.cloudoa.adapter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkflowNotificationAdapter$MyViewHolder_ViewBinding<T extends com.melbevex.cloudoa.adapter.message.WorkflowNotificationAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled in. Unbind sets it to null, which is how the binding records
   * that it has been cleared.
   */
  protected T target;

  @UiThread
  public WorkflowNotificationAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateView = null;
    target.iconView = null;
    target.titleView = null;
    target.contentView = null;
    target.cardView = null;

    this.target = null;
  }
}
