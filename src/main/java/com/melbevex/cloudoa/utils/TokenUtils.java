/*
 * Supplies an access token, reusing the stored one while it is young and otherwise exchanging the
 * refresh token for a new pair. State sits in two static fields: loginUser, loaded lazily from
 * LoginUserDao, and netToken, the last token got from the server. A successful refresh writes the
 * new tokens and the current time to loginUser, the database and MyApplication. getTokenAndSave
 * and getRefrushTokens are static synchronized, and getRefToken's result handler locks the same
 * TokenUtils.class monitor, so these updates do not interleave.
 */
package com.melbevex.cloudoa.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.IpConstants;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.OkHttp3Utils;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.LoginService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.GetTokenResp;
import com.melbevex.cloudoa.model.LoginUser;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Describe: 获取Token
 */

public class TokenUtils {

    /**
     * Content type of the JSON body posted by getRefrushTokens.
     */
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");

    /**
     * Set only by a successful refresh; emptied by clearToken and at the start of each refresh.
     */
    private static String netToken;
    private static LoginUser loginUser;


    public static Observable<String> getToken() {
        // getTokenAndSave may block on the network, so the work runs on the io scheduler; the one
        // emitted value is empty when no token could be had.
        return Observable.create((ObservableEmitter<String> e) -> {
            e.onNext(getTokenAndSave());
        }).subscribeOn(Schedulers.io());
    }


    public static void clearToken() {
        // The cached row and netToken are dropped, and the row is reloaded from the database on the next call.
        loginUser = null;
        netToken = "";
    }


    public static synchronized String getTokenAndSave() {
        if (loginUser == null) {
            loginUser = new LoginUserDao().getLoginUser();
        }
        // No logged-in user row means no token.
        if (loginUser == null) return "";
        long date = TimeUtils.date2Millis(loginUser.getDate()); //token保存时间
        long timeDifference = System.currentTimeMillis() - date;

        DateUtils.stampToDate(String.valueOf(date), "yyyy-MM-dd HH:mm:ss");
        // 6,600,000 ms is 110 minutes: a token saved 100 minutes ago (6,000,000 ms) is reused,
        // while one saved 2 hours ago is refreshed. The reused value is netToken when set,
        // otherwise the token stored with loginUser.
        if (6600000L > timeDifference) {
            //未过期
            if (StringUtils.isEmpty(netToken)) {
                return loginUser.getToken();
            } else {
                return netToken;
            }
        } else {
            return getRefrushTokens();
        }
    }


    public static synchronized String getRefrushTokens() {
        // Cleared first so every failure path leaves netToken empty; the saved date is untouched
        // on failure, so the next getTokenAndSave call refreshes again.
        netToken = "";
        GetTokenResp req = new GetTokenResp();
        // Needs loginUser already loaded, as getTokenAndSave does before calling this.
        req.refreshToken = loginUser.getRefreshToken();

        final RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(req));
        Request request = new Request.Builder()
                .url(IpConstants.IP_SERVER + "/organization/token/refresh.action")
                .post(body)
                .build();
        Call call = OkHttp3Utils.getEncryptOkHttpClient().newCall(request);
        try {
            // execute() blocks on the network, so callers must be off the main thread.
            Response respo = call.execute();
            if (respo.isSuccessful()) {
                String json = respo.body().string();

                Gson gson = new Gson();
                BaseResp baseResp = gson.fromJson(json, new TypeToken<BaseResp<GetTokenResp>>() {
                }.getType());
                // Compared ignoring case; any other code returns an empty string with nothing
                // saved.
                if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                    netToken = ((GetTokenResp) baseResp.data).token;
                    String refToken = ((GetTokenResp) baseResp.data).refreshToken;
                    ///token 保存
                    LoginUserDao loginUserDao = new LoginUserDao();
                    loginUser.setDate(TimeUtils.getNowDate());
                    loginUser.setToken(netToken);
                    loginUser.setRefreshToken(refToken);
                    loginUserDao.refreshToken(netToken, refToken);
                    MyApplication.setToken(netToken);
                    return netToken;
                } else {
                    return "";
                }
            } else {
                respo.close();
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getRefToken() {
        if (loginUser == null) {
            loginUser = new LoginUserDao().getLoginUser();
        }
        // Reset so that an error, handled by the second consumer, leaves the method returning an
        // empty string.
        netToken = "";
        GetTokenResp req = new GetTokenResp();
        req.refreshToken = loginUser.getRefreshToken();
        // The refresh runs on io and the caller waits for it, so this must run off the main
        // thread. The result is stored in loginUser, the database and MyApplication on the
        // caller's thread before it is returned.
        RetrofitUtils.getRetrofit()
                .create(LoginService.class)
                .getRefToken(req)
                .subscribeOn(Schedulers.io())
                .blockingSubscribe(baseResp -> { synchronized (TokenUtils.class) {
                    // Unlike getRefrushTokens, the code is compared case-sensitively here.
                    if (baseResp.code.equals(StatusCodeEnum.SUCCESS.getStatus())) {
                        netToken = baseResp.data.token;
                        String refToken = baseResp.data.refreshToken;
                        ///token 保存
                        LoginUserDao loginUserDao = new LoginUserDao();
                        loginUser.setDate(TimeUtils.getNowDate());
                        loginUser.setToken(netToken);
                        loginUser.setRefreshToken(refToken);
                        loginUserDao.refreshToken(netToken, refToken);
                        MyApplication.setToken(netToken);

                    } else {
                        LogUtils.e("----", baseResp.msg + "");
                        ToastUtils.showShort(baseResp.msg);
                        netToken = "";
                    }
                }}, throwable -> {
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                        LogUtils.e(throwable);
                    } else {
                        // Outside debug, a lost connection gets its own hint; any other error
                        // shows a different hint and is reported to Bugly.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.net_close_hint);
                        } else {
                            ToastUtils.showShort(R.string.net_close_hints);
                            CrashReport.postCatchedException(throwable);
                        }

                    }
                });
        return netToken;
    }
}
