/*
 * Connects the title-and-content row holder of the contact detail list to its views, and clears
 * them on unbind so the holder stops referencing them.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ContactDetailAdapter$NormalViewHolder_ViewBinding<T extends ContactDetailAdapter.NormalViewHolder> implements Unbinder {
  protected T target;

  /**
   * The content view must be an AppCompatTextView and the title a TextView, or the lookup throws;
   * root needs no type.
   */
  @UiThread
  public ContactDetailAdapter$NormalViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.content = null;
    target.root = null;

    this.target = null;
  }
}
