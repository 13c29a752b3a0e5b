/*
 * Login screen for an experience account that uses a mobile number and a six-character code. Views
 * are bound when the layout is inflated. Text watchers on both fields turn the get-code area and
 * the login button on or off, and a login tap sends the trimmed input to the presenter. After
 * validating, the presenter calls back openSelectEntActivity with the hashed code. The presenter
 * must be injected through setPresenter before onResume, since onResume and onPause call it
 * directly.
 */
package com.melbevex.cloudoa.login.experience;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.login.selectent.SelectEntActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

public class ExperienceFragment extends BaseFragment implements ExperienceContract.View {
    /**
     * Holds the binding made in onCreateView so onDestroyView can release the view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.username_image_hint)
    TextView usernameImageHint;
    @BindView(R.id.username_input_view)
    EditText usernameInputView;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.username_clear_view)
    RelativeLayout usernameClearView;
    @BindView(R.id.password_image_hint_image)
    ImageView passwordImageHintImage;
    @BindView(R.id.password_image_hint)
    RelativeLayout passwordImageHint;
    @BindView(R.id.verification_code_input_view)
    EditText verificationCodeInputView;
    @BindView(R.id.get_dynamic_text_view)
    TextView getDynamicTextView;
    @BindView(R.id.password_right_content_view)
    RelativeLayout passwordRightContentView;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    /**
     * Stays null until setPresenter runs, and every lifecycle and click method dereferences it.
     */
    private ExperienceContract.Presenter mPresenter;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View root = inflater.inflate(R.layout.experience_fragment, container, false);
        // Binding must come before initView, because initView subscribes to the EditText fields
        // and they are null until bound.
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    /***********
     * Mvp方法
     **********/
    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter only does work while the screen is
        // in the foreground.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field, so nothing may touch those views after this point.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(ExperienceContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void openSelectEntActivity(String username, String password, int experience) {
        // The extras use the keys "username", "password" and "type". With this presenter,
        // "password" carries the MD5 hex of the code, not the typed text.
        Intent intent = new Intent(getContext(), SelectEntActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("password", password);
        intent.putExtra("type", experience);
        startActivity(intent);
    }

    /***********
     * 点击回调事件
     **********/
    @OnClick(R.id.username_clear_view)
    public void onUsernameClearViewClicked() {//用户名清空事件
        usernameInputView.setText("");
    }

    @OnClick(R.id.login_button)
    public void onLoginButtonClicked() {//体验账号登录
        // The code is sent as the presenter's password argument, and 2 is the experience type.
        mPresenter.login(usernameInputView.getText().toString().trim(), verificationCodeInputView.getText().toString().trim(), 2);
    }

    /***********
     * 业务方法
     **********/
    private void initView() {
        //输入账号框内容监听
        RxTextView.textChanges(usernameInputView).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                listenInputChanged();
            }
        });

        //验证码输入框内容监听
        RxTextView.textChanges(verificationCodeInputView).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                listenInputChanged();
            }
        });
    }

    // 根据输入内容刷新按钮状态
    private void listenInputChanged() {
        // Checks the length of the untrimmed text, while the presenter trims. A code of "12345 "
        // has length 6 and enables the button, but it reaches the presenter as "12345" and is
        // rejected with a toast.
        setGetVerificationCodeButtonState(RegexUtils.isMobileSimple(String.valueOf(usernameInputView.getText())));
        setLoginButtonState(RegexUtils.isMobileSimple(String.valueOf(usernameInputView.getText())) && 6 == StringUtils.length(verificationCodeInputView.getText()));
    }

    private void setGetVerificationCodeButtonState(boolean verify) {//验证码获取按钮是否可点击
        // Only the clickable flag changes. The colour switches between theme blue (usable) and
        // gray blue (not usable).
        passwordRightContentView.setClickable(verify);
        getDynamicTextView.setTextColor(verify ? ContextCompat.getColor(getContext(), R.color.theme_blue_color) : ContextCompat.getColor(getContext(), R.color.gray_blue_text_color));
    }

    private void setLoginButtonState(boolean verify) {//登录按钮是否可点击
        // Applied after binding. Attaching a click listener sets a view clickable again, so the
        // order keeps this flag in force. Disabled is shown with the gray drawable.
        loginButton.setClickable(verify);
        loginButton.setBackgroundResource(verify ? R.drawable.contact_detail_button : R.drawable.contact_detail_button_gray);
    }
}
