/*
 * Connects InputDialog to its layout. The title and the edit text are bound as fields. The cancel
 * and confirm text views are bound as fields too, and clicks on either go to onViewClicked with
 * the clicked view. unbind nulls the fields, removes both listeners and throws if called again.
 */
package com.melbevex.cloudoa.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class InputDialog_ViewBinding<T extends InputDialog> implements Unbinder {
  protected T target;

  private View view2131296374;

  private View view2131296425;

  @UiThread
  public InputDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
    // A missing id makes findRequiredViewAsType throw, and so does a view that is not an
    // AppCompatEditText.
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.content_edit_text, "field 'contentEditText'", AppCompatEditText.class);
    // Both clickable views share one handler, so onViewClicked must tell cancel from confirm by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.cancel_text_view, "field 'cancelTextView' and method 'onViewClicked'");
    target.cancelTextView = Utils.castView(view, R.id.cancel_text_view, "field 'cancelTextView'", AppCompatTextView.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_text_view, "field 'confirmTextView' and method 'onViewClicked'");
    target.confirmTextView = Utils.castView(view, R.id.confirm_text_view, "field 'confirmTextView'", AppCompatTextView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleTextView = null;
    target.contentEditText = null;
    target.cancelTextView = null;
    target.confirmTextView = null;

    // Removing the listeners drops the references from these views back to the target.
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;

    this.target = null;
  }
}
