/*
 * Connects a call-log row holder to the views of its inflated row layout and later releases them.
 * The constructor looks up each view by its resource id under the given source view and stores it
 * in the matching holder field. unbind clears those same fields and drops the held target, so it
 * may run only once per binding.
 */
package com.melbevex.cloudoa.adapter.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class CallLogAdapter$PhoneHolder_ViewBinding<T extends CallLogAdapter.PhoneHolder> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws if the id is missing from source or the view is not of the named
   * class, so the row layout must contain all eleven ids.
   */
  @UiThread
  public CallLogAdapter$PhoneHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.phonePhoto = Utils.findRequiredViewAsType(source, R.id.phonePhoto, "field 'phonePhoto'", ImageView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.phoneDial = Utils.findRequiredViewAsType(source, R.id.phone_dial, "field 'phoneDial'", RelativeLayout.class);
    target.phoneData = Utils.findRequiredViewAsType(source, R.id.phoneData, "field 'phoneData'", TextView.class);
    target.phoneName = Utils.findRequiredViewAsType(source, R.id.phoneName, "field 'phoneName'", TextView.class);
    target.phoneState = Utils.findRequiredViewAsType(source, R.id.phoneStatu, "field 'phoneState'", ImageView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.phoneNick = Utils.findRequiredViewAsType(source, R.id.phoneNick, "field 'phoneNick'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.phoneInfo = Utils.findRequiredViewAsType(source, R.id.phoneInfo, "field 'phoneInfo'", RelativeLayout.class);
    // rootView is stored as a plain View, so it is found without a type check.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phonePhoto = null;
    target.rlPhoto = null;
    target.phoneDial = null;
    target.phoneData = null;
    target.phoneName = null;
    target.phoneState = null;
    target.phoneNum = null;
    target.phoneNick = null;
    target.tvDuration = null;
    target.phoneInfo = null;
    target.rootView = null;

    this.target = null;
  }
}
