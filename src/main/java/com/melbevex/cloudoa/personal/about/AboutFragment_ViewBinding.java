/*
 * Connects AboutFragment's fields to views in a given view tree and wires its click methods, then
 * undoes both in unbind. The constructor looks up each view by id, type-checks it, stores it in
 * the target's field, and for clickable rows attaches a debouncing listener that calls the
 * fragment's handler. The views that received listeners are also kept here so unbind can detach
 * them. After unbind the instance is spent, and a second call throws.
 */
package com.melbevex.cloudoa.personal.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class AboutFragment_ViewBinding<T extends AboutFragment> implements Unbinder {
  /**
   * Cleared to null at the end of unbind. A null target is what marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Each of these eight fields holds one view that got a click listener, one per
   * setOnClickListener call in the constructor, so unbind can remove exactly those listeners.
   */
  private View view2131296403;

  private View view2131297057;

  private View view2131296787;

  private View view2131296530;

  private View view2131296259;

  private View view2131296266;

  private View view2131296267;

  private View view2131296886;

  @UiThread
  public AboutFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // source or the view has another type, so a layout change shows up here rather than as a later
    // null.
    target.versionView = Utils.findRequiredViewAsType(source, R.id.version_view, "field 'versionView'", TextView.class);
    target.checkNewVersionTextView = Utils.findRequiredViewAsType(source, R.id.check_new_version_text_view, "field 'checkNewVersionTextView'", TextView.class);
    // Views with both a field and a handler are looked up once as a plain View. castView then
    // checks the type for the field, while the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.check_version_content, "field 'checkVersionContent' and method 'onCheckVersionClick'");
    target.checkVersionContent = Utils.castView(view, R.id.check_version_content, "field 'checkVersionContent'", RelativeLayout.class);
    view2131296403 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap starts the check once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckVersionClick();
      }
    });
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.logoView = Utils.findRequiredViewAsType(source, R.id.logo_view, "field 'logoView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_gzh_content_view, "field 'wechatGzhContentView' and method 'onWeChatGzh'");
    target.wechatGzhContentView = Utils.castView(view, R.id.wechat_gzh_content_view, "field 'wechatGzhContentView'", RelativeLayout.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeChatGzh();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_content_view, "field 'privacyPolicyContentView' and method 'onPrivacyPolicyClicked'");
    target.privacyPolicyContentView = Utils.castView(view, R.id.privacy_policy_content_view, "field 'privacyPolicyContentView'", RelativeLayout.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_view, "field 'feedbackView' and method 'onFeedbackClicked'");
    target.feedbackView = Utils.castView(view, R.id.feedback_view, "field 'feedbackView'", RelativeLayout.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackClicked();
      }
    });
    // The three rows below share onViewClicked and pass the clicked view through, so the fragment
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.Express_list_content_view, "field 'ExpressListContentView' and method 'onViewClicked'");
    target.ExpressListContentView = Utils.castView(view, R.id.Express_list_content_view, "field 'ExpressListContentView'", RelativeLayout.class);
    view2131296259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Shared_list_content_view, "field 'SharedListContentView' and method 'onViewClicked'");
    target.SharedListContentView = Utils.castView(view, R.id.Shared_list_content_view, "field 'SharedListContentView'", RelativeLayout.class);
    view2131296266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.System_permissions_content_view, "field 'SystemPermissionsContentView' and method 'onViewClicked'");
    target.SystemPermissionsContentView = Utils.castView(view, R.id.System_permissions_content_view, "field 'SystemPermissionsContentView'", RelativeLayout.class);
    view2131296267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // service_policy_content_view has no field on the fragment, so only its listener is set and
    // kept.
    view = Utils.findRequiredView(source, R.id.service_policy_content_view, "method 'onServicePolicyClicked'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServicePolicyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every field here is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All thirteen view fields are nulled so the fragment no longer holds views after its view is
    // destroyed.
    target.versionView = null;
    target.checkNewVersionTextView = null;
    target.checkVersionContent = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.logoView = null;
    target.wechatGzhContentView = null;
    target.privacyPolicyContentView = null;
    target.feedbackView = null;
    target.ExpressListContentView = null;
    target.SharedListContentView = null;
    target.SystemPermissionsContentView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment on a click.
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296259.setOnClickListener(null);
    view2131296259 = null;
    view2131296266.setOnClickListener(null);
    view2131296266 = null;
    view2131296267.setOnClickListener(null);
    view2131296267 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;

    // Set last, so the next unbind call hits the guard above.
    this.target = null;
  }
}
