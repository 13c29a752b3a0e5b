/*
 * Connects the single-button row holder of the contact detail list to its title text, send button
 * and root view, and clears them again on unbind.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ContactDetailAdapter$ButtonHolder_ViewBinding<T extends ContactDetailAdapter.ButtonHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent or the view has the wrong class; root is taken as a
   * plain View.
   */
  @UiThread
  public ContactDetailAdapter$ButtonHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btSendMsg = Utils.findRequiredViewAsType(source, R.id.bt_send_msg, "field 'btSendMsg'", Button.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.btSendMsg = null;
    target.root = null;

    this.target = null;
  }
}
