/*
 * Connects a NormalHolder to the six views of a normal settings row. The constructor finds each
 * view by id in the row view and stores it in the holder's field. unbind reverses that by nulling
 * every field and forgetting the holder, so the holder no longer holds the row's views.
 */
package com.melbevex.cloudoa.personal.set.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class SetAdapter$NormalHolder_ViewBinding<T extends SetAdapter.NormalHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SetAdapter$NormalHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has a different class, so the row layout must provide all six ids.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.image_views = Utils.findRequiredViewAsType(source, R.id.image_views, "field 'image_views'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.copyContent = Utils.findRequiredViewAsType(source, R.id.copy_content, "field 'copyContent'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.push_check = Utils.findRequiredViewAsType(source, R.id.push_check, "field 'push_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.image_views = null;
    target.titleView = null;
    target.copyContent = null;
    target.rootView = null;
    target.push_check = null;

    this.target = null;
  }
}
