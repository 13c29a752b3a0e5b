/*
 * Binds ShareDialog's list and root views from the inflated layout and routes clicks on the root
 * view to onBackgroundClicked, which closes the dialog. unbind clears both fields and the
 * listener, and a second unbind throws.
 */
package com.melbevex.cloudoa.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the root view so unbind can detach its click listener.
   */
  private View view2131296829;

  @UiThread
  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onBackgroundClicked'");
    target.rootView = Utils.castView(view, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    view2131296829 = view;
    // The debouncing listener drops a tap that comes right after another, so quick repeated taps
    // on the backdrop call onBackgroundClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackgroundClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentView = null;
    target.rootView = null;

    view2131296829.setOnClickListener(null);
    view2131296829 = null;

    this.target = null;
  }
}
