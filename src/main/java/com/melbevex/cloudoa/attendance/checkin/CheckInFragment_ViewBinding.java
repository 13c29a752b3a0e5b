/*
 * Wires CheckInFragment's fourteen annotated view fields to views of its layout by id, attaches
 * three click listeners, and undoes all of it on unbind. The constructor looks each view up in
 * source and fails on a missing or wrongly typed view. The fine-tuning text, the check-in button
 * and the refresh image also get debounced click listeners that call the fragment's handlers.
 * Those three views are kept in fields so that unbind can detach their listeners after clearing
 * the fragment's references.
 */
package com.melbevex.cloudoa.attendance.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.melbevex.cloudoa.utils.waterMark.WaterMarkView;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class CheckInFragment_ViewBinding<T extends CheckInFragment> implements Unbinder {
  protected T target;

  /**
   * The fine-tuning view, kept so unbind can remove its click listener.
   */
  private View view2131296541;

  /**
   * The check-in button, kept for the same reason.
   */
  private View view2131296400;

  /**
   * The refresh image, kept for the same reason.
   */
  private View view2131296810;

  @UiThread
  public CheckInFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
    target.entNameView = Utils.findRequiredViewAsType(source, R.id.ent_name_view, "field 'entNameView'", TextView.class);
    target.checkInSizeContentView = Utils.findRequiredViewAsType(source, R.id.check_in_size_content_view, "field 'checkInSizeContentView'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // findRequiredView and castView split the lookup from the type check, so the same view can be
    // both stored and given a listener; the description names both the field and the method for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.fine_tuning_view, "field 'fineTuningView' and method 'onFineTuningClicked'");
    target.fineTuningView = Utils.castView(view, R.id.fine_tuning_view, "field 'fineTuningView'", TextView.class);
    view2131296541 = view;
    // ButterKnife's debouncing listener drops clicks that come in right after one it has just
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFineTuningClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_in_button, "field 'checkInButton' and method 'onCheckInClicked'");
    target.checkInButton = Utils.castView(view, R.id.check_in_button, "field 'checkInButton'", Button.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckInClicked();
      }
    });
    target.fieldHintView = Utils.findRequiredViewAsType(source, R.id.field_hint_view, "field 'fieldHintView'", TextView.class);
    target.locationNameView = Utils.findRequiredViewAsType(source, R.id.location_name_view, "field 'locationNameView'", TextView.class);
    target.wm = Utils.findRequiredViewAsType(source, R.id.wm, "field 'wm'", WaterMarkView.class);
    view = Utils.findRequiredView(source, R.id.resfsh_image, "field 'resfshImage' and method 'onViewClicked'");
    target.resfshImage = Utils.castView(view, R.id.resfsh_image, "field 'resfshImage'", ImageView.class);
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.resfshProcress = Utils.findRequiredViewAsType(source, R.id.resfsh_procress, "field 'resfshProcress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.timeView = null;
    target.entNameView = null;
    target.checkInSizeContentView = null;
    target.mapView = null;
    target.fineTuningView = null;
    target.checkInButton = null;
    target.fieldHintView = null;
    target.locationNameView = null;
    target.wm = null;
    target.resfshImage = null;
    target.resfshProcress = null;

    // Listeners are removed so these views no longer hold listeners that reference the fragment.
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;

    this.target = null;
  }
}
