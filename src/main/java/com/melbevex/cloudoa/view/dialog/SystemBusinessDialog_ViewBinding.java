/*
 * Wires a SystemBusinessDialog to its layout. The constructor looks up six views by id in source
 * and stores them in the target's fields. It also gives three of those views click listeners that
 * all forward to target.onViewClicked. unbind undoes this work: it nulls the target's view fields,
 * detaches the listeners and drops the target, so afterwards the binding holds no view references.
 */
package com.melbevex.cloudoa.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class SystemBusinessDialog_ViewBinding<T extends SystemBusinessDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener, since the button field on the target is cleared
   * separately.
   */
  private View contentButtonClickable;

  private View emptyButtonClickable;

  private View closeTvClickable;

  @UiThread
  public SystemBusinessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view has another type, so a layout missing any of these views fails during binding
    // rather than later.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
    target.imageContentView = Utils.findRequiredViewAsType(source, R.id.image_content_view, "field 'imageContentView'", AppCompatImageView.class);
    target.contentTextText = Utils.findRequiredViewAsType(source, R.id.content_text_text, "field 'contentTextText'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.content_button, "field 'contentButton' and method 'onViewClicked'");
    target.contentButton = Utils.castView(view, R.id.content_button, "field 'contentButton'", Button.class);
    contentButtonClickable = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled. All three clickable views share the same handler, which tells them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'emptyButton' and method 'onViewClicked'");
    target.emptyButton = Utils.castView(view, R.id.empty_button, "field 'emptyButton'", Button.class);
    emptyButtonClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onViewClicked'");
    target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", TextView.class);
    closeTvClickable = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.imageContentView = null;
    target.contentTextText = null;
    target.contentButton = null;
    target.emptyButton = null;
    target.closeTv = null;

    contentButtonClickable.setOnClickListener(null);
    contentButtonClickable = null;
    emptyButtonClickable.setOnClickListener(null);
    emptyButtonClickable = null;
    closeTvClickable.setOnClickListener(null);
    closeTvClickable = null;

    this.target = null;
  }
}
