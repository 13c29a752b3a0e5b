/*
 * Binds a FunctionAdapter.LeftTextViewHolder's icon, title and root layout to the views of one
 * inflated item. On unbind it nulls those fields and forgets the holder.
 */
package com.melbevex.cloudoa.adapter.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class FunctionAdapter$LeftTextViewHolder_ViewBinding<T extends FunctionAdapter.LeftTextViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FunctionAdapter$LeftTextViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws if source has no view with the id or the view is not of the given class,
    // and it names the field in the message.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: target is null only after an earlier call has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.titleView = null;
    target.rootView = null;

    this.target = null;
  }
}
