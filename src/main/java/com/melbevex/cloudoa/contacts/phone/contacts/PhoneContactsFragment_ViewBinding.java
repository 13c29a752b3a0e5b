/*
 * Binds and releases PhoneContactsFragment's view fields. The constructor looks up each field's
 * view by id in the inflated layout and casts it to the field's type. unbind nulls every field and
 * then clears target. The fragment keeps this object as its Unbinder and calls unbind from
 * onDestroyView, after which the view fields must not be used.
 */
package com.melbevex.cloudoa.contacts.phone.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class PhoneContactsFragment_ViewBinding<T extends PhoneContactsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PhoneContactsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view has a different type,
    // naming the field in the message. A mismatched layout therefore fails at bind time rather
    // than at first use.
    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'loginProgress'", ProgressBar.class);
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.search_input_view, "field 'searchInputView'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.searchMagnifierView = Utils.findRequiredViewAsType(source, R.id.search_magnifier_view, "field 'searchMagnifierView'", ImageView.class);
    target.searchMicView = Utils.findRequiredViewAsType(source, R.id.search_mic_view, "field 'searchMicView'", ImageView.class);
    target.searchContentView = Utils.findRequiredViewAsType(source, R.id.search_content_view, "field 'searchContentView'", RelativeLayout.class);
    target.searchRootView = Utils.findRequiredViewAsType(source, R.id.search_root_view, "field 'searchRootView'", RelativeLayout.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.loginProgress = null;
    target.searchInputView = null;
    target.listview = null;
    target.searchMagnifierView = null;
    target.searchMicView = null;
    target.searchContentView = null;
    target.searchRootView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;

    // Clearing target drops the reference to the fragment and marks this binding as used up.
    this.target = null;
  }
}
