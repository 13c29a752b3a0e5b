/*
 * Drives the login screen as the passive view of a LoginContract presenter. Taps (Butter Knife
 * @OnClick), text changes (RxTextView) and the privacy checkbox go to mPresenter, and the
 * presenter calls back the View methods here to switch between code and password modes, enable
 * buttons, show a countdown, a loading state or alerts. The presenter must be set through
 * setPresenter before onCreateView, is subscribed in onViewCreated and unsubscribed in
 * onDestroyView. A global-layout listener scrolls the root view so the input area stays above the
 * soft keyboard. The backgroundHint flag decides whether onPause shows a background toast; in-app
 * navigation clears it.
 */
package com.melbevex.cloudoa.login.login;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.UrlConstants;
import com.melbevex.cloudoa.contacts.call.card.CallCardReceiver;
import com.melbevex.cloudoa.data.local.sp.utils.SystemSpUtils;
import com.melbevex.cloudoa.login.experience.ExperienceActivity;
import com.melbevex.cloudoa.login.register.RegistActivity;
import com.melbevex.cloudoa.login.register.RegistFragment;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.PushDeviceUtils;
import com.melbevex.cloudoa.utils.WebViewUtils;
import com.melbevex.cloudoa.view.dialog.LongTextDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;

public class LoginFragment extends BaseFragment implements LoginContract.View, LongTextDialog.PositiveDialogCallback, LongTextDialog.NegativeButtonClickCallback {
    @BindView(R.id.username_input_view)
    EditText usernameInputView;
    @BindView(R.id.password_input_view)
    EditText passwordInputView;
    @BindView(R.id.dynamic_login_text_hint)
    ImageView dynamicLoginTextHint;
    @BindView(R.id.dynamic_login_text)
    TextView dynamicLoginText;
    @BindView(R.id.goto_dynamic_login_view)
    RelativeLayout gotoDynamicLoginView;
    @BindView(R.id.password_login_text_hint)
    ImageView passwordLoginTextHint;
    @BindView(R.id.password_login_text)
    TextView passwordLoginText;
    @BindView(R.id.goto_password_login_view)
    RelativeLayout gotoPasswordLoginView;
    @BindView(R.id.username_clear_view)
    RelativeLayout usernameClearView;
    @BindView(R.id.password_show_hide_view)
    RelativeLayout passwordShowHideView;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_show_password)
    CheckBox ivShowPassword;
    @BindView(R.id.agree_privacy_policy_view)
    LinearLayout agreePrivacyPolicyView;
    @BindView(R.id.personal_privacy_policy_checkbox)
    CheckBox personalPrivacyPolicyCheckbox;
    @BindView(R.id.personal_privacy_policy_view)
    TextView personalPrivacyPolicyView;
    @BindView(R.id.experience_button)
    TextView experienceButton;
    @BindView(R.id.ll_verity_login)
    RelativeLayout llVerityLogin;
    @BindView(R.id.ll_pass_login)
    RelativeLayout llPassLogin;
    Unbinder unbinder;
    @BindView(R.id.get_dynamic_text_view)
    TextView getDynamicTextView;
    @BindView(R.id.registeredNow)
    TextView registeredNow;
    @BindView(R.id.root_view)
    FrameLayout rootView;
    @BindView(R.id.input_content_view)
    LinearLayout inputContentView;
    @BindView(R.id.forgetPWD)
    TextView forgetPWD;
    @BindView(R.id.pwd_real)
    RelativeLayout pwdReal;
    @BindView(R.id.input_real)
    RelativeLayout inputReal;
    @BindView(R.id.switch_linear)
    LinearLayout switchLinear;
    @BindView(R.id.back_linear)
    LinearLayout backLinear;
    @BindView(R.id.below_real)
    RelativeLayout belowReal;
    @BindView(R.id.below_linear)
    LinearLayout belowLinear;
    @BindView(R.id.auto_bootom_text)
    TextView autoBootomText;
    @BindView(R.id.auto_login_button)
    Button autoLoginButton;
    @BindView(R.id.other_login)
    TextView otherLogin;
    @BindView(R.id.username_phone)
    TextView usernamePhone;
    @BindView(R.id.username_image_hint)
    TextView usernameImageHint;
    @BindView(R.id.password_image_hint_image)
    ImageView passwordImageHintImage;
    @BindView(R.id.password_image_hint)
    RelativeLayout passwordImageHint;
    @BindView(R.id.again_apply)
    TextView againApply;
    @BindView(R.id.username_phone_real)
    LinearLayout usernamePhoneReal;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.password_right_content_view)
    RelativeLayout passwordRightContentView;
    RegistFragment registFragment;
    /**
     * Receiver for phone-state and outgoing-call broadcasts, registered on the fragment's context
     * after the user agrees to the policy dialog; null while none is registered.
     */
    private CallCardReceiver callCardReceiver;


    // 软键盘显示整个布局滚动的距离
    private int scrollHeight;
    // 输入区域在屏幕上的坐标
    int[] inputContentLocation;


    /**
     * Injected through setPresenter; initView's text-change subscriptions call it during
     * onCreateView, so it must be set before the view is created.
     */
    LoginContract.Presenter mPresenter;
    private LongTextDialog longTextDialog;
    /**
     * True while the fragment is resumed; cleared just before in-app navigation so the pause that
     * follows shows no toast.
     */
    private boolean backgroundHint;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        // Views are bound before initView, because initView reads and wires the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subscribed only after the views exist, so the presenter's first callbacks can update
        // them.
        mPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        backgroundHint = true;
    }

    @Override
    public void onPause() {
        // Only a pause not preceded by openNewActivity, registration, forgot-password, a policy
        // link or Back/Home in onKeyDown reaches this toast.
        if (backgroundHint) {
            ToastUtils.showShort(R.string.background_hint);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is unsubscribed before unbind, because after unbind the bound view fields
        // are null.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // The receiver was registered on getContext(), so it is unregisterred on that same
        // context; nulling it stops a second unregister.
        if (callCardReceiver != null) {
            getContext().unregisterReceiver(callCardReceiver);
            callCardReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setDynamicLoginState() {
        dynamicLoginText.setTextColor(ContextCompat.getColor(getContext(), R.color.one_level_text_color));
        dynamicLoginTextHint.setVisibility(View.GONE);
        passwordLoginText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text_color));
        passwordLoginTextHint.setVisibility(View.INVISIBLE);
        passwordInputView.setHint(R.string.input_auth_code_hint);
        passwordImageHintImage.setImageResource(R.drawable.img_login_dynamic);
        getDynamicTextView.setVisibility(View.VISIBLE);
        passwordShowHideView.setVisibility(View.GONE);
        passwordInputView.setText("");
        passwordInputView.setInputType(InputType.TYPE_CLASS_TEXT);
        passwordInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    @Override
    public void setPasswordLoginState() {
        dynamicLoginText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text_color));
        dynamicLoginTextHint.setVisibility(View.INVISIBLE);
        passwordLoginText.setTextColor(ContextCompat.getColor(getContext(), R.color.one_level_text_color));
        passwordLoginTextHint.setVisibility(View.VISIBLE);
        passwordInputView.setHint(R.string.hint_input_password);
        passwordImageHintImage.setImageResource(R.drawable.img_login_pwd_un);
        getDynamicTextView.setVisibility(View.GONE);
        passwordShowHideView.setVisibility(View.VISIBLE);
        passwordInputView.setText("");
        ivShowPassword.setChecked(false);
        passwordInputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

    }

    @Override
    public void setNormalLogin() {
        // Switches to the manual login layout; any exception thrown while changing layout params,
        // such as a ClassCastException when a parent is not a LinearLayout, is caught and ignored
        // here.
        try {
            changeXmlWeight();

        } catch (Exception e) {
        }
    }

    @Override
    public void setVerificationCodeButtonClickable(boolean clickable) {
        // Restores the label that setDynamicCountdown replaced; the colour shows whether the
        // button can be tapped.
        getDynamicTextView.setText(R.string.get_auth_code);
        getDynamicTextView.setClickable(clickable);
        getDynamicTextView.setTextColor(ActivityCompat.getColor(getContext(), clickable ? R.color.theme_blue_color : R.color.gray_blue_text_color));
    }

    @Override
    public void setDynamicCountdown(String number) {
        // Shows the remaining countdown in place of the label and blocks taps;
        // setVerificationCodeButtonClickable ends this state.
        getDynamicTextView.setTextColor(ActivityCompat.getColor(getContext(), R.color.gray_text_color));
        getDynamicTextView.setText(number);
        getDynamicTextView.setClickable(false);
    }

    @Override
    public void setAutoPhone(String phone) {
        usernamePhone.setText(phone);
    }

    @Override
    public String getAccount() {
        // Trimmed, like getAutoAccount and getPasswordContent, so surrounding spaces never reach
        // the presenter.
        return usernameInputView.getText().toString().trim();
    }

    @Override
    public String getAutoAccount() {
        return usernamePhone.getText().toString().trim();
    }

    @Override
    public String getPasswordContent() {
        return passwordInputView.getText().toString().trim();
    }

    @Override
    public void setLoginButtonState(boolean clickable) {
        loginButton.setClickable(clickable);
        // Only clickability and background change; the button stays enabled and visible in both
        // states.
        loginButton.setBackgroundResource(clickable ? R.drawable.contact_detail_button : R.drawable.contact_detail_button_gray);
    }

    @Override
    public void setLoginAutoButtonState(boolean clickable) {
        autoLoginButton.setClickable(clickable);
        autoLoginButton.setBackgroundResource(clickable ? R.drawable.contact_detail_button : R.drawable.contact_detail_button_gray);
    }

    @Override
    public void openNewActivity(Intent target) {
        // Cleared first so the pause caused by the new activity shows no background toast.
        backgroundHint = false;
        startActivity(target);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public void setPrivacyPolicyBoxState(boolean checked) {
        personalPrivacyPolicyCheckbox.setChecked(checked);
    }

    @Override
    public boolean getPrivacyPolicyBoxState() {
        return personalPrivacyPolicyCheckbox.isChecked();
    }

    @Override
    public void showPrivacyPolicy(boolean boxState) {
        // Builds the agreement text with four clickable titles: each service-agreement span calls
        // showLongTextDialog(0) and each privacy span calls showLongTextDialog(1). The empty
        // updateDrawState overrides skip ClickableSpan's default link colour and underline, so the
        // colour set by setForegroundColor stays.
        int themeBlue = ColorUtils.getColor(R.color.theme_blue_color);
        SpannableStringBuilder userAgreementPrivacyPolicy = SpanUtils.with(null)
                .append("请您务必审慎阅读、充分理解")
                .append("《服务协议》").setForegroundColor(themeBlue)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }

                    @Override
                    public void onClick(View widget) {
                        showLongTextDialog(0);
                    }
                })
                .append("和").append("《隐私政策》").setForegroundColor(themeBlue)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }

                    @Override
                    public void onClick(View widget) {
                        showLongTextDialog(1);
                    }
                })
                .append("各条款您可以在“关于云OA-服务协议/隐私政策”中查看、变更、删除个人信息并管理你的授权。")
                .appendLine().appendLine()
                .append("您可阅读").append("《服务协议》").setForegroundColor(themeBlue)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }

                    @Override
                    public void onClick(View widget) {
                        showLongTextDialog(0);
                    }
                })
                .append("和").append("《隐私政策》").setForegroundColor(themeBlue)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }

                    @Override
                    public void onClick(View widget) {
                        showLongTextDialog(1);
                    }
                })
                .append("了解详细信息。如您同意，请点击“同意”开始接受我们的服务。").create();

        // With the box already checked, the dialog offers "agree", which registers the call
        // receiver, or "cancel and exit", which finishes every activity. With it unchecked,
        // "agree" checks the box; cancelling opens a confirmation whose callback reopens this
        // dialog with false.
        if (boxState) {
            DialogUtils.alertSpannedDialog(getContext(), false, "《服务协议》和《隐私政策》",
                    userAgreementPrivacyPolicy, true, "同意", true, "取消并退出", new DialogUtils.AlertMakeSureDialogCallback() {
                        @RequiresApi(api = Build.VERSION_CODES.Q)
                        @Override
                        public void onPositiveButtonClick() {
                            // 注册来电广播监听
                            registerCardViewBroadcastReceiver();
                        }
                    }, new DialogUtils.NegativeButtonClickCallback() {
                        @Override
                        public void onNegativeButtonClick() {
                            MyApplication.getInstance().finishAllActivity();
                        }
                    });
        } else {
            DialogUtils.alertSpannedDialog(getContext(), false, "《服务协议》和《隐私政策》",
                    userAgreementPrivacyPolicy, true, "同意", true, "取消", () -> personalPrivacyPolicyCheckbox.setChecked(true),
                    () -> DialogUtils.alertMakeSureDialog(getContext(),
                            "若不同意，则无法继续登录注册哦！", null, () -> {
                                showPrivacyPolicy(false);
                            }));
        }
    }

    /**
     * Each call unregisters any previous receiver, creates a new CallCardReceiver, registers it on
     * the fragment's context, and stores it in callCardReceiver.
     */
    public void registerCardViewBroadcastReceiver() {
        /**
         * 动态注册广播接受者
         */
        if (callCardReceiver != null) {
            getContext().unregisterReceiver(callCardReceiver);
        }
        callCardReceiver = new CallCardReceiver();
        IntentFilter filter = new IntentFilter();
        // 注册一个action
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        // Both actions share one filter, so a single receiver instance handles incoming call state
        // and outgoing calls.
        getContext().registerReceiver(callCardReceiver, filter);
    }

    @Override
    public void showAlertHint(String content) {
        DialogUtils.alertMakeSureDialog(getContext(), content);
    }

    @Override
    public void hideSoftInput() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public void showLoadingView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        // The null check lets this run even after unbind has cleared the bound fields.
        if (stateContentView != null) stateContentView.setVisibility(View.GONE);
    }

    @OnClick(R.id.goto_dynamic_login_view)
    public void onGotoDynamicLoginViewClicked() {
        mPresenter.checkDynamicLoginState();
    }

    @OnClick(R.id.goto_password_login_view)
    public void onGotoPasswordLoginViewClicked() {
        mPresenter.checkPasswordLoginState();
    }

    @OnClick(R.id.password_show_hide_view)
    public void onPasswordShowHideViewClicked() {
        // The checkbox is flipped first, and its new state picks the input type. setInputType can
        // move the cursor, so each branch puts it back at the end of the text.
        ivShowPassword.setChecked(!ivShowPassword.isChecked());
        if (ivShowPassword.isChecked()) {
            passwordInputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordInputView.setSelection(passwordInputView.getText().length());
        } else {
            passwordInputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordInputView.setSelection(passwordInputView.getText().length());
        }
    }

    @OnClick(R.id.username_clear_view)
    public void onUsernameClearViewClicked() {
        usernameInputView.setText("");
    }

    @OnClick(R.id.login_button)
    public void login() {
        // Sends the same trimmed values that getAccount and getPasswordContent return.
        mPresenter.login(usernameInputView.getText().toString().trim(),
                passwordInputView.getText().toString().trim());
    }

    @OnClick(R.id.experience_button)
    public void onExperienceButtonClick() {
        startActivity(new Intent(getContext(), ExperienceActivity.class));
    }

    @OnClick(R.id.get_dynamic_text_view)
    public void getVerificationCode() {
        mPresenter.getDynamicCode();
    }

    /**
     * Not a framework callback; it runs only if the hosting code forwards key events to it. Back
     * or Home clears backgroundHint, so leaving with these keys shows no toast.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_HOME == keyCode) {
            backgroundHint = false;
        }
    }

    private void initView() {


        // The screen starts in verification-code mode, with the password-login switch hidden and
        // the register link shown.
        llPassLogin.setVisibility(View.GONE);
        registeredNow.setVisibility(View.VISIBLE);

        setDynamicLoginState();
        initSoftKeyboard();


        // RxTextView.textChanges emits the current text on subscribe, so each presenter callback
        // first runs here, inside onCreateView. The first and third subscriptions recheck
        // manual-login input; the second rechecks the one-tap phone number.
        RxTextView.textChanges(usernameInputView).subscribe(charSequence -> mPresenter.disposeContentChanged());
        RxTextView.textChanges(usernamePhone).subscribe(charSequence -> mPresenter.disposeContentChangedText());
        RxTextView.textChanges(passwordInputView).subscribe(charSequence -> mPresenter.disposeContentChanged());
        // The listener also fires on programmatic setChecked, so setPrivacyPolicyBoxState and the
        // dialog callbacks trigger it too. Each change is saved. On a check without prior message
        // consent, a dialog asks first: accepting starts push, saves consent and requests
        // auto-login info; declining saves false and has the presenter uncheck the box.
        personalPrivacyPolicyCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SystemSpUtils utils = new SystemSpUtils(getViewContext());
            utils.setLoginPersonPrivacyPolicyAgree(isChecked);

            if (isChecked) {
                if (!utils.getAppMsgAgree()) {
                    DialogUtils.alertMakeSureDialog(getViewContext(), StringUtils.getString(R.string.auto_login_title),
                            StringUtils.getString(R.string.auto_login_hint), new DialogUtils.AlertMakeSureDialogCallback() {
                                @Override
                                public void onPositiveButtonClick() {
                                    PushDeviceUtils.INSTANCE.initSDKPush();
                                    utils.setAppMsgAgree(true);
                                    mPresenter.getAutoLoginMsg(personalPrivacyPolicyCheckbox.isChecked());
                                }
                            }, new DialogUtils.NegativeButtonClickCallback() {
                                @Override
                                public void onNegativeButtonClick() {
                                    ToastUtils.showShort(R.string.auto_login_agree);
                                    utils.setAppMsgAgree(false);
                                    mPresenter.setPrivacyPolicyBox(false);
                                }
                            });
                } else {
                    PushDeviceUtils.INSTANCE.initSDKPush();
                    mPresenter.getAutoLoginMsg(personalPrivacyPolicyCheckbox.isChecked());
                }
            }
            // Runs on every change, checked or unchecked, so both login buttons are re-evaluated
            // against the new consent.
            mPresenter.disposeContentChanged();
            mPresenter.disposeContentChangedText();
        });
    }

    /**
     * 初始化软键盘弹出状态监听，横线滚动到输入框粘贴处
     */
    private void initSoftKeyboard() {

        // 软键盘弹出推动布局
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Runs on every layout pass of the window, including those caused by the keyboard
            // opening or closing.
            Rect rect = new Rect();
            // 获取根View的可见区域
            rootView.getWindowVisibleDisplayFrame(rect);
            // 获取输入区域的屏幕坐标
            if (inputContentLocation == null) {
                // Captured once, at the first layout before any scroll, so later scrolling does
                // not shift the reference position.
                inputContentLocation = new int[2];
                inputContentView.getLocationOnScreen(inputContentLocation);
            }

            int rootViewHeight = rootView.getRootView().getHeight();
            // 除去底部虚拟按键高度，剩下的一般为键盘高度
            int keyboardHeight = rootViewHeight - rect.bottom;
            // The previous target is kept as the start of the animation, since scrollHeight is
            // overwritten below.
            int tempScrollHeight = scrollHeight;
            // 超过虚拟按键高度时视为软键盘已弹出
            if (keyboardHeight > getResources().getDimensionPixelSize(
                    getResources().getIdentifier("navigation_bar_height", "dimen", "android"))) {
                // Continuing the example: input top 900 plus height 500 gives bottom 1400; visible
                // bottom 1920 - 820 = 1100; scrollHeight = 1400 - 1100 = 300, enough to lift the
                // input area's bottom edge to the keyboard's top.
                scrollHeight = (inputContentLocation[1] + inputContentView.getHeight()) - (rootViewHeight - keyboardHeight);
                // Returns early when already scrolled to the target, so repeated layout passes do
                // not restart the animation.
                if (rootView.getScrollY() == scrollHeight) return;
                scrollToPos(tempScrollHeight, scrollHeight);
            } else {
                // Keyboard closed: animate from the last target back to 0, but only if the view is
                // actually scrolled.
                if (rootView.getScrollY() != 0) scrollToPos(tempScrollHeight, 0);
                scrollHeight = 0;
            }
        });
    }

    /**
     * Animates rootView's vertical scroll from from to to over 250 ms, calling scrollTo on each
     * frame.
     */
    private void scrollToPos(int from, int to) {
        ValueAnimator editAreaYAnimator = ValueAnimator.ofInt(from, to);
        editAreaYAnimator.setDuration(250);
        editAreaYAnimator.addUpdateListener(animation -> rootView.scrollTo(0, (int) animation.getAnimatedValue()));
        editAreaYAnimator.start();
    }

    @Override
    public void onPositiveButtonClick() {
        longTextDialog.dismiss();
        personalPrivacyPolicyCheckbox.setChecked(true);
    }

    @Override
    public void onNegativeButtonClick() {
        // A refusal only warns; confirming dismisses the long-text dialog if there is one, and the
        // box stays unchanged.
        DialogUtils.alertMakeSureDialog(getContext(),
                "若不同意，则无法继续登录注册哦！", () -> {
                    if (longTextDialog != null) longTextDialog.dismiss();
                });
    }


    @OnClick(R.id.registeredNow)
    public void onRegisteredNowClicked() {
        // The host activity is finished after starting registration, so Back from registration
        // does not return to it.
        backgroundHint = false;
        startActivity(new Intent(getViewContext(), RegistActivity.class));
        getActivity().finish();
    }

    @OnClick(R.id.personal_privacy_policy_view)
    public void onPrivacyPolicyClicked() {
        // The current checkbox state picks the dialog variant: checked offers agree or exit,
        // unchecked offers agree or cancel.
        showPrivacyPolicy(personalPrivacyPolicyCheckbox.isChecked());
    }

    @OnClick(R.id.forgetPWD)
    public void onForgetPWDClicked() {
        backgroundHint = false;
        WebViewUtils.openUrl(UrlConstants.FORGET_PWD_URL, true);
    }

    private void showLongTextDialog(int type) {
        // Cleared first because opening the web view pauses this fragment. Type 0 opens the
        // service agreement page, 1 the privacy page, and any other value opens nothing.
        backgroundHint = false;
        switch (type) {
            case 0:
                WebViewUtils.openUrlByAndroidWebView(UrlConstants.SERVE_URL);
                break;
            case 1:
                WebViewUtils.openUrlByAndroidWebView(UrlConstants.PRIVACY_URL);
                break;
        }
    }

    /**
     * 自动登录及登录方式切换
     *
     * @param view View
     */
    @OnClick({R.id.again_apply, R.id.auto_login_button, R.id.back_linear, R.id.other_login})
    public void onViewClicked(View view) {
        // again_apply asks for auto-login info again with the current consent. auto_login_button
        // calls checkAutoLogin and then autoLoginToken, in that order. back_linear restores
        // one-tap mode: weights back to 1:1, phone number and auto-login controls shown, manual
        // fields hidden. other_login switches to the manual layout.
        switch (view.getId()) {
            case R.id.again_apply:
                mPresenter.getAutoLoginMsg(personalPrivacyPolicyCheckbox.isChecked());

                break;
            case R.id.auto_login_button:
                mPresenter.checkAutoLogin();
                mPresenter.autoLoginToken();

                break;
            case R.id.back_linear:
                changeXmlWeightBack();
                usernamePhoneReal.setVisibility(View.VISIBLE);
                otherLogin.setVisibility(View.VISIBLE);
                autoBootomText.setVisibility(View.VISIBLE);
                autoLoginButton.setVisibility(View.VISIBLE);

                switchLinear.setVisibility(View.GONE);
                inputReal.setVisibility(View.GONE);
                pwdReal.setVisibility(View.GONE);
                forgetPWD.setVisibility(View.GONE);
                loginButton.setVisibility(View.GONE);
                backLinear.setVisibility(View.GONE);

                break;
            case R.id.other_login:
                changeXmlWeights();
                break;
        }
    }


    /**
     * 登陆方式布局调整
     */
    private void changeXmlWeights() {
        LinearLayout.LayoutParams contentViewLp = (LinearLayout.LayoutParams) inputContentView.getLayoutParams();
        // Input area weight 2 against belowReal weight 1: when these are the only weighted
        // children, the input area gets two thirds of the shared space.
        contentViewLp.weight = 2.0f;
        inputContentView.setLayoutParams(contentViewLp);

        LinearLayout.LayoutParams belowRealLp = (LinearLayout.LayoutParams) belowReal.getLayoutParams();
        belowRealLp.weight = 1.0f;
        belowReal.setLayoutParams(belowRealLp);

        // Gives the same visibilities as changeXmlWeight, only in a different order; the
        // forgot-password link stays hidden in both.
        usernamePhoneReal.setVisibility(View.GONE);
        otherLogin.setVisibility(View.GONE);
        autoBootomText.setVisibility(View.GONE);
        autoLoginButton.setVisibility(View.GONE);
        switchLinear.setVisibility(View.VISIBLE);
        inputReal.setVisibility(View.VISIBLE);
        pwdReal.setVisibility(View.VISIBLE);
        forgetPWD.setVisibility(View.GONE);
        loginButton.setVisibility(View.VISIBLE);
        backLinear.setVisibility(View.VISIBLE);

    }

    /**
     * 切换为普通登录布局
     */
    private void changeXmlWeight() {
        LinearLayout.LayoutParams contentViewLp = (LinearLayout.LayoutParams) inputContentView.getLayoutParams();
        contentViewLp.weight = 2.0f;
        inputContentView.setLayoutParams(contentViewLp);

        LinearLayout.LayoutParams belowRealLp = (LinearLayout.LayoutParams) belowReal.getLayoutParams();
        belowRealLp.weight = 1.0f;
        belowReal.setLayoutParams(belowRealLp);

        usernamePhoneReal.setVisibility(View.GONE);
        otherLogin.setVisibility(View.GONE);
        autoBootomText.setVisibility(View.GONE);
        autoLoginButton.setVisibility(View.GONE);
        switchLinear.setVisibility(View.VISIBLE);
        inputReal.setVisibility(View.VISIBLE);
        backLinear.setVisibility(View.VISIBLE);
        pwdReal.setVisibility(View.VISIBLE);
        forgetPWD.setVisibility(View.GONE);
        loginButton.setVisibility(View.VISIBLE);
    }


    private void changeXmlWeightBack() {
        LinearLayout.LayoutParams contentViewLp = (LinearLayout.LayoutParams) inputContentView.getLayoutParams();
        // Only the input area's weight changes back, to 1; belowReal stays at 1, and the caller
        // handles visibility.
        contentViewLp.weight = 1.0f;
        inputContentView.setLayoutParams(contentViewLp);

        LinearLayout.LayoutParams belowRealLp = (LinearLayout.LayoutParams) belowReal.getLayoutParams();
        belowRealLp.weight = 1.0f;
        belowReal.setLayoutParams(belowRealLp);
    }
}
