/*
 * Connects a LongTextDialog to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the dialog's fields and wires the cancel and confirm views to the dialog's
 * shared click handler. unbind reverses all of this and may run only once; a second call throws
 * because the target has been cleared.
 */
package com.melbevex.cloudoa.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class LongTextDialog_ViewBinding<T extends LongTextDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the cancel view; the next field does the
   * same for the confirm view.
   */
  private View view2131296374;

  private View view2131296425;

  @UiThread
  public LongTextDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, with the quoted field name in the
    // message, rather than later as a null view.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
    target.contentTextText = Utils.findRequiredViewAsType(source, R.id.content_text_text, "field 'contentTextText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_text_view, "field 'cancelTextView' and method 'onViewClicked'");
    target.cancelTextView = Utils.castView(view, R.id.cancel_text_view, "field 'cancelTextView'", AppCompatTextView.class);
    view2131296374 = view;
    // Both buttons call the same onViewClicked, which picks the action by view id; the debouncing
    // listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_text_view, "field 'confirmTextView' and method 'onViewClicked'");
    target.confirmTextView = Utils.castView(view, R.id.confirm_text_view, "field 'confirmTextView'", AppCompatTextView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.indicatorLine = Utils.findRequiredView(source, R.id.indicator_line, "field 'indicatorLine'");
    target.buttonLineView = Utils.findRequiredView(source, R.id.button_line_view, "field 'buttonLineView'");
    target.buttonContentView = Utils.findRequiredViewAsType(source, R.id.button_content_view, "field 'buttonContentView'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since this.target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.contentTextText = null;
    target.cancelTextView = null;
    target.confirmTextView = null;
    target.indicatorLine = null;
    target.buttonLineView = null;
    target.buttonContentView = null;

    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;

    this.target = null;
  }
}
