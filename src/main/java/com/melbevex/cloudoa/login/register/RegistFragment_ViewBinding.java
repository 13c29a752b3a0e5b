/*
 * Looks up every child view the registration fragment needs from the inflated source view, casts
 * each to its widget type and writes it into the fragment's fields. Nine of those views also get a
 * click listener that forwards to the fragment's single onViewClicked handler. Each clickable view
 * is kept in a private field of this binder as well, because unbind() needs those exact views to
 * detach their listeners after it has cleared the fragment's fields. The constructor does all
 * binding in one pass on the UI thread, and unbind() undoes it and may run only once.
 */
package com.melbevex.cloudoa.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

/**
 * The type parameter lets any subclass of RegistFragment be bound by this same code, since only
 * fields reachable through RegistFragment are written.
 */
public class RegistFragment_ViewBinding<T extends RegistFragment> implements Unbinder {
  /**
   * The bound fragment; unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  protected T target;

  /**
   * Click-target views held only so unbind() can detach their listeners; each is the same object
   * that is also stored in the matching fragment field.
   */
  private View logoClickView;

  private View clearClickView;

  private View authNumClickView;

  private View dynamicClickView;

  private View policyClickView;

  private View nextClickView;

  private View registClickView;

  private View loginClickView;

  private View toLoginClickView;

  @UiThread
  public RegistFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For views that also get a click handler, the untyped view is fetched first so that one
    // reference can be cast into the field, stored for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.image_view_logo, "field 'image_view_logo' and method 'onViewClicked'");
    target.image_view_logo = Utils.castView(view, R.id.image_view_logo, "field 'image_view_logo'", ImageView.class);
    logoClickView = view;
    // The debouncing listener drops rapid repeat taps; every clickable view here forwards to the
    // same onViewClicked, so that handler has to tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only shown or typed into are fetched and cast in one step and get no
    // listener, so unbind() only has to null their fields.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.edtPhoneInputView = Utils.findRequiredViewAsType(source, R.id.edt_phone_input_view, "field 'edtPhoneInputView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtImgInputView = Utils.findRequiredViewAsType(source, R.id.edt_img_input_view, "field 'edtImgInputView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_img_auth_num, "field 'getImgAuthNum' and method 'onViewClicked'");
    target.getImgAuthNum = Utils.castView(view, R.id.get_img_auth_num, "field 'getImgAuthNum'", ImageView.class);
    authNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtShortInputView = Utils.findRequiredViewAsType(source, R.id.edt_short_input_view, "field 'edtShortInputView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_dynamic_text_view, "field 'getDynamicTextView' and method 'onViewClicked'");
    target.getDynamicTextView = Utils.castView(view, R.id.get_dynamic_text_view, "field 'getDynamicTextView'", TextView.class);
    dynamicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputContentView = Utils.findRequiredViewAsType(source, R.id.input_content_view, "field 'inputContentView'", LinearLayout.class);
    target.llEbtNameOk = Utils.findRequiredViewAsType(source, R.id.ll_ebtName_ok, "field 'llEbtNameOk'", LinearLayout.class);
    // topView stays a plain View; no cast is made, so any widget type with this ID is accepted.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.belowReal = Utils.findRequiredViewAsType(source, R.id.below_real, "field 'belowReal'", LinearLayout.class);
    // The checkbox gets no listener here; only the policy text view bound next is clickable.
    target.personalPrivacyPolicyCheckbox = Utils.findRequiredViewAsType(source, R.id.personal_privacy_policy_checkbox, "field 'personalPrivacyPolicyCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.personal_privacy_policy_view, "field 'personalPrivacyPolicyView' and method 'onViewClicked'");
    target.personalPrivacyPolicyView = Utils.castView(view, R.id.personal_privacy_policy_view, "field 'personalPrivacyPolicyView'", TextView.class);
    policyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_button, "field 'registButton' and method 'onViewClicked'");
    target.registButton = Utils.castView(view, R.id.regist_button, "field 'registButton'", Button.class);
    registClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.emptyHintView, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.stateContentView, "field 'stateContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.llLogoView = Utils.findRequiredViewAsType(source, R.id.ll_logo_view, "field 'llLogoView'", LinearLayout.class);
    target.llRegistNumView = Utils.findRequiredViewAsType(source, R.id.ll_regist_num_view, "field 'llRegistNumView'", LinearLayout.class);
    target.llRegistCompanyView = Utils.findRequiredViewAsType(source, R.id.ll_regist_company_view, "field 'llRegistCompanyView'", LinearLayout.class);
    target.llCompanyRegistSuccessView = Utils.findRequiredViewAsType(source, R.id.ll_company_regist_success_view, "field 'llCompanyRegistSuccessView'", LinearLayout.class);
    target.tvCompanyView = Utils.findRequiredViewAsType(source, R.id.tv_company_view, "field 'tvCompanyView'", TextView.class);
    // The ninth and last clickable view; its reference goes into toLoginClickView so unbind() can
    // detach it too.
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onViewClicked'");
    target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    toLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCompanyNameInputView = Utils.findRequiredViewAsType(source, R.id.edt_company_name_input_view, "field 'edtCompanyNameInputView'", EditText.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'tvEntName'", TextView.class);
    target.tvTs1 = Utils.findRequiredViewAsType(source, R.id.tv_ts_1, "field 'tvTs1'", TextView.class);
    target.tvTs2 = Utils.findRequiredViewAsType(source, R.id.tv_ts_2, "field 'tvTs2'", TextView.class);
    target.tvTs3 = Utils.findRequiredViewAsType(source, R.id.tv_ts_3, "field 'tvTs3'", TextView.class);
    target.tvTs4 = Utils.findRequiredViewAsType(source, R.id.tv_ts_4, "field 'tvTs4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the check below throw IllegalStateException on a second
    // call, before any already-null click view is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field means the fragment no longer points at the old view tree; fragment code
    // that reads these fields after unbind() will see null.
    target.image_view_logo = null;
    target.tvPageTitle = null;
    target.edtPhoneInputView = null;
    target.ivClear = null;
    target.edtImgInputView = null;
    target.getImgAuthNum = null;
    target.edtShortInputView = null;
    target.getDynamicTextView = null;
    target.inputContentView = null;
    target.llEbtNameOk = null;
    target.topView = null;
    target.belowReal = null;
    target.personalPrivacyPolicyCheckbox = null;
    target.personalPrivacyPolicyView = null;
    target.nextButton = null;
    target.registButton = null;
    target.loginButton = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.rootView = null;
    target.llLogoView = null;
    target.llRegistNumView = null;
    target.llRegistCompanyView = null;
    target.llCompanyRegistSuccessView = null;
    target.tvCompanyView = null;
    target.tvToLogin = null;
    target.edtCompanyNameInputView = null;
    target.tvEntName = null;
    target.tvTs1 = null;
    target.tvTs2 = null;
    target.tvTs3 = null;
    target.tvTs4 = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment if they outlive the binding.
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    authNumClickView.setOnClickListener(null);
    authNumClickView = null;
    dynamicClickView.setOnClickListener(null);
    dynamicClickView = null;
    policyClickView.setOnClickListener(null);
    policyClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    registClickView.setOnClickListener(null);
    registClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    toLoginClickView.setOnClickListener(null);
    toLoginClickView = null;

    // Clearing target last marks the binder as spent for the check at the top of this method.
    this.target = null;
  }
}
