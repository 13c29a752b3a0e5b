/*
 * Connects BusinessDialog to its layout. Three display views are assigned as fields, and three
 * clickable views are both assigned as fields and routed to onViewClicked. The clicked view is
 * passed in, so the target must tell contentButton, emptyButton and closeTv apart by that view.
 * unbind clears every field and listener and can run only once.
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

public class BusinessDialog_ViewBinding<T extends BusinessDialog> implements Unbinder {
  protected T target;

  private View view2131296432;

  private View view2131296504;

  private View view2131296416;

  @UiThread
  public BusinessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
    target.imageContentView = Utils.findRequiredViewAsType(source, R.id.image_content_view, "field 'imageContentView'", AppCompatImageView.class);
    target.contentTextText = Utils.findRequiredViewAsType(source, R.id.content_text_text, "field 'contentTextText'", AppCompatTextView.class);
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // found view is not a Button, so the layout and the field types must match.
    view = Utils.findRequiredView(source, R.id.content_button, "field 'contentButton' and method 'onViewClicked'");
    target.contentButton = Utils.castView(view, R.id.content_button, "field 'contentButton'", Button.class);
    // The view is kept separately so that unbind can remove its listener after the target field
    // has been cleared.
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'emptyButton' and method 'onViewClicked'");
    target.emptyButton = Utils.castView(view, R.id.empty_button, "field 'emptyButton'", Button.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onViewClicked'");
    target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", TextView.class);
    view2131296416 = view;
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
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleTextView = null;
    target.imageContentView = null;
    target.contentTextText = null;
    target.contentButton = null;
    target.emptyButton = null;
    target.closeTv = null;

    // Clearing the listeners stops these views from holding the anonymous listeners that reference
    // the target.
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;

    this.target = null;
  }
}
