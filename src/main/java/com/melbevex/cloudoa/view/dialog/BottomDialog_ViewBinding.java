/*
 * Connects BottomDialog to its inflated layout. The constructor fills selectContentView and routes
 * clicks on root_view to onBackgroundClicked, and unbind undoes both. The target is held until
 * unbind, which may run only once.
 */
package com.melbevex.cloudoa.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class BottomDialog_ViewBinding<T extends BottomDialog> implements Unbinder {
  protected T target;

  private View view2131296829;

  @UiThread
  public BottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.selectContentView = Utils.findRequiredViewAsType(source, R.id.select_content_view, "field 'selectContentView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onBackgroundClicked'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.selectContentView = null;

    view2131296829.setOnClickListener(null);
    view2131296829 = null;

    this.target = null;
  }
}
