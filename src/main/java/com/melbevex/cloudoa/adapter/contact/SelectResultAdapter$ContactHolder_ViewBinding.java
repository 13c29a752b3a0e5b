/*
 * Holds the photo, name and delete-area views of a selected-result row. The constructor looks each
 * one up by id in the row view, checks its type and stores it in the holder. unbind clears those
 * fields and may run only once.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class SelectResultAdapter$ContactHolder_ViewBinding<T extends SelectResultAdapter.ContactHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectResultAdapter$ContactHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws on a missing id or a wrong view type, so layout mismatches
    // fail when the holder is built.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After target is nulled, a second unbind throws instead of clearing the fields again.
    this.target = null;

    target.photoView = null;
    target.tvName = null;
    target.rlDelete = null;
  }
}
