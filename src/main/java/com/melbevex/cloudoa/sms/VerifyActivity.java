/*
 * Sends an SMS code to the current user's mobile and checks the code the user types, returning
 * RESULT_OK with VERIFY_RESULT true only when the server accepts it. The send button requests a
 * code and stays disabled for sixty seconds after a successful send, or is re-enabled at once when
 * sending fails. The submit button requires a six-character code and then calls the verify
 * endpoint. Every request and the resend timer share one CompositeDisposable, which is cleared in
 * onDestroy so that no callback touches the views after the activity is gone.
 */
package com.melbevex.cloudoa.sms;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.SmsService;
import com.melbevex.cloudoa.dto.sms.SmsCodeReq;
import com.melbevex.cloudoa.utils.ThrowableUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 短信验证：向当前登录用户的手机发送验证码并校验，成功时带 "verify_result"=true 返回<br/>
 * NexusFragment（忘记手势密码）和隐私空间（重置手势密码）以 startActivityForResult 打开
 */
public class VerifyActivity extends BaseActivity {

    /**
     * Key of the boolean result extra; PrivacyPresenter reads it with a false default, so an
     * absent extra counts as not verified.
     */
    public static final String VERIFY_RESULT = "verify_result";

    private EditText codeView;
    private Button sendView;
    /**
     * Read once in onCreate from the current user, then reused for both the send and the verify
     * request.
     */
    private String mobile;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_verify_layout);

        setMyActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.verify_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mobile = MyApplication.getInstance().getCurrentUser().getMobile();
        ((TextView) findViewById(R.id.verify_mobile_view)).setText(StringUtils.getString(R.string.verify_mobile, mobile));
        codeView = findViewById(R.id.verify_code_view);
        sendView = findViewById(R.id.verify_send_view);
        sendView.setOnClickListener(v -> sendCode());
        findViewById(R.id.verify_submit_view).setOnClickListener(v -> verify());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes any in-flight request and the resend timer, so their callbacks cannot
        // run on a destroyed activity.
        mCompositeDisposable.clear();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void sendCode() {
        // The button is disabled before the request so that repeated taps cannot send several
        // codes while one is still in flight.
        sendView.setEnabled(false);
        SmsCodeReq req = new SmsCodeReq();
        req.setMobile(mobile);
        req.setTerminal("OA");
        mCompositeDisposable.add(RetrofitUtils.getRetrofit().create(SmsService.class).getSmsCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // The server message is shown as a toast whether the status is success or not.
                    ToastUtils.showShort(resp.msg);
                    // The status is compared with SUCCESS ignoring case. Any other status
                    // re-enables the button at once so the user can retry; on success the
                    // sixty-second timer re-enables it on the main thread.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        sendView.setEnabled(true);
                        return;
                    }
                    // 一分钟后可重新发送
                    mCompositeDisposable.add(Observable.timer(60, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(t -> sendView.setEnabled(true)));
                }, throwable -> {
                    // A network or parsing error also re-enables sending, and the throwable is
                    // handed to ThrowableUtils.
                    sendView.setEnabled(true);
                    ThrowableUtils.disposeThrowable(throwable);
                }));
    }

    private void verify() {
        // The trimmed input must be exactly six characters: " 123456 " passes as "123456", while
        // "12345" shows the wrong-code hint and sends nothing.
        String code = codeView.getText().toString().trim();
        if (StringUtils.length(code) != 6) {
            ToastUtils.showShort(R.string.sms_identifying_code_wrong_hint);
            return;
        }
        SmsCodeReq req = new SmsCodeReq();
        req.setMobile(mobile);
        req.setCode(code);
        // Submit is not disabled during verification, so each tap sends its own request.
        mCompositeDisposable.add(RetrofitUtils.getRetrofit().create(SmsService.class).verifySmCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // On failure the message is shown and the activity stays open for another try;
                    // only success sets the result and finishes.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        ToastUtils.showShort(resp.msg);
                        return;
                    }
                    setResult(RESULT_OK, new Intent().putExtra(VERIFY_RESULT, true));
                    finish();
                }, ThrowableUtils::disposeThrowable));
    }
}
