/*
 * Wires ScanFragment to its inflated layout. The constructor finds each required view by id, casts
 * it to the field's type and assigns it, and attaches click listeners that call
 * onTakePhotoViewClicked or onViewClicked. A missing or wrongly typed view fails during
 * construction with a message naming the field. The four clickable views are kept so unbind can
 * remove their listeners, then null every field and clear the target; a second unbind throws.
 */
package com.melbevex.cloudoa.ocr.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ScanFragment_ViewBinding<T extends ScanFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View takePhotoClickedView;

  private View startScanClickedView;

  private View changeFileNameClickedView;

  private View seeDetailClickedView;

  @UiThread
  public ScanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view; views without click handling go straight through
    // findRequiredViewAsType.
    View view;
    view = Utils.findRequiredView(source, R.id.take_photo_view, "field 'takePhotoView' and method 'onTakePhotoViewClicked'");
    target.takePhotoView = Utils.castView(view, R.id.take_photo_view, "field 'takePhotoView'", Button.class);
    takePhotoClickedView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not open photo selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakePhotoViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_scan_view, "field 'startScanView' and method 'onViewClicked'");
    target.startScanView = Utils.castView(view, R.id.start_scan_view, "field 'startScanView'", Button.class);
    startScanClickedView = view;
    // Three views share onViewClicked, and each passes itself in so the fragment can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
    target.fileNameView = Utils.findRequiredViewAsType(source, R.id.file_name_view, "field 'fileNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_file_name, "field 'changeFileName' and method 'onViewClicked'");
    target.changeFileName = Utils.castView(view, R.id.change_file_name, "field 'changeFileName'", ImageView.class);
    changeFileNameClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_detail_view, "field 'seeDetailView' and method 'onViewClicked'");
    target.seeDetailView = Utils.castView(view, R.id.see_detail_view, "field 'seeDetailView'", TextView.class);
    seeDetailClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scanSuccessView = Utils.findRequiredViewAsType(source, R.id.scan_success_view, "field 'scanSuccessView'", LinearLayout.class);
    target.takePhotoRootView = Utils.findRequiredViewAsType(source, R.id.take_photo_root_view, "field 'takePhotoRootView'", LinearLayout.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against clearing twice, since the clicked-view fields below are already null after
    // the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any ScanFragment View method that touches these fields throws a
    // NullPointerException, which is why the fragment unsubscribes first.
    target.takePhotoView = null;
    target.startScanView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.rootView = null;
    target.showImageView = null;
    target.fileNameView = null;
    target.changeFileName = null;
    target.seeDetailView = null;
    target.scanSuccessView = null;
    target.takePhotoRootView = null;
    target.iconImageView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the fragment.
    takePhotoClickedView.setOnClickListener(null);
    takePhotoClickedView = null;
    startScanClickedView.setOnClickListener(null);
    startScanClickedView = null;
    changeFileNameClickedView.setOnClickListener(null);
    changeFileNameClickedView = null;
    seeDetailClickedView.setOnClickListener(null);
    seeDetailClickedView = null;

    // Cleared last, so a later unbind hits the guard above.
    this.target = null;
  }
}
