/*
 * Looks up the card holder's title text and its nested grid list in the inflated card and stores
 * them on the holder. Unbind clears both and then the target, so a second unbind throws.
 */
package com.melbevex.cloudoa.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class OACardAdapter$ViewHolder_ViewBinding<T extends OACardAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OACardAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    // The nested list must be a RecyclerView, because the holder sets its layout manager and
    // adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
