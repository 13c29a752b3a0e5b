/*
 * Holds the three views of a recovery row: time text, size text and the root layout. The
 * constructor looks each one up by id in the row view, checks its type and stores it in the
 * holder. unbind clears those fields and may run only once.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class RecoverAdapter$RecoverHolder_ViewBinding<T extends RecoverAdapter.RecoverHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecoverAdapter$RecoverHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes these ButterKnife lookups throw while the
    // holder is being built.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.size_view, "field 'sizeView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes any later unbind throw.
    this.target = null;

    target.timeView = null;
    target.sizeView = null;
    target.rootView = null;
  }
}
