/*
 * Holds the five views of a phone contact row: photo, position text, name, phone and letter
 * indicator. The constructor looks each one up by id in the row view, checks its type and stores
 * it in the holder. unbind clears all five fields and may run only once.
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

public class PhoneContactsAdapter$ViewHolder_ViewBinding<T extends PhoneContactsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PhoneContactsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is missing or the view has another type, so a
    // mismatched row layout fails when the holder is built.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the exception above rather than a silent
    // second pass.
    this.target = null;

    target.photo = null;
    target.tvPosition = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIndicator = null;
  }
}
