/*
 * Connects CallCardView's annotated fields to child views of the inflated layout and wires the
 * close button to closeView. The constructor looks up each view by id and fails if one is missing
 * or has another type. unbind later nulls those fields, detaches the click listener and clears the
 * target, so it may run only once.
 */
package com.melbevex.cloudoa.contacts.call.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class CallCardView_ViewBinding<T extends CallCardView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on the close view.
   */
  private View view2131296417;

  @UiThread
  public CallCardView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_view, "field 'closeView' and method 'closeView'");
    target.closeView = Utils.castView(view, R.id.close_view, "field 'closeView'", ImageView.class);
    view2131296417 = view;
    // Debounced so that rapid repeated taps trigger closeView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeView();
      }
    });
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.callTimeView = Utils.findRequiredViewAsType(source, R.id.call_time_view, "field 'callTimeView'", TextView.class);
    target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number_view, "field 'phoneNumberView'", TextView.class);
    target.beforeCallTime = Utils.findRequiredViewAsType(source, R.id.before_call_time, "field 'beforeCallTime'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.positionView = Utils.findRequiredViewAsType(source, R.id.position_view, "field 'positionView'", TextView.class);
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.company_name_view, "field 'companyNameView'", TextView.class);
    target.addCallView = Utils.findRequiredViewAsType(source, R.id.add_call_view, "field 'addCallView'", ImageView.class);
    target.departmentNameView = Utils.findRequiredViewAsType(source, R.id.department_name_view, "field 'departmentNameView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeView = null;
    target.photoView = null;
    target.callTimeView = null;
    target.phoneNumberView = null;
    target.beforeCallTime = null;
    target.nameView = null;
    target.positionView = null;
    target.companyNameView = null;
    target.addCallView = null;
    target.departmentNameView = null;

    // Removing the listener stops further taps from reaching the target once its fields are gone.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;

    this.target = null;
  }
}
