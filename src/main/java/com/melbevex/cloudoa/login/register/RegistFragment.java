/*
 * Drives a multi-step company registration screen as the view half of RegistContract, with network
 * work left to the presenter. The first step collects a phone number, an image captcha and an SMS
 * code, and checks them locally. The "next" tap asks the presenter for the account's companies,
 * which come back through showSuccessDataView with dataType 1. That switches to the create-company
 * step, whose button asks the presenter to register, and dataType 2 then shows the success panel
 * with a login button. A global-layout listener scrolls the root view so the input block stays
 * above the soft keyboard.
 */
package com.melbevex.cloudoa.login.register;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.IpConstants;
import com.melbevex.cloudoa.config.UrlConstants;
import com.melbevex.cloudoa.dto.CompanyResp;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.StringStrUtils;
import com.melbevex.cloudoa.utils.WebViewUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册页面
 */

public class RegistFragment extends BaseFragment implements RegistContract.View {
    @BindView(R.id.image_view_logo)
    ImageView image_view_logo;
    @BindView(R.id.ll_logo_view)
    LinearLayout llLogoView;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_company_view)
    TextView tvCompanyView;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.ll_ebtName_ok)
    LinearLayout llEbtNameOk;
    @BindView(R.id.below_real)
    LinearLayout belowReal;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_ent_name)
    TextView tvEntName;
    @BindView(R.id.input_content_view)
    LinearLayout inputContentView;
    @BindView(R.id.edt_img_input_view)
    EditText edtImgInputView;
    @BindView(R.id.tv_ts_2)
    TextView tvTs2;
    @BindView(R.id.get_img_auth_num)
    ImageView getImgAuthNum;
    @BindView(R.id.edt_short_input_view)
    EditText edtShortInputView;
    @BindView(R.id.tv_ts_3)
    TextView tvTs3;
    @BindView(R.id.get_dynamic_text_view)
    TextView getDynamicTextView;
    @BindView(R.id.personal_privacy_policy_view)
    TextView personalPrivacyPolicyView;
    @BindView(R.id.personal_privacy_policy_checkbox)
    CheckBox personalPrivacyPolicyCheckbox;
    @BindView(R.id.root_view)
    FrameLayout rootView;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.edt_company_name_input_view)
    EditText edtCompanyNameInputView;
    @BindView(R.id.tv_ts_4)
    TextView tvTs4;
    @BindView(R.id.ll_regist_company_view)
    LinearLayout llRegistCompanyView;
    @BindView(R.id.ll_company_regist_success_view)
    LinearLayout llCompanyRegistSuccessView;
    @BindView(R.id.ll_regist_num_view)
    LinearLayout llRegistNumView;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    //绑定下部按钮
    @BindView(R.id.regist_button)
    Button registButton;
    @BindView(R.id.next_button)
    Button nextButton;
    //状态视图
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;//空图片
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;//加载进度
    @BindView(R.id.edt_phone_input_view)
    EditText edtPhoneInputView;//输入电话框
    @BindView(R.id.tv_ts_1)
    TextView tvTs1;//电话提示
    @BindView(R.id.empty_content_view)
    RelativeLayout stateContentView;

    /**
     * Companies the account already belongs to, replaced by the list parsed for dataType 1.
     * initView seeds it with an empty list, so the duplicate-name loop on regist_button works
     * before any list arrives.
     */
    List<CompanyResp> entList;


    /**
     * Unscrolled on-screen position of inputContentView, captured once on the first layout
     * callback and reused afterwards as the scroll baseline.
     */
    int[] sc;
    /**
     * Last scroll offset the keyboard listener aimed for; the next animation starts from it.
     */
    private int scrollHeight;
    private RegistContract.Presenter mPresenter;
    Unbinder unbinder;
    /**
     * Set on resume and cleared before each deliberate exit (openNewActivity, opening a policy
     * page, back or home key), so onPause only shows the background toast when the app is left
     * some other way.
     */
    private boolean backgroundHint;
    /**
     * Kept as a field so onDestroyView can remove the same listener instance it added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.regist_fragment, container, false);
        // Binding must come before initView, which reads the bound views; the Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();//初始化view
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter must already be set through setPresenter, or this call throws a
        // NullPointerException.
        mPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        backgroundHint = true;
    }

    @Override
    public void onPause() {
        if (backgroundHint) {
            ToastUtils.showShort(R.string.background_hint);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The layout listener is removed before unbind so no keyboard callback reaches views whose
        // bindings were released.
        mPresenter.unsubscribe();
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        unbinder.unbind();
    }

    @Override
    public void setPresenter(RegistContract.Presenter presenter) {
        mPresenter = presenter;
    }
    @Override
    public void setVerificationCodeButtonClickable(boolean clickable) {
        // Restores the "get code" label after a countdown; the blue or grey colour mirrors whether
        // the button can be tapped.
        getDynamicTextView.setText(R.string.get_auth_code);
        getDynamicTextView.setClickable(clickable);
        getDynamicTextView.setTextColor(ActivityCompat.getColor(getContext(),
                clickable ? R.color.theme_blue_color : R.color.gray_blue_text_color));
    }
    @Override
    public void setDynamicCountdown(String countdown) {
        // Called for each countdown tick with the text to display; the button stays grey and
        // untappable until setVerificationCodeButtonClickable re-enables it.
        getDynamicTextView.setTextColor(ActivityCompat.getColor(getContext(), R.color.gray_text_color));
        getDynamicTextView.setText(countdown);
        getDynamicTextView.setClickable(false);
    }
    @Override
    public void openNewActivity(Intent intent) {
        // Cleared so that starting a screen on purpose does not trigger the background toast in
        // onPause.
        backgroundHint = false;
        startActivity(intent);
    }
    @Override
    public Context getViewContext() {
        return getContext();
    }
    @Override
    public String getAccount() {
        // Each getter trims its text, so later length checks measure the trimmed value; for
        // example " 1234 " counts as 4 characters.
        return edtPhoneInputView.getText().toString().trim();
    }
    @Override
    public String getEdtImgCode() {
        return edtImgInputView.getText().toString().trim();
    }
    @Override
    public String getEdtSmsCode() {
        return edtShortInputView.getText().toString().trim();
    }
    @Override
    public String getEdtEntName() {
        return edtCompanyNameInputView.getText().toString().trim();
    }

    @Override
    public void showEmptyView() {
        // Status overlay: the empty image is shown here, showLoadingView shows the spinner
        // instead, and showCompleteView hides the whole overlay.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }
    //展示数据信息
    @Override
    public void showSuccessDataView(String content, int dataType) {
        // dataType codes: 0 goes straight to create-company with the hint rows hidden, 1 parses a
        // company list, 2 shows success, and 3 reloads the captcha; any other value changes
        // nothing.
        if (dataType == 0) {

            llEbtNameOk.setVisibility(View.GONE);
            topView.setVisibility(View.GONE);
            belowReal.setVisibility(View.GONE);
            showCreateCompanyView();

        } else if (dataType == 1) {//获取企业信息
            // content is expected to be a JSON array of CompanyResp objects; the parsed list
            // replaces entList and is reused by the regist_button duplicate check.
            entList = JSON.parseArray(content, CompanyResp.class);

            String hintParts;
            // With no companies the hint rows are hidden, the login link is greyed, and the text
            // tells the user to create a company.
            if (entList.size() == 0) {
                llEbtNameOk.setVisibility(View.GONE);
                topView.setVisibility(View.GONE);
                belowReal.setVisibility(View.GONE);
                tvToLogin.setTextColor(getViewContext().getResources().getColor(R.color.five_level_text_color));

                tvCompanyView.setText("您未加入任何企业去创建企业!");
                tvEntName.setText("创建新企业");
            } else {
                llEbtNameOk.setVisibility(View.VISIBLE);
                topView.setVisibility(View.VISIBLE);
                belowReal.setVisibility(View.VISIBLE);
                tvToLogin.setTextColor(getViewContext().getResources().getColor(R.color.colorPrimary));

                hintParts = "";
                // One company is named directly. Two or more name the first two plus the total, so
                // five companies read "您已加入“A、B”等5个企业,可直接登录".
                if (entList.size() == 1) {
                    hintParts = "您已加入“" + entList.get(0).getEntName() + "该企业”可直接登录";
                } else if (entList.size() > 2 || entList.size() == 2) {
                    hintParts = "您已加入“" + entList.get(0).getEntName() + "、" + entList.get(1).getEntName() + "”等" + entList.size() + "个企业" + ",可直接登录";
                }
                tvCompanyView.setText(hintParts);
                tvEntName.setText("继续创建新企业");
            }

            // Both the empty and non-empty cases continue to the create-company step.
            showCreateCompanyView();
        } else if (dataType == 2) {//创建企业成功
            showRegistSuccessView();
        } else if (dataType == 3) {//验证码
            showImgCode();
        }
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
        stateContentView.setVisibility(View.GONE);
    }

    /**
     * This is not a lifecycle override, so the host activity must forward key events here. Back or
     * home clears the hint so leaving that way shows no toast.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_HOME == keyCode) {
            backgroundHint = false;
        }
    }

    private void initView() {
        showFirstView();//显示首页面视图
        initSoftKeyboard();//根据软键盘的显示与隐藏将输入框进行移动

        //设置手机号输入监听
        RxTextView.textChanges(edtPhoneInputView)
                .subscribe(input -> {
                    // Non-empty text shows the clear icon, hides the phone error hint and tells
                    // the presenter the input changed; empty text only hides the icon.
                    if (!StringUtils.isEmpty(edtPhoneInputView.getText().toString())) {
                        ivClear.setVisibility(View.VISIBLE);
                        tvTs1.setVisibility(View.GONE);
                        mPresenter.disposeContentChanged();

                        if (edtPhoneInputView.getText().toString().length() == 0) {
                            ivClear.setVisibility(View.GONE);
                        }
                    } else {
                        ivClear.setVisibility(View.GONE);
                    }
                });

        //设置图片输入验证监听
        RxTextView.textChanges(edtImgInputView)
                .subscribe(input -> {
                    // Any edit in a captcha, SMS or company field hides that field's error hint
                    // and notifies the presenter.
                    tvTs2.setVisibility(View.GONE);
                    mPresenter.disposeContentChanged();
                });
        
        //设置短信输入验证监听
        RxTextView.textChanges(edtShortInputView)
                .subscribe(input -> {
                    tvTs3.setVisibility(View.GONE);
                    mPresenter.disposeContentChanged();
                });

        //设置企业名称输入验证监听
        RxTextView.textChanges(edtCompanyNameInputView)
                .subscribe(input -> {
                    tvTs4.setVisibility(View.GONE);
                    mPresenter.disposeContentChanged();
                });

        //设置隐私政策同意/拒绝
        personalPrivacyPolicyCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                personalPrivacyPolicyCheckbox.setChecked(true);
            } else {
                personalPrivacyPolicyCheckbox.setChecked(false);
            }
        });

        // Starts empty, so entList is never null before the presenter delivers a list.
        entList = new ArrayList<>();
    }

    //软键盘事件
    private void initSoftKeyboard() {
        // Keyboard detection compares the root view's height with the bottom of the visible frame.
        // If the gap is larger than the system navigation bar height, the keyboard is taken as
        // shown.
        keyboardLayoutListener = () -> {
            Rect r = new Rect();
            //r will be populated with the coordinates of your view that area still visible.
            rootView.getWindowVisibleDisplayFrame(r);

            // Captured only on the first callback, while the root is still unscrolled. A later
            // reading would include the scroll offset and skew the target.
            if (sc == null) {
                sc = new int[2];
                inputContentView.getLocationOnScreen(sc);
            }

            int originalHeight = rootView.getRootView().getHeight();
            int heightDiff = originalHeight - r.bottom;
            int previousKeyboardHeight = scrollHeight;
            if (heightDiff > getResources().getDimensionPixelSize(
                    getResources().getIdentifier("navigation_bar_height", "dimen", "android"))) { //代表软键盘显示状态
                // Scrolls just enough to put the input block's bottom at the visible bottom.
                // Example: root 2000, visible bottom 1200, so heightDiff is 800. With the block at
                // y 900 and 500 tall, the target is 900 + 500 - 1200 = 200.
                scrollHeight = sc[1] + inputContentView.getHeight()
                        - (originalHeight - heightDiff);
                // Global layout callbacks fire often, so reaching the current target again does
                // not restart the animation.
                if (rootView.getScrollY() == scrollHeight) {
                    return;
                }
                scrollToPos(previousKeyboardHeight, scrollHeight);
            } else {
                // Keyboard hidden: animate back to 0 from the last target and reset scrollHeight
                // so the next opening starts from 0.
                if (rootView.getScrollY() != 0) {
                    scrollToPos(previousKeyboardHeight, 0);
                }
                scrollHeight = 0;
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    //布局滚动
    private void scrollToPos(int currentPos, int desPos) {
        // Animates scrollY over 250 ms. scrollTo moves the root's content rather than resizing it.
        ValueAnimator animator = ValueAnimator.ofInt(currentPos, desPos);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> rootView.scrollTo(0, (int) animation.getAnimatedValue()));
        animator.start();
    }

    //显示隐私政策
    @Override
    public void showPrivacyPolicy(boolean isServiceProtoolAgreed) {
        // Builds the dialog text with four clickable links: two open the service agreement (type
        // 0) and two open the privacy policy (type 1). Overriding updateDrawState replaces
        // ClickableSpan's default underline and link colour. The first pair forces blue, and the
        // second pair's empty override leaves only the foreground colour span.
        int color = ColorUtils.getColor(R.color.theme_blue_color);
        SpannableStringBuilder spanned = SpanUtils.with(null)
                .append("请您务必审慎阅读、充分理解").append("《服务协议》").setForegroundColor(color).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        showLongTextDialog(0);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getViewContext().getResources().getColor(R.color.theme_blue_color));
                    }
                }).append("和").append("《隐私政策》").setForegroundColor(color).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        showLongTextDialog(1);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getViewContext().getResources().getColor(R.color.theme_blue_color));
                    }
                }).append("各条款您可以在“关于云OA-服务协议/隐私政策”中查看、变更、删除个人信息并管理你的授权。").appendLine().append("您可阅读").append("《服务协议》").setForegroundColor(color).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        showLongTextDialog(0);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                }).append("和").append("《隐私政策》").setForegroundColor(color).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        showLongTextDialog(1);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                }).append("了解详细信息。如您同意，请点击“同意”开始接受我们的服务。").create();

        // Already agreed: "agree" does nothing, and "cancel" finishes every activity through
        // MyApplication.
        if (isServiceProtoolAgreed) {//已勾选隐私政策，取消则退出应用
            DialogUtils.alertSpannedDialog(getContext(), false, "《服务协议》和《隐私政策》", spanned, true,
                    "同意", true, "取消", new DialogUtils.AlertMakeSureDialogCallback() {
                        @Override
                        @RequiresApi(api = 29)
                        public void onPositiveButtonClick() {
                        }
                    }, new DialogUtils.NegativeButtonClickCallback() {
                        @Override
                        public void onNegativeButtonClick() {
                            MyApplication.getInstance().finishAllActivity();
                        }
                    });
        } else {//未勾选隐私政策，同意则勾选
            // Not yet agreed: "agree" ticks the checkbox. "Cancel" warns that registration cannot
            // continue without consent, and that warning's callback reopens this same dialog.
            DialogUtils.alertSpannedDialog(getContext(), false, "《服务协议》和《隐私政策》", spanned, true,
                    "同意", true, "取消", () -> personalPrivacyPolicyCheckbox.setChecked(true), () -> {
                        DialogUtils.alertMakeSureDialog(getContext(), "若不同意，则无法继续登录注册哦！", null, () -> {
                            showPrivacyPolicy(false);
                        });
                    });
        }
    }

    private void showLongTextDialog(int longTextType) {
        // Opening a web page leaves the fragment, so the background toast is suppressed; a type
        // other than 0 or 1 only clears the flag.
        backgroundHint = false;
        switch (longTextType) {
            case 0: { // 服务协议
                WebViewUtils.openUrlByAndroidWebView(UrlConstants.SERVE_URL);
                break;
            }
            case 1: { // 隐私政策
                WebViewUtils.openUrlByAndroidWebView(UrlConstants.PRIVACY_URL);
                break;
            }
        }
    }

    /**
     * One handler for every tappable view on all three steps; the logo, login button and login
     * link all ask the presenter to open the next screen.
     */
    @OnClick({R.id.iv_clear, R.id.next_button, R.id.get_img_auth_num, R.id.get_dynamic_text_view, R.id.personal_privacy_policy_view, R.id.regist_button, R.id.login_button, R.id.tv_to_login, R.id.image_view_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_logo:
                mPresenter.getNewActivity();
                break;

            case R.id.iv_clear:
                // Clearing the text also makes the phone watcher fire with empty input; the icon
                // and hint are hidden here directly as well.
                edtPhoneInputView.setText("");
                ivClear.setVisibility(View.GONE);
                tvTs1.setVisibility(View.GONE);
                break;

            case R.id.next_button://点击下一步
                // All three hints are cleared first. The checks then run in a fixed order: phone
                // empty, phone format, captcha empty, captcha length 4, SMS empty, SMS length 6,
                // consent. The first failure shows its hint and returns, so at most one hint is
                // visible.
                tvTs1.setVisibility(View.GONE);
                tvTs2.setVisibility(View.GONE);
                tvTs3.setVisibility(View.GONE);
                if (getAccount().length() == 0) {
                    tvTs1.setVisibility(View.VISIBLE);
                    tvTs1.setText("请输入手机号");
                    return;
                }
                if (!StringStrUtils.checkPhone(getAccount())) {
                    tvTs1.setVisibility(View.VISIBLE);
                    tvTs1.setText(R.string.wrong_mobile_phone_num_hint);
                    return;
                }

                if (getEdtImgCode().length() == 0) {
                    tvTs2.setVisibility(View.VISIBLE);
                    tvTs2.setText("请输入图形验证码");
                    return;
                }
                if (!StringStrUtils.checkImgCodeLen(getEdtImgCode(), 4)) {
                    tvTs2.setVisibility(View.VISIBLE);
                    tvTs2.setText(R.string.sms_identifying_img_code_wrong_hint);
                    return;
                }

                if (getEdtSmsCode().length() == 0) {
                    tvTs3.setVisibility(View.VISIBLE);
                    tvTs3.setText("请输入短信验证码");
                    return;
                }
                if (!StringStrUtils.checkSmsCodeLen(getEdtSmsCode(), 6)) {
                    tvTs3.setVisibility(View.VISIBLE);
                    tvTs3.setText(R.string.sms_identifying_code_wrong_hint);
                    return;
                }

                // Only with the privacy checkbox ticked does the presenter fetch the account's
                // companies; its reply arrives as dataType 1.
                if (personalPrivacyPolicyCheckbox.isChecked()) {
                    mPresenter.getEntList();//获取企业信息
                } else {
                    ToastUtils.showShort("请详细阅读个人隐私政策");
                }
                break;

            case R.id.get_img_auth_num:
                showImgCode();
                break;

            case R.id.get_dynamic_text_view:
                // The same phone and captcha checks as "next", without the SMS code or consent.
                // The presenter then sends the code and drives setDynamicCountdown and
                // setVerificationCodeButtonClickable.
                tvTs1.setVisibility(View.GONE);
                tvTs2.setVisibility(View.GONE);
                tvTs3.setVisibility(View.GONE);
                if (getAccount().length() == 0) {
                    tvTs1.setVisibility(View.VISIBLE);
                    tvTs1.setText("请输入电话号码");
                    return;
                }
                if (!StringStrUtils.checkPhone(getAccount())) {
                    tvTs1.setVisibility(View.VISIBLE);
                    tvTs1.setText(R.string.wrong_mobile_phone_num_hint);
                    return;
                }

                if (getEdtImgCode().length() == 0) {
                    tvTs2.setVisibility(View.VISIBLE);
                    tvTs2.setText("请输入图片验证码");
                    return;
                }
                if (!StringStrUtils.checkImgCodeLen(getEdtImgCode(), 4)) {
                    tvTs2.setVisibility(View.VISIBLE);
                    tvTs2.setText(R.string.sms_identifying_img_code_wrong_hint);
                    return;
                }


                mPresenter.getDynamicCode();
                break;
            case R.id.personal_privacy_policy_view:
                // The checkbox state picks which dialog variant showPrivacyPolicy builds.
                showPrivacyPolicy(personalPrivacyPolicyCheckbox.isChecked());//显示隐私政策
                break;

            case R.id.regist_button:
                // The company name is rejected if it is empty after trimming or exactly equals a
                // company in entList. It is also rejected if shorter than 2 characters, so "A"
                // fails. Only a name that passes all three reaches getRegistEntList, whose success
                // arrives as dataType 2.
                if (StringUtils.isEmpty(getEdtEntName())) {
                    tvTs4.setVisibility(View.VISIBLE);
                    tvTs4.setText("请填写企业名称");
                } else {
                    tvTs4.setVisibility(View.GONE);

                    boolean inTheBatch = false;
                    if (entList.size() > 0) {
                        for (CompanyResp company : entList) {
                            if (getEdtEntName().equals(company.getEntName())) {
                                inTheBatch = true;
                            }
                        }
                    }

                    if (inTheBatch) {
                        tvTs4.setVisibility(View.VISIBLE);
                        tvTs4.setText("您已加入当前企业，可直接登录");
                        return;
                    }

                    if (getEdtEntName().length() < 2) {
                        tvTs4.setVisibility(View.VISIBLE);
                        tvTs4.setText("企业名称不规范，请重新输入");
                        return;
                    }

                    mPresenter.getRegistEntList();
                }
                break;

            case R.id.login_button://登录事务
                mPresenter.getNewActivity();
                break;
            case R.id.tv_to_login:
                mPresenter.getNewActivity();
                break;
        }
    }

    /**
     * Step one: account inputs and the next button only, all four hints hidden, and a fresh
     * captcha loaded.
     */
    private void showFirstView() {
        tvPageTitle.setText("填写账号信息");
        llLogoView.setVisibility(View.VISIBLE);
        llRegistNumView.setVisibility(View.VISIBLE);
        llRegistCompanyView.setVisibility(View.GONE);
        llCompanyRegistSuccessView.setVisibility(View.GONE);

        nextButton.setVisibility(View.VISIBLE);
        registButton.setVisibility(View.GONE);
        loginButton.setVisibility(View.GONE);

        //隐藏提示框
        tvTs1.setVisibility(View.GONE);
        tvTs2.setVisibility(View.GONE);
        tvTs3.setVisibility(View.GONE);
        tvTs4.setVisibility(View.GONE);

        showImgCode();
    }

    /**
     * Step two leaves the success panel and login button as they were, since it only follows step
     * one.
     */
    private void showCreateCompanyView() {
        tvPageTitle.setText("创建企业");
        llLogoView.setVisibility(View.VISIBLE);
        llRegistNumView.setVisibility(View.GONE);
        llRegistCompanyView.setVisibility(View.VISIBLE);

        nextButton.setVisibility(View.GONE);
        registButton.setVisibility(View.VISIBLE);
    }

    /**
     * Final step: hides the form and logo and shows the login button in place of the register
     * button.
     */
    private void showRegistSuccessView() {
        llLogoView.setVisibility(View.GONE);
        llRegistCompanyView.setVisibility(View.GONE);
        llCompanyRegistSuccessView.setVisibility(View.VISIBLE);

        registButton.setVisibility(View.GONE);
        loginButton.setVisibility(View.VISIBLE);

    }

    private void showImgCode() {
        String url = IpConstants.IP_SERVER + "/organization/kaptcha/default.action";
        // Disk caching is off and the memory cache is skipped, so each call downloads a new
        // captcha from the server instead of showing the previous image. This runs on the first
        // view, on tapping the image, and for dataType 3.
        Glide.with(getViewContext()).load(url).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(RequestOptions.skipMemoryCacheOf(true)).into(getImgAuthNum);
    }
}
