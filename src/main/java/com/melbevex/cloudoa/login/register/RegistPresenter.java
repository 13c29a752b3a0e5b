/*
 * Drives the registration and SMS-login screen: it reads what the user typed through the view
 * contract, sends it to the register and login services with RxJava, and reports back by toggling
 * the loading view, calling showSuccessDataView with a mode number, or opening another activity.
 * Every request and the resend countdown go into one CompositeDisposable, so unsubscribe() cancels
 * all pending work at once. subscribe() starts the communication service and builds the preference
 * helper from the view's context. The token, refreshToken and loginType fields carry state from
 * the login chain into the intent that opens enterprise selection.
 */
package com.melbevex.cloudoa.login.register;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.CommunicationServices;
import com.melbevex.cloudoa.data.local.sp.utils.SystemSpUtils;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.LoginService;
import com.melbevex.cloudoa.data.remote.service.RegisterService;
import com.melbevex.cloudoa.dto.CompanyResp;
import com.melbevex.cloudoa.dto.EntInfos;
import com.melbevex.cloudoa.dto.sms.SmsCodeReq;
import com.melbevex.cloudoa.dto.token.GetEntByTokenReq;
import com.melbevex.cloudoa.dto.token.TokenLogin;
import com.melbevex.cloudoa.login.login.LoginActivity;
import com.melbevex.cloudoa.login.selectent.SelectEntActivity;
import com.melbevex.cloudoa.model.SelectEndShowModel;
import com.melbevex.cloudoa.utils.DeviceIdUtil;
import com.melbevex.cloudoa.utils.StatisticsUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RegistPresenter implements RegistContract.Presenter {


    private CompositeDisposable mCompositeDisposable;
    private RegistContract.View mView;
    private SystemSpUtils systemSpUtils;
    /**
     * Never reassigned in this file, so every login request sends "1" and the statistics branches
     * record the dynamic-password event names.
     */
    private int loginType = 1;//1 动态密码 0静态密码
    /**
     * Filled by the token step of getLoginEntList() and read when the selection intent is built,
     * so they hold the values from the most recent successful token call.
     */
    private String token;
    private String refreshToken;

    /**
     * 判断是否获取到了动态验证码
     */
    private boolean getDynamic = false;


    /**
     * Registers itself with the view at construction, so the view has its presenter without a
     * separate setter call from outside.
     */
    RegistPresenter(RegistContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();//管理订阅者者
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // systemSpUtils is created from the view's context here, so it exists only after this
        // method has run.
        CommunicationServices.getInstance().init();

        systemSpUtils = new SystemSpUtils(mView.getViewContext());
        systemSpUtils.getFirstLogin();
    }

    @Override
    public void unsubscribe() {
        // clear() disposes every pending request and the countdown but leaves the container usable
        // for later requests; if the countdown is cleared before it finishes, its completion never
        // runs, so getDynamic stays true and the code button is not re-enabled here.
        mCompositeDisposable.clear();//取消订阅
    }

    @Override
    public void disposeContentChanged() {
        mView.getAccount();
        mView.getEdtImgCode();
        mView.getEdtSmsCode();
    }

    @Override
    public void getNewActivity() {
        // Navigation to the login screen is handed to the view, which starts the intent.
        Intent intent = new Intent(mView.getViewContext(), LoginActivity.class);
        mView.openNewActivity(intent);
    }

    @Override
    public void getDynamicCode() {
        // Connectivity is checked before any state changes, so an offline tap leaves getDynamic
        // and the loading view untouched.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_close_hints);
            return;
        }
        // Marks a code request as in flight; in this file only the countdown's completion sets it
        // back to false, so a failed request or a non-success reply leaves it true.
        getDynamic = true;
        mView.showLoadingView();

        // The image captcha text is sent along with the phone number, and the terminal is fixed to
        // "OA".
        final SmsCodeReq req = new SmsCodeReq();
        req.setMobile(mView.getAccount());
        req.setValidImage(mView.getEdtImgCode());
        req.setTerminal("OA");

        Disposable disposable = RetrofitUtils.getRetrofit().create(RegisterService.class)
                .getSmsCode(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    mView.showCompleteView();
                    ToastUtils.showShort(resp.msg);
                    // Only a success code starts the resend countdown; any other reply, including
                    // a null code, toasts the server message and then asks the view for mode 3.
                    if (resp.code != null && resp.code.equals(StatusCodeEnum.SUCCESS.getStatus())) {
                        startCountDown();
                    } else {
                        mView.showSuccessDataView("", 3);
                    }
                }, e -> {
                    mView.showCompleteView();
                    mView.hideSoftInput();

                    // Both branches show the raw exception text; only the non-debug branch also
                    // writes a log entry.
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(e.toString());
                    } else {
                        ToastUtils.showShort(e.toString());
                        LogUtils.e(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(disposable);

    }

    private void startCountDown() {
        // interval(0, 1s).take(121) emits 0 through 120, one per second starting at once, so the
        // label runs from 120 down to 0 over about two minutes; the tick with aLong = 5, for
        // example, shows 115. Ticks arrive on a background scheduler, hence the switch to the main
        // thread before the view is updated.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(121)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // R.string.some_second is used as a format string whose single argument
                    // receives the remaining seconds as text.
                    String time = String.format(StringUtils.getString(R.string.some_second), String.valueOf(120 - aLong));
                    mView.setDynamicCountdown(time);
                }, Throwable::printStackTrace, () -> {
                    getDynamic = false;
                    mView.setVerificationCodeButtonClickable(true);
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getEntList() {
        // Sends the phone number with both the SMS code and the image code; the reply picks the
        // view mode: 1 with the data serialized to JSON, 3 on an unauthorized code, 0 for anything
        // else.
        final SmsCodeReq req = new SmsCodeReq();
        req.setMobile(mView.getAccount());
        req.setCode(mView.getEdtSmsCode());
        req.setValidImage(mView.getEdtImgCode());

        mView.showLoadingView();
        Disposable disposable = RetrofitUtils.getRetrofit().create(RegisterService.class)
                .getOperationData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    mView.showCompleteView();
                    mView.hideSoftInput();
                    // A success code with null data fails this test and, not being unauthorized,
                    // falls to the last branch, giving mode 0 rather than 1.
                    if (resp.code.equals(StatusCodeEnum.SUCCESS.getStatus()) && resp.data != null) {
                        //请求成功  data 不为空
                        mView.showSuccessDataView(JSON.toJSONString(resp.data), 1);
                    } else if (resp.code.equals(StatusCodeEnum.UNAUTHORIZED.getStatus())) {
                        ToastUtils.showShort(resp.msg);
                        mView.showSuccessDataView("", 3);
                    } else {
                        ToastUtils.showShort(resp.msg);
                        mView.showSuccessDataView("", 0);
                    }
                }, e -> {
                    // Debug builds show and log the raw error; release builds tell an offline user
                    // about the network, and otherwise show a generic message and report the
                    // exception to the crash reporter.
                    mView.showCompleteView();
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(e.toString());
                        LogUtils.e(e);
                    } else if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.net_close_hint);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                        CrashReport.postCatchedException(e);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getRegistEntList() {
        // The company request body is a CompanyResp carrying only the phone number and the typed
        // company name.
        CompanyResp resp = new CompanyResp();
        resp.setMobile(mView.getAccount());
        resp.setEntName(mView.getEdtEntName());

        mView.showLoadingView();
        Disposable disposable = RetrofitUtils.getRetrofit()
                .create(RegisterService.class)
                .getCreateOperationData(resp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp1 -> {
                    mView.showCompleteView();
                    mView.hideSoftInput();
                    // Success moves the view to mode 2; any other code only toasts the server
                    // message and leaves the current page as it is.
                    if (resp1.code.equals(StatusCodeEnum.SUCCESS.getStatus())) {
                        mView.showSuccessDataView("", 2);
                    } else {
                        ToastUtils.showShort(resp1.msg);
                    }
                }, e -> {

                    mView.showCompleteView();
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(e.toString());
                        LogUtils.e(e);
                    } else if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.net_close_hint);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                        CrashReport.postCatchedException(e);
                    }
                });

        mCompositeDisposable.add(disposable);

    }

    /**
     * Logs in with the phone number as username and the SMS code as password, then fetches the
     * enterprises for the returned token and hands them to the selection screen. Each stage that
     * sees a non-success code hides the loading view, toasts the message, records a failure event
     * and drops the reply through filter, so the later stages and the final consumer do not run.
     */
    @Override
    public void getLoginEntList() {
        mView.showLoadingView();

        TokenLogin login = new TokenLogin();
        login.setUsername(mView.getAccount());
        login.setDeviceId(DeviceIdUtil.getDeviceId(mView.getViewContext()));

        login.setPassword(mView.getEdtSmsCode());
        // loginType is sent as text, e.g. "1".
        login.setLoginType(String.valueOf(loginType));
        mCompositeDisposable.add(RetrofitUtils.getRetrofit().create(LoginService.class).tokenGet(login).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(resp -> {
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        mView.showCompleteView();
                        mView.hideSoftInput();
                        ToastUtils.showShort(resp.msg);
                        if (loginType == 0) {
                            StatisticsUtil.INSTANCE.saveInfo("login_pwd_failed");
                        } else if (1 == loginType) {
                            StatisticsUtil.INSTANCE.saveInfo("login_dynamic_failed");
                        } else {
                            StatisticsUtil.INSTANCE.saveInfo("login_auto_failed");
                        }
                        return false;
                    } else {
                        return true;
                    }
                }).flatMap(resp2 -> {
                    // The tokens are saved in fields here because the final consumer, several
                    // stages later, needs them for the intent; a success reply without data throws
                    // at this point and reaches the error consumer.
                    token = resp2.data.token;
                    refreshToken = resp2.data.refreshToken;
                    GetEntByTokenReq getEntByTokenReq = new GetEntByTokenReq();
                    getEntByTokenReq.setToken(token);
                    // The second request is subscribed on io so its network call leaves the main
                    // thread again.
                    return RetrofitUtils.getRetrofit().create(LoginService.class).getEntByToken(getEntByTokenReq).subscribeOn(Schedulers.io());
                }).observeOn(AndroidSchedulers.mainThread())
                .filter(resp3 -> {
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp3.code)) {
                        mView.showCompleteView();
                        mView.hideSoftInput();
                        ToastUtils.showShort(resp3.msg);
                        if (loginType == 0) {
                            StatisticsUtil.INSTANCE.saveInfo("login_pwd_failed");
                        } else if (1 == loginType) {
                            StatisticsUtil.INSTANCE.saveInfo("login_dynamic_failed");
                        } else {
                            StatisticsUtil.INSTANCE.saveInfo("login_auto_failed");
                        }
                        return false;
                    } else {
                        return true;
                    }
                }).observeOn(Schedulers.computation()).map(resp -> {
                    ArrayList<SelectEndShowModel> shows = new ArrayList<>();
                    for (EntInfos.EntInfo data : resp.data) {
                        SelectEndShowModel model = new SelectEndShowModel();
                        model.setEntInfo(data);
                        shows.add(model);
                    }
                    return shows;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mView.showCompleteView();
                    // The first enterprise is pre-selected; with an empty list nothing is selected
                    // and the selection screen still opens.
                    if (!list.isEmpty()) list.get(0).setSelect(true);
                    Intent intent = new Intent(mView.getViewContext(), SelectEntActivity.class);
                    intent.putExtra("datas", list);
                    intent.putExtra("username", mView.getAccount());
                    // The password extra is the SMS code typed on this screen, matching what was
                    // sent as the login password.
                    intent.putExtra("password", mView.getEdtSmsCode());
                    intent.putExtra("loginType", loginType);
                    intent.putExtra("token", token);
                    intent.putExtra("refreshToken", refreshToken);
                    mView.openNewActivity(intent);
                    // Success events use the same loginType mapping as the failures: 0 is
                    // password, 1 is dynamic, anything else is auto.
                    if (loginType == 0) {
                        StatisticsUtil.INSTANCE.saveInfo("login_pwd_success");
                    } else if (1 == loginType) {
                        StatisticsUtil.INSTANCE.saveInfo("login_dynamic_success");
                    } else {
                        StatisticsUtil.INSTANCE.saveInfo("login_auto_success");
                    }
                }, e -> {
                    // Unlike the filters, this handler records a login failure only in the release
                    // branch with a working connection; debug and offline errors record no
                    // statistics event.
                    mView.showCompleteView();
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(e.toString());
                        LogUtils.e(e);
                    } else if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.net_close_hint);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                        CrashReport.postCatchedException(e);
                        if (loginType == 0) {
                            StatisticsUtil.INSTANCE.saveInfo("login_pwd_failed");
                        } else if (1 == loginType) {
                            StatisticsUtil.INSTANCE.saveInfo("login_dynamic_failed");
                        } else {
                            StatisticsUtil.INSTANCE.saveInfo("login_auto_failed");
                        }
                    }
                }));
    }

}
