/*
 * Binds TakeVideoFragment's view fields and click handlers to its inflated layout and releases
 * them again. The constructor finds each required view by id, casts it to the field's type and
 * assigns it to the target. It also wires the complete and close buttons to onCompleteClicked and
 * onCloseButtonClicked. Those two button views are kept here so unbind can remove their listeners
 * after clearing the target's fields and the target itself.
 */
package com.melbevex.cloudoa.function.video.take;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.view.customize.TakeVideoButton;

public class TakeVideoFragment_ViewBinding<T extends TakeVideoFragment> implements Unbinder {
  protected T target;

  private View view2131296422;

  private View view2131296413;

  @UiThread
  public TakeVideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    // The record button is bound as the custom TakeVideoButton type, so a missing view, or a view
    // of another type, makes binding fail with an exception.
    target.takeVideoButton = Utils.findRequiredViewAsType(source, R.id.takeVideoButton, "field 'takeVideoButton'", TakeVideoButton.class);
    // The complete button is looked up once, then cast for the field and used as the click source.
    view = Utils.findRequiredView(source, R.id.completeButton, "field 'completeButton' and method 'onCompleteClicked'");
    target.completeButton = Utils.castView(view, R.id.completeButton, "field 'completeButton'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompleteClicked();
      }
    });
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    // The close button has only a handler, so it is held just in view2131296413 until unbind
    // clears it.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.surfaceView = null;
    target.rootView = null;
    target.takeVideoButton = null;
    target.completeButton = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;

    // Clearing the listeners drops the references they hold to the fragment.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;

    this.target = null;
  }
}
