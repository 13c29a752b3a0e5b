/*
 * Holds the three views of a department indicator row. The constructor looks each one up by id in
 * the row view, checks its type and stores it in the holder. unbind clears the holder's fields and
 * may run only once.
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

public class DeptIndicatorAdapter$IndicatorViewHolder_ViewBinding<T extends DeptIndicatorAdapter.IndicatorViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeptIndicatorAdapter$IndicatorViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if an id is absent, so a layout without root, text or
    // indicator fails here instead of leaving a null field for bind to hit later.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind fail on the check above.
    this.target = null;

    target.root = null;
    target.textView = null;
    target.indicator = null;
  }
}
