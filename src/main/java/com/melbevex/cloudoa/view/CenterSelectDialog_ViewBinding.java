/*
 * Fills CenterSelectDialog's view fields from its inflated layout and wires three views to its
 * click handlers: the confirm button to onMakeSureViewClicked, and closeView and rootView to
 * onEmptyViewClicked. The dialog creates it through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package com.melbevex.cloudoa.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

/**
 * CenterSelectDialog_ViewBinding
 */
public class CenterSelectDialog_ViewBinding<T extends CenterSelectDialog> implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * Holds the confirm button so that unbind can remove its listener.
   */
  private View view2131296665;

  /**
   * Holds closeView so that unbind can remove its listener.
   */
  private View view2131296415;

  /**
   * Holds rootView, which has no field on the dialog and only a click handler.
   */
  private View view2131296828;

  @UiThread
  public CenterSelectDialog_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Throws if a required id is missing from the layout or the view has the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.selectsView = Utils.findRequiredViewAsType(source, R.id.selects_view, "field 'selectsView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.makeSureButton, "field 'makeSureButton' and method 'onMakeSureViewClicked'");
    target.makeSureButton = Utils.castView(view, R.id.makeSureButton, "field 'makeSureButton'", Button.class);
    view2131296665 = view;
    // Debounced, so a rapid second tap is ignored instead of confirming twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeSureViewClicked();
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.closeView, "field 'closeView' and method 'onEmptyViewClicked'");
    target.closeView = Utils.castView(view, R.id.closeView, "field 'closeView'", ImageView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onEmptyViewClicked'");
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.selectsView = null;
    target.makeSureButton = null;
    target.contentView = null;
    target.closeView = null;

    // Removing the listeners drops the views' references to the dialog.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;

    this.target = null;
  }
}
