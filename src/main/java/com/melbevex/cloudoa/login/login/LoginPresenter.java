/*
 * Drives the login screen: it reads input from the view, enables or disables its buttons, requests
 * SMS codes, runs a one-key login through AuthnHelper and exchanges credentials for a token and a
 * list of enterprises. The current loginType (0, 1, 2 or 4) is shared state that decides which
 * validation rule applies, what is sent to the server and which statistics label is recorded. Both
 * password login and one-key login end in getEntList, which chains the token request and the
 * enterprise request, then opens SelectEntActivity with the results. Each Rx subscription is kept
 * in one CompositeDisposable so that unsubscribe can cancel pending requests and the countdown.
 */
package com.melbevex.cloudoa.login.login;

import android.content.Intent;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.CommunicationServices;
import com.melbevex.cloudoa.data.local.sp.utils.SystemSpUtils;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.LoginService;
import com.melbevex.cloudoa.data.remote.service.SmsService;
import com.melbevex.cloudoa.dto.EntInfos;
import com.melbevex.cloudoa.dto.sms.SmsCodeReq;
import com.melbevex.cloudoa.dto.token.GetEntByTokenReq;
import com.melbevex.cloudoa.dto.token.TokenLogin;
import com.melbevex.cloudoa.login.selectent.SelectEntActivity;
import com.melbevex.cloudoa.model.SelectEndShowModel;
import com.melbevex.cloudoa.utils.AESUtil;
import com.melbevex.cloudoa.utils.DeviceIdUtil;
import com.melbevex.cloudoa.utils.StatisticsUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter implements LoginContract.Presenter{

    /**
     * Holds the SMS request, the countdown and the login chain so they can be cancelled together
     * in unsubscribe.
     */
    private CompositeDisposable mCompositeDisposable;
    private LoginContract.View mView;
    /**
     * Only assigned in subscribe, so subscribe must run before anything reads it.
     */
    private SystemSpUtils systemSpUtils;
    /**
     * 登录方式 1:动态密码登录 0:密码登录 2:扫码登录 4:一键登录
     */
    private int loginType = 1;
    /**
     * One-key login state: operatortype and securityphone come from umcLoginPre, and mtoken from
     * getTokenImp.
     */
    private String operatortype,securityphone,mtoken;
    /**
     * While true, setDynamicButtonState returns early, so text edits cannot re-enable the code
     * button during the request or the countdown; it is cleared on failure or when the countdown
     * completes.
     */
    private boolean getDynamic = false;//是否获取验证码阶段
    /**
     * username and password are set by login and read by getEntList; password holds the MD5 digest
     * for loginType 0.
     */
    private String username;
    private String password;
    /**
     * Set inside the getEntList chain after the token request succeeds, then forwarded to
     * SelectEntActivity.
     */
    private String token;
    private String refreshToken;

    /**
     * Registers itself with the view, so the view can call back into this presenter.
     */
    LoginPresenter(LoginContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

        // Initialises the communication service each time the view subscribes.
        CommunicationServices.getInstance().init();
        systemSpUtils = new SystemSpUtils(mView.getViewContext());
        // On the first launch the privacy policy is shown and the flag is written back as false,
        // so it shows only once.
        boolean isFirstLogin = systemSpUtils.getFirstLogin();
        if(isFirstLogin){
            mView.showPrivacyPolicy(true);
            systemSpUtils.setFirstLogin(false);
        }
    }
    @Override
    public void unsubscribe() {

        // clear disposes the running subscriptions but, unlike dispose, leaves the composite
        // usable if subscribe is called again.
        mCompositeDisposable.clear();
    }

    /**
     * 设置动态登录样式
     */
    @Override
    public void checkDynamicLoginState() {

        // The early return avoids restyling the view when it is already in mode 1; the same
        // pattern applies to modes 0 and 4 below.
        if (1 == loginType) return;
        loginType = 1;
        mView.setDynamicLoginState();
    }

    /**
     * 设置密码登录样式
     */
    @Override
    public void checkPasswordLoginState() {

        if (0 == loginType) return;
        loginType = 0;
        mView.setPasswordLoginState();
    }

    @Override
    public void checkAutoLogin() {
        // Only records mode 4 and changes no view state; it must run before autoLoginToken so that
        // getEntList sends "4" as the login type.
        if (4 == loginType) return;
        loginType = 4;
    }

    /**
     * 内容发生改变
     */
    @Override
    public void disposeContentChanged() {

        // Runs on every text or checkbox change: the code button depends only on the phone number,
        // while the login button also depends on the second field and the privacy box.
        String contentL = mView.getAccount();
        String contentP = mView.getPasswordContent();
        boolean state = mView.getPrivacyPolicyBoxState();
        //发送验证码按钮状态
        setDynamicButtonState(contentL);
        //改变按钮背景
        setLoginButtonState(contentL,contentP,state);
    }

    /**
     * 一键登录
     *
     */
    @Override
    public void disposeContentChangedText() {

        String contentLText = mView.getAutoAccount();
        boolean state = mView.getPrivacyPolicyBoxState();
        // The button stays disabled while the field holds nothing but the "+86" prefix, or while
        // the privacy box is unchecked.
        if (contentLText.equals("+86")||!state){
            mView.setLoginAutoButtonState(false);
        }else {
            mView.setLoginAutoButtonState(true);
        }
    }

    /**
     * 登录
     */
    @Override
    public void login(String username, String password) {

        //检查账号和密码
        if (!checkUsernameAndPassword(username, password)) return;

        // For mode 0 the password is replaced by its MD5 hex string before it is stored, so the
        // digest, not the plain text, is sent and forwarded; other modes keep the code as typed.
        if (loginType == 0) {

            password = EncryptUtils.encryptMD5ToString(password);
            StatisticsUtil.INSTANCE.saveInfo("login_pwd");
        } else {
            StatisticsUtil.INSTANCE.saveInfo("login_dynamic");
        }
        this.username = username;
        this.password = password;
        // Passes the phone number as the username; getEntList reads the password from the field
        // set just above.
        getEntList(username);

    }

    /**
     * 一键登录获取令牌
     */
    @Override
    public void autoLoginToken() {
        mView.showLoadingView();
        // The token arrives asynchronously in the listener; the loading view stays visible until
        // one of the branches calls showCompleteView.
        AuthnHelper.getInstance(mView.getViewContext()).getTokenImp("3", new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject jsonObject) {


                if (jsonObject!=null){
                    if (jsonObject.has("resultCode")){
                        try {
                            String resultCode = jsonObject.getString("resultCode");
                            // Proceeds when resultCode is "103000" or a token key is present; the
                            // token is then passed to getEntList in place of a phone number.
                            if (resultCode.equals("103000")||jsonObject.has("token")) {
                                mtoken = jsonObject.optString("token");
                                mView.showCompleteView();
                                getEntList(mtoken);
                            }
                                else if (resultCode.equals("105423")) {
                                    ToastUtils.showShort(R.string.auto_otherPhone);
                                    mView.showCompleteView();
                                }
                                else if (resultCode.equals("200023")) {
                                    ToastUtils.showShort(R.string.auto_socketLong);
                                    mView.showCompleteView();
                                }
                                else {
                                ToastUtils.showShort(R.string.auto_socketError);
                                mView.showCompleteView();
                                mView.setNormalLogin();
                                checkDynamicLoginState();
                            }

                                   } catch (JSONException e) {
                            // A JSONException here is only printed, and showCompleteView is not
                            // called on this path.
                            e.printStackTrace();
                        }
                    }else{

                        ToastUtils.showShort(R.string.auto_socketError);
                        mView.showCompleteView();

                    }

                }else{

                    ToastUtils.showShort(R.string.auto_socketError);
                    mView.showCompleteView();

                }
            }
        },true);
    }

    @Override
    public void getAutoLoginMsg(boolean isSelected) {
        // Refuses to start until the privacy policy box is checked.
        if (!isSelected) {
            ToastUtils.showShort("请阅读并同意个人隐私政策" );
            return;
        }

        mView.showLoadingView();
        // The SDK cache is cleared before umcLoginPre so the pre-login result is fetched again.
        AuthnHelper.getInstance(mView.getViewContext()).clearChache();
        AuthnHelper.getInstance(mView.getViewContext()).umcLoginPre(new TokenListener() {

            @Override
            public void onGetTokenComplete(JSONObject jsonObject) {

                if (jsonObject!=null){
                    if (jsonObject.has("resultCode")){

                        try {
                            String resultCode = jsonObject.getString("resultCode");
                            // With resultCode "103000" the operator type and security phone are
                            // read; the phone is shown only when operatortype is "1", otherwise
                            // the screen falls back to normal login.
                            if (resultCode.equals("103000")) {
                                mView.showCompleteView();
                                operatortype = jsonObject.getString("operatortype");
                                securityphone = jsonObject.getString("securityphone");
                                if (operatortype.equals("1")) {
                                    String onKeyLoginPhone = securityphone;
                                    mView.setAutoPhone(onKeyLoginPhone);
                                    EncryptUtils.encryptMD5ToString(AESUtil.File2byte(new File("/data/data/com.melbevex.cloudoa/shared_prefs/ssoconfigs.xml")));
                                }else{
                                    mView.setNormalLogin();
                                }

                            } else {
                                mView.showCompleteView();
                                mView.setNormalLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }else{

                        ToastUtils.showShort(R.string.auto_socketError);
                        mView.showCompleteView();

                    }
                }else {

                    ToastUtils.showShort(R.string.auto_socketError);
                    mView.showCompleteView();

                }
            }
        }, true);
    }

    /**
     * 隐私政策复选框选择
     *
     * @param state 选择状态
     */
    @Override
    public void setPrivacyPolicyBox(boolean state) {
        mView.setPrivacyPolicyBoxState(state);
    }


    @Override
    public void getDynamicCode() {

        // Offline input is rejected before any state changes, so getDynamic stays false.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_close_hints);
            return;
        }

        // Set before the request so that setDynamicButtonState ignores text edits while it is in
        // flight.
        getDynamic = true;
        mView.showLoadingView();
        SmsCodeReq smsCodeReq = new SmsCodeReq();
        smsCodeReq.setMobile(mView.getAccount());
        // The request carries the current account field and a fixed terminal value of "OA".
        smsCodeReq.setTerminal("OA");
        Disposable disposable = RetrofitUtils.getRetrofit().create(SmsService.class).getSmsCode(smsCodeReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    mView.showCompleteView();
                    mView.hideSoftInput();
                    ToastUtils.showShort(resp.msg);
                    //获取验证码成功
                    if (resp.code.equals(StatusCodeEnum.SUCCESS.getStatus())) {
                        startCountDown();
                    } else {
                        getDynamic = false;
                        mView.setVerificationCodeButtonClickable(true);
                    }
                }, err -> {
                    getDynamic = false;
                    mView.setVerificationCodeButtonClickable(true);
                    mView.showCompleteView();
                    mView.hideSoftInput();
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(err.toString());
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.e(err);
                    }
                });
        mCompositeDisposable.add(disposable);
    }



    /**
     * 检查是否为手机
     *
     * @param username 输入账号
     * @param password 输入密码
     * @return 通过/失败
     */
    private boolean checkUsernameAndPassword(String username, String password) {

        // The phone format is checked first for every mode; a failure shows the phone hint and
        // skips the password check.
        if (!RegexUtils.isMobileSimple(username)) {
            ToastUtils.showShort(R.string.wrong_mobile_phone_num_hint);
            return false;
        }
        // Mode 0 needs at least 8 characters after trimming, and modes 1, 2 and 4 need exactly 6;
        // for example " 12345 " trims to 5 and fails, and any other mode value passes.
        switch (loginType) {
            case 0:
                if (!StringUtils.isEmpty(password.trim()) && StringUtils.length(password.trim()) >= 8) {
                    return true;
                }
                ToastUtils.showShort(R.string.username_or_password_wrong_hint);
                return false;
            case 1:
            case 2:
                //动态密码，扫码登录
            case 4:
                if (!StringUtils.isEmpty(password.trim()) && 6 == StringUtils.length(password.trim())) {
                    return true;
                }
                ToastUtils.showShort(R.string.sms_identifying_code_wrong_hint);
                return false;
        }
        return true;
    }


    /**
     * interval(0, 1s) emits at once, then once a second; take(121) keeps counts 0 to 120, so the
     * label runs from 120 down to 0 and completion comes about 120 seconds after the first tick.
     */
    private void startCountDown() {

        //空闲两分钟发送
        Disposable disposable =Observable.interval(0,1, TimeUnit.SECONDS)
                    .take(121)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                        String value = StringUtils.getString(R.string.some_second);
                        // For count 0 the text is the some_second format filled with "120"; for
                        // count 120 it is filled with "0".
                        value = String.format(value,String.valueOf(120 - count));
                        mView.setDynamicCountdown(value);
                    }, Throwable::printStackTrace, () -> {
                        // Completion is what ends the sending phase and allows
                        // setDynamicButtonState to work again.
                        getDynamic = false;
                        mView.setVerificationCodeButtonClickable(true);
                    });
        mCompositeDisposable.add(disposable);
    }

    /**
     * 设置发送验证码按钮状态
     *
     * @param phone 用户输入手机号
     */
    private void setDynamicButtonState(String phone) {
        //验证码发送逻辑
        //发送阶段,禁止操作
        if (getDynamic) return;
        //默认禁用按钮
        mView.setVerificationCodeButtonClickable(false);
        // The button is disabled first and re-enabled only for a valid phone, so an invalid number
        // always leaves it disabled.
        if (!RegexUtils.isMobileSimple(phone)) return;
        mView.setVerificationCodeButtonClickable(true);
    }

    /**
     * 设置禁用按钮
     *
     * @param content         用户输入手机号
     * @param password        用户输入密码
     * @param privacyPolicyBoxState 是否勾选隐私政策
     */
    private void setLoginButtonState(String content, String password, boolean privacyPolicyBoxState) {

        /**
         * 登录方式 1:动态密码登录 0:密码登录 2:扫码登录 4:认证登录
         */
        //默认禁用按钮
        //手机号码禁用按钮
        mView.setLoginButtonState(false);
        // Starts disabled and returns early at each failed condition, so the button is enabled
        // only when every check passes.
        if (!RegexUtils.isMobileSimple(content)) return;
        //未勾选隐私协议
        if (!privacyPolicyBoxState) return;
        // Mode 0 needs at least 8 characters and mode 1 exactly 6; modes 2 and 4 have no length
        // check, so a valid phone and a checked box are enough. For example, a 7-character
        // password in mode 0 leaves the button disabled.
        switch (loginType) {
            case 0:
                if (8 > StringUtils.length(password)) return;
                break;
            case 1:
                if (6 != StringUtils.length(password)) return;
                break;
        }
        mView.setLoginButtonState(true);
    }

    /**
     * The username parameter shadows the field, so the intent extra below carries this argument:
     * the phone number for password or code login, and the token from getTokenImp for one-key
     * login.
     */
    private void getEntList(String username) {
        mView.showLoadingView();
        TokenLogin tokenLogin = new TokenLogin();
        tokenLogin.setUsername(username);
        tokenLogin.setDeviceId(DeviceIdUtil.getDeviceId(mView.getViewContext()));
        // The password comes from the field, not from a parameter, so it is whatever login last
        // stored.
        tokenLogin.setPassword(password);
        tokenLogin.setLoginType(String.valueOf(loginType));
        Disposable disposable = RetrofitUtils.getRetrofit().create(LoginService.class).tokenGet(tokenLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tokenRespBaseResp -> {
                    // A non-success code hides the loading view here, because a filtered-out item
                    // ends the stream without reaching the subscribe callbacks.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), tokenRespBaseResp.code)) {
                        mView.showCompleteView();
                        mView.hideSoftInput();
                        ToastUtils.showShort(tokenRespBaseResp.msg);
                        // Mode 0 is recorded as password, mode 1 as dynamic, and any other mode as
                        // auto; the same mapping is repeated for the later failures and for
                        // success.
                        if (loginType == 0) {
                            StatisticsUtil.INSTANCE.saveInfo("login_pwd_failed");
                        } else {
                            if (1 == loginType) {
                                StatisticsUtil.INSTANCE.saveInfo("login_dynamic_failed");
                            } else {
                                StatisticsUtil.INSTANCE.saveInfo("login_auto_failed");
                            }
                        }
                        return false;
                    }
                    return true;
                })
                .flatMap(respBaseResp -> {
                    // Stores both tokens in fields before the second request, so the final
                    // subscriber can put them into the intent.
                    token = respBaseResp.data.token;
                    refreshToken = respBaseResp.data.refreshToken;
                    GetEntByTokenReq req = new GetEntByTokenReq();
                    req.setToken(token);
                    // The enterprise lookup runs on the IO scheduler, and the result returns to
                    // the main thread for the second check.
                    return RetrofitUtils.getRetrofit().create(LoginService.class).getEntByToken(req)
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tokenRespBaseResp -> {
                    // The enterprise response is checked the same way; a failure shows its message
                    // and ends the chain.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), tokenRespBaseResp.code)) {
                        mView.showCompleteView();
                        mView.hideSoftInput();
                        ToastUtils.showShort(tokenRespBaseResp.msg);
                        if (loginType == 0) {
                            StatisticsUtil.INSTANCE.saveInfo("login_pwd_failed");
                        } else {
                            if (1 == loginType) {
                                StatisticsUtil.INSTANCE.saveInfo("login_dynamic_failed");
                            } else {
                                StatisticsUtil.INSTANCE.saveInfo("login_auto_failed");
                            }
                        }
                        return false;
                    }
                    return true;
                })
                .observeOn(Schedulers.computation())
                .map(it -> {
                    ArrayList<SelectEndShowModel> showModels = new ArrayList<>();
                    for (EntInfos.EntInfo entInfo : it.data) {
                        SelectEndShowModel showModel = new SelectEndShowModel();
                        showModel.setEntInfo(entInfo);
                        showModels.add(showModel);
                    }
                    return showModels;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itsList -> {
                    mView.showCompleteView();
                    // The first enterprise is preselected, and the guard skips this for an empty
                    // list, which is still passed on.
                    if (!itsList.isEmpty()) itsList.get(0).setSelect(true);
                    Intent intent = new Intent(mView.getViewContext(), SelectEntActivity.class);
                    // The list goes into the intent as a Serializable ArrayList, together with the
                    // credentials, the mode and both tokens.
                    intent.putExtra("datas", itsList);
                    intent.putExtra("username", username);
                    intent.putExtra("password", password);
                    intent.putExtra("loginType", loginType);
                    intent.putExtra("token", token);
                    intent.putExtra("refreshToken", refreshToken);
                    mView.openNewActivity(intent);
                    if (loginType == 0) {
                        StatisticsUtil.INSTANCE.saveInfo("login_pwd_success");
                    } else {
                        if (1 == loginType) {
                            StatisticsUtil.INSTANCE.saveInfo("login_dynamic_success");
                        } else {
                            StatisticsUtil.INSTANCE.saveInfo("login_auto_success");
                        }
                    }
                }, err -> {
                    // Errors from either request or from the mapping arrive here; DEBUG builds
                    // show and log the raw error.
                    mView.showCompleteView();
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(err.toString());
                        LogUtils.e(err);
                    } else {
                        // When offline only the network hint is shown, and no crash report or
                        // failure statistic is recorded.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.net_close_hint);
                            return;
                        }
                        ToastUtils.showShort(R.string.wrong_data);
                        // Other errors are reported to CrashReport and counted as a failure for
                        // the current mode.
                        CrashReport.postCatchedException(err);
                        if (loginType == 0) {
                            StatisticsUtil.INSTANCE.saveInfo("login_pwd_failed");
                        } else {
                            if (1 == loginType) {
                                StatisticsUtil.INSTANCE.saveInfo("login_dynamic_failed");
                            } else {
                                StatisticsUtil.INSTANCE.saveInfo("login_auto_failed");
                            }
                        }
                    }
                });
        // Added so that unsubscribe cancels a login that is still in progress.
        mCompositeDisposable.add(disposable);
    }
}
