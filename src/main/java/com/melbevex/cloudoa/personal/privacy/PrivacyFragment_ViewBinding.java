/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes taps on
 * reset_nexus_view to onResetClicked. The constructor fills every field at once and throws if a
 * required view is missing or has another type. unbind reverses all of this exactly once.
 */
package com.melbevex.cloudoa.personal.privacy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

/**
 * Holds the bound fragment only until unbind, so a null target means the bindings are already
 * cleared.
 */
public class PrivacyFragment_ViewBinding<T extends PrivacyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set in the constructor.
   */
  private View resetNexusView;

  @UiThread
  public PrivacyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The string names the field in the exception message if the view is absent or of the wrong
    // class.
    target.loadingHintView = Utils.findRequiredViewAsType(source,
        R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source,
        R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source,
        R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source,
        R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.privacyCheckboxView = Utils.findRequiredViewAsType(source,
        R.id.privacy_checkbox_view, "field 'privacyCheckboxView'", CheckBox.class);
    target.payrollCheckboxView = Utils.findRequiredViewAsType(source,
        R.id.payroll_checkbox_view, "field 'payrollCheckboxView'", CheckBox.class);
    target.addressCheckboxView = Utils.findRequiredViewAsType(source,
        R.id.address_checkbox_view, "field 'addressCheckboxView'", CheckBox.class);
    target.oaCheckboxView = Utils.findRequiredViewAsType(source,
        R.id.oa_checkbox_view, "field 'oaCheckboxView'", CheckBox.class);
    target.personCheckboxView = Utils.findRequiredViewAsType(source,
        R.id.person_checkbox_view, "field 'personCheckboxView'", CheckBox.class);
    target.contentView = Utils.findRequiredViewAsType(source,
        R.id.content_view, "field 'contentView'", LinearLayout.class);
    View view;
    // The reset view needs no field in the fragment. It is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.reset_nexus_view, "method 'onResetClicked'");
    resetNexusView = view;
    // The debouncing listener drops a tap that arrives right after another one, so a quick double
    // tap cannot open verification twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.rootView = null;
    target.privacyCheckboxView = null;
    target.payrollCheckboxView = null;
    target.addressCheckboxView = null;
    target.oaCheckboxView = null;
    target.personCheckboxView = null;
    target.contentView = null;

    // Removing the listener stops the view from keeping a reference to the fragment after the
    // bindings are cleared.
    resetNexusView.setOnClickListener(null);
    resetNexusView = null;

    // Clearing the target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
