/*
 * Connects the two-button row holder of the contact detail list to its title, its two buttons and
 * its root, and clears them on unbind.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ContactDetailAdapter$TwoButtonHolder_ViewBinding<T extends ContactDetailAdapter.TwoButtonHolder> implements Unbinder {
  protected T target;

  /**
   * Both buttons are looked up as TextView, and root must be a LinearLayout; a missing id or
   * another class makes the lookup throw. The send-message id is shared with the single-button
   * row, where the same id must be a Button instead.
   */
  @UiThread
  public ContactDetailAdapter$TwoButtonHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btSendMsg = Utils.findRequiredViewAsType(source, R.id.bt_send_msg, "field 'btSendMsg'", TextView.class);
    target.callPhoneButton = Utils.findRequiredViewAsType(source, R.id.callPhoneButton, "field 'callPhoneButton'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.btSendMsg = null;
    target.callPhoneButton = null;
    target.root = null;

    this.target = null;
  }
}
