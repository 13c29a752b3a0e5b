/*
 * Finds the create-group member holder's title, member count and nested list by id when
 * constructed and sets all three to null on unbind. Any of them missing, or of another view type,
 * makes construction fail with that field named in the message. A second unbind throws, because
 * the first call clears target.
 */
package com.melbevex.cloudoa.adapter.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class CreateGroupAdapter$UserHolder_ViewBinding<T extends CreateGroupAdapter.UserHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CreateGroupAdapter$UserHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userSize = Utils.findRequiredViewAsType(source, R.id.user_size, "field 'userSize'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.userSize = null;
    target.recyclerView = null;

    this.target = null;
  }
}
