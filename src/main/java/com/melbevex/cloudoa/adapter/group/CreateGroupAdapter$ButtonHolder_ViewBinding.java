/*
 * Finds the create-group button holder's button by id when constructed and sets the field to null
 * on unbind. A missing or wrongly typed view makes construction fail with the field named. A
 * second unbind throws, because the first call clears target.
 */
package com.melbevex.cloudoa.adapter.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class CreateGroupAdapter$ButtonHolder_ViewBinding<T extends CreateGroupAdapter.ButtonHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CreateGroupAdapter$ButtonHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.buttonView = Utils.findRequiredViewAsType(source, R.id.button_view, "field 'buttonView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonView = null;

    this.target = null;
  }
}
