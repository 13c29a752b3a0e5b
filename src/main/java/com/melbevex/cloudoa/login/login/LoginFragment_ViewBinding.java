/*
 * Binds the login fragment's layout views to its fields and sends their clicks to its handler
 * methods, using ButterKnife. The constructor looks up each view by id under the source view and
 * stores it on the target. For fourteen clickable views it also attaches a debouncing listener
 * that calls a fragment method, and it keeps its own reference to each of those views. unbind
 * undoes all of this: it nulls every target field, detaches each listener through the kept
 * references, then clears target, so a second call fails.
 */
package com.melbevex.cloudoa.login.login;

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
 * The type parameter lets the same binding serve LoginFragment or a subclass of it, and target is
 * protected, so a subclass binding can read it.
 */
public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; unbind checks this field for null to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Each ...Ref field holds a clickable view as it was found, separate from the fragment's own
   * field. unbind can therefore still detach the listener after the target fields are nulled, or
   * after the fragment has reassigned them.
   */
  private View usernameClearViewRef;

  private View passwordShowHideViewRef;

  private View getDynamicTextViewRef;

  private View gotoDynamicLoginViewRef;

  private View gotoPasswordLoginViewRef;

  private View loginButtonRef;

  private View experienceButtonRef;

  private View personalPrivacyPolicyViewRef;

  private View forgetPWDRef;

  private View registeredNowRef;

  private View otherLoginRef;

  /**
   * This and the next two references belong to views whose listeners, like the other-login one,
   * all call the shared onViewClicked handler.
   */
  private View autoLoginButtonRef;

  private View backLinearRef;

  private View againApplyRef;

  /**
   * Must be called on the main thread, with source being the inflated view that contains every id
   * below. Each lookup throws as soon as an id is missing or has the wrong view type. Fields
   * assigned before the failing lookup stay set on the target.
   */
  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step. The quoted description only
    // names the field in the error raised when the id is absent or the type does not match.
    target.dynamicLoginText = Utils.findRequiredViewAsType(source, R.id.dynamic_login_text, "field 'dynamicLoginText'", TextView.class);
    target.passwordLoginText = Utils.findRequiredViewAsType(source, R.id.password_login_text, "field 'passwordLoginText'", TextView.class);
    target.usernameImageHint = Utils.findRequiredViewAsType(source, R.id.username_image_hint, "field 'usernameImageHint'", TextView.class);
    target.usernameInputView = Utils.findRequiredViewAsType(source, R.id.username_input_view, "field 'usernameInputView'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // A single local variable is reused for every clickable view, so each block below must assign
    // it before it registers a listener.
    View view;
    // Clickable views are found as a plain View first, because that raw View gets the listener and
    // is kept in a Ref field. castView then checks the type separately before the field is
    // assigned, and the description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.username_clear_view, "field 'usernameClearView' and method 'onUsernameClearViewClicked'");
    target.usernameClearView = Utils.castView(view, R.id.username_clear_view, "field 'usernameClearView'", RelativeLayout.class);
    // The reference is kept before the listener is attached, so unbind can reach this same View
    // object later.
    usernameClearViewRef = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled. A fast double tap on the clear control therefore calls
    // onUsernameClearViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsernameClearViewClicked();
      }
    });
    target.passwordImageHint = Utils.findRequiredViewAsType(source, R.id.password_image_hint, "field 'passwordImageHint'", RelativeLayout.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.password_input_view, "field 'passwordInputView'", EditText.class);
    target.ivShowPassword = Utils.findRequiredViewAsType(source, R.id.iv_show_password, "field 'ivShowPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.password_show_hide_view, "field 'passwordShowHideView' and method 'onPasswordShowHideViewClicked'");
    target.passwordShowHideView = Utils.castView(view, R.id.password_show_hide_view, "field 'passwordShowHideView'", RelativeLayout.class);
    passwordShowHideViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordShowHideViewClicked();
      }
    });
    target.dynamicLoginTextHint = Utils.findRequiredViewAsType(source, R.id.dynamic_login_text_hint, "field 'dynamicLoginTextHint'", ImageView.class);
    target.passwordLoginTextHint = Utils.findRequiredViewAsType(source, R.id.password_login_text_hint, "field 'passwordLoginTextHint'", ImageView.class);
    target.passwordImageHintImage = Utils.findRequiredViewAsType(source, R.id.password_image_hint_image, "field 'passwordImageHintImage'", ImageView.class);
    // The code-request handler is debounced like the rest, which keeps a quick double tap from
    // calling getVerificationCode twice in a row.
    view = Utils.findRequiredView(source, R.id.get_dynamic_text_view, "field 'getDynamicTextView' and method 'getVerificationCode'");
    target.getDynamicTextView = Utils.castView(view, R.id.get_dynamic_text_view, "field 'getDynamicTextView'", TextView.class);
    getDynamicTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode();
      }
    });
    target.passwordRightContentView = Utils.findRequiredViewAsType(source, R.id.password_right_content_view, "field 'passwordRightContentView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.goto_dynamic_login_view, "field 'gotoDynamicLoginView' and method 'onGotoDynamicLoginViewClicked'");
    target.gotoDynamicLoginView = Utils.castView(view, R.id.goto_dynamic_login_view, "field 'gotoDynamicLoginView'", RelativeLayout.class);
    gotoDynamicLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoDynamicLoginViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_password_login_view, "field 'gotoPasswordLoginView' and method 'onGotoPasswordLoginViewClicked'");
    target.gotoPasswordLoginView = Utils.castView(view, R.id.goto_password_login_view, "field 'gotoPasswordLoginView'", RelativeLayout.class);
    gotoPasswordLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoPasswordLoginViewClicked();
      }
    });
    // The login button is stored on the fragment as a Button field, while its raw View goes to
    // loginButtonRef for listener cleanup.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonRef = view;
    // Because of the debounce, two quick taps on the login button lead to a single login() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.inputContentView = Utils.findRequiredViewAsType(source, R.id.input_content_view, "field 'inputContentView'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.experience_button, "field 'experienceButton' and method 'onExperienceButtonClick'");
    target.experienceButton = Utils.castView(view, R.id.experience_button, "field 'experienceButton'", TextView.class);
    experienceButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExperienceButtonClick();
      }
    });
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.personalPrivacyPolicyCheckbox = Utils.findRequiredViewAsType(source, R.id.personal_privacy_policy_checkbox, "field 'personalPrivacyPolicyCheckbox'", CheckBox.class);
    target.agreePrivacyPolicyView = Utils.findRequiredViewAsType(source, R.id.agree_privacy_policy_view, "field 'agreePrivacyPolicyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_privacy_policy_view, "field 'personalPrivacyPolicyView' and method 'onPrivacyPolicyClicked'");
    target.personalPrivacyPolicyView = Utils.castView(view, R.id.personal_privacy_policy_view, "field 'personalPrivacyPolicyView'", TextView.class);
    personalPrivacyPolicyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPWD, "field 'forgetPWD' and method 'onForgetPWDClicked'");
    target.forgetPWD = Utils.castView(view, R.id.forgetPWD, "field 'forgetPWD'", TextView.class);
    forgetPWDRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPWDClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.registeredNow, "field 'registeredNow' and method 'onRegisteredNowClicked'");
    target.registeredNow = Utils.castView(view, R.id.registeredNow, "field 'registeredNow'", TextView.class);
    registeredNowRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisteredNowClicked();
      }
    });
    target.switchLinear = Utils.findRequiredViewAsType(source, R.id.switch_linear, "field 'switchLinear'", LinearLayout.class);
    target.usernamePhone = Utils.findRequiredViewAsType(source, R.id.username_phone, "field 'usernamePhone'", TextView.class);
    target.pwdReal = Utils.findRequiredViewAsType(source, R.id.pwd_real, "field 'pwdReal'", RelativeLayout.class);
    // The other-login control is the first of four views whose clicks all go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.other_login, "field 'otherLogin' and method 'onViewClicked'");
    target.otherLogin = Utils.castView(view, R.id.other_login, "field 'otherLogin'", TextView.class);
    otherLoginRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the no-argument handlers above, this one passes the clicked view itself. Since
        // four views share the method, the fragment has to tell them apart from this argument.
        target.onViewClicked(p0);
      }
    });
    target.autoBootomText = Utils.findRequiredViewAsType(source, R.id.auto_bootom_text, "field 'autoBootomText'", TextView.class);
    target.inputReal = Utils.findRequiredViewAsType(source, R.id.input_real, "field 'inputReal'", RelativeLayout.class);
    target.belowLinear = Utils.findRequiredViewAsType(source, R.id.below_linear, "field 'belowLinear'", LinearLayout.class);
    target.usernamePhoneReal = Utils.findRequiredViewAsType(source, R.id.username_phone_real, "field 'usernamePhoneReal'", LinearLayout.class);
    // The auto-login button goes to the same onViewClicked handler, so adding a case here means
    // changing the branching in that shared method.
    view = Utils.findRequiredView(source, R.id.auto_login_button, "field 'autoLoginButton' and method 'onViewClicked'");
    target.autoLoginButton = Utils.castView(view, R.id.auto_login_button, "field 'autoLoginButton'", Button.class);
    autoLoginButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.belowReal = Utils.findRequiredViewAsType(source, R.id.below_real, "field 'belowReal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_linear, "field 'backLinear' and method 'onViewClicked'");
    target.backLinear = Utils.castView(view, R.id.back_linear, "field 'backLinear'", LinearLayout.class);
    backLinearRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.again_apply, "field 'againApply' and method 'onViewClicked'");
    target.againApply = Utils.castView(view, R.id.again_apply, "field 'againApply'", TextView.class);
    againApplyRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two lookups have no click handler. Lookup order only decides which missing id is
    // reported first when several are absent.
    target.llVerityLogin = Utils.findRequiredViewAsType(source, R.id.ll_verity_login, "field 'llVerityLogin'", RelativeLayout.class);
    target.llPassLogin = Utils.findRequiredViewAsType(source, R.id.ll_pass_login, "field 'llPassLogin'", RelativeLayout.class);
  }

  /**
   * Must be called at most once, after the constructor, and on the same fragment's binding. It
   * nulls the view fields first, then removes the listeners, and finally drops the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method use the target while this.target is still set, and clear that
    // field only at the very end.
    T target = this.target;
    // target is null only after a completed unbind, so a second call throws here before it touches
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All forty-three view fields on the fragment are cleared, so the fragment no longer
    // references the destroyed views. Code that reads these fields after unbind sees null.
    target.dynamicLoginText = null;
    target.passwordLoginText = null;
    target.usernameImageHint = null;
    target.usernameInputView = null;
    target.ivClear = null;
    target.usernameClearView = null;
    target.passwordImageHint = null;
    target.passwordInputView = null;
    target.ivShowPassword = null;
    target.passwordShowHideView = null;
    target.dynamicLoginTextHint = null;
    target.passwordLoginTextHint = null;
    target.passwordImageHintImage = null;
    target.getDynamicTextView = null;
    target.passwordRightContentView = null;
    target.gotoDynamicLoginView = null;
    target.gotoPasswordLoginView = null;
    target.loginButton = null;
    target.inputContentView = null;
    target.rootView = null;
    target.experienceButton = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.personalPrivacyPolicyCheckbox = null;
    target.agreePrivacyPolicyView = null;
    target.personalPrivacyPolicyView = null;
    target.forgetPWD = null;
    target.registeredNow = null;
    target.switchLinear = null;
    target.usernamePhone = null;
    target.pwdReal = null;
    target.otherLogin = null;
    target.autoBootomText = null;
    target.inputReal = null;
    target.belowLinear = null;
    target.usernamePhoneReal = null;
    target.autoLoginButton = null;
    target.belowReal = null;
    target.backLinear = null;
    target.againApply = null;
    target.llVerityLogin = null;
    target.llPassLogin = null;

    // Each listener captures the target fragment. Setting the listener to null drops the view's
    // link to the fragment, and a later click on a view that is still alive no longer calls a
    // handler on an unbound fragment.
    usernameClearViewRef.setOnClickListener(null);
    // The binding's own reference is cleared after detaching, so this object no longer holds the
    // view either.
    usernameClearViewRef = null;
    passwordShowHideViewRef.setOnClickListener(null);
    passwordShowHideViewRef = null;
    getDynamicTextViewRef.setOnClickListener(null);
    getDynamicTextViewRef = null;
    gotoDynamicLoginViewRef.setOnClickListener(null);
    gotoDynamicLoginViewRef = null;
    gotoPasswordLoginViewRef.setOnClickListener(null);
    gotoPasswordLoginViewRef = null;
    loginButtonRef.setOnClickListener(null);
    loginButtonRef = null;
    experienceButtonRef.setOnClickListener(null);
    experienceButtonRef = null;
    personalPrivacyPolicyViewRef.setOnClickListener(null);
    personalPrivacyPolicyViewRef = null;
    forgetPWDRef.setOnClickListener(null);
    forgetPWDRef = null;
    registeredNowRef.setOnClickListener(null);
    registeredNowRef = null;
    // The three shared-handler views after this one are detached the same way, one by one, with no
    // loop over the references.
    otherLoginRef.setOnClickListener(null);
    otherLoginRef = null;
    autoLoginButtonRef.setOnClickListener(null);
    autoLoginButtonRef = null;
    backLinearRef.setOnClickListener(null);
    backLinearRef = null;
    againApplyRef.setOnClickListener(null);
    againApplyRef = null;

    // Cleared last. This null is exactly what the guard at the top of unbind checks on a repeated
    // call.
    this.target = null;
  }
}
