/*
 * Binds the fragment's views from its inflated layout and clears them again. The constructor looks
 * up each required view by id, casts it to the field's type and assigns it onto the target. It
 * routes upload button clicks to onViewClicked. unbind nulls those fields, detaches the click
 * listener and drops the target, so it can run only once per binding.
 */
package com.melbevex.cloudoa.file.upload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class UploadFileFragment_ViewBinding<T extends UploadFileFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the upload button so unbind can remove the listener that refers back to the fragment.
   */
  private View view2131297026;

  @UiThread
  public UploadFileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with the quoted field and method names in the message.
    view = Utils.findRequiredView(source, R.id.upload_button, "field 'uploadButton' and method 'onViewClicked'");
    target.uploadButton = Utils.castView(view, R.id.upload_button, "field 'uploadButton'", Button.class);
    view2131297026 = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.dirNameView = Utils.findRequiredViewAsType(source, R.id.dir_name_view, "field 'dirNameView'", TextView.class);
    target.bottomFunctionView = Utils.findRequiredViewAsType(source, R.id.bottom_function_view, "field 'bottomFunctionView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after a failed bind, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uploadButton = null;
    target.dirNameView = null;
    target.bottomFunctionView = null;
    target.recyclerView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.rootView = null;

    // Detaching the listener stops the button from holding the fragment after its view is
    // destroyed.
    view2131297026.setOnClickListener(null);
    view2131297026 = null;

    this.target = null;
  }
}
