/*
 * Finds the create-group name holder's text field by id when constructed and sets it to null on
 * unbind. A missing or wrongly typed view makes construction fail with the field named. A second
 * unbind throws, because the first call clears target.
 */
package com.melbevex.cloudoa.adapter.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class CreateGroupAdapter$NameHolder_ViewBinding<T extends CreateGroupAdapter.NameHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CreateGroupAdapter$NameHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEdit = null;

    this.target = null;
  }
}
