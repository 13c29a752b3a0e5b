/*
 * Binds a CreateAdapter.UserViewHolder's title, user count text and nested RecyclerView to the
 * views of the user row. It sets them back to null on unbind, which can run only once per binding.
 */
package com.melbevex.cloudoa.adapter.conference.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class CreateAdapter$UserViewHolder_ViewBinding<T extends CreateAdapter.UserViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CreateAdapter$UserViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userSize = Utils.findRequiredViewAsType(source, R.id.user_size, "field 'userSize'", TextView.class);
    // The nested list is found by its id and checked to be a RecyclerView, and a missing id throws
    // naming the field recyclerView.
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
