/*
 * Connects the show-more/show-less row holder of the contact detail list to its title, arrow image
 * and root view; unbind releases them.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ContactDetailAdapter$ShowLessMoreHolder_ViewBinding<T extends ContactDetailAdapter.ShowLessMoreHolder> implements Unbinder {
  protected T target;

  /**
   * Both toggle states use this one holder class and so this one binding. Lookups throw on a
   * missing id or a wrong view class.
   */
  @UiThread
  public ContactDetailAdapter$ShowLessMoreHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice by throwing once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.arrow = null;
    target.root = null;

    this.target = null;
  }
}
