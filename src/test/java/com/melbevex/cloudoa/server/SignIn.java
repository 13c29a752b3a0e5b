package com.melbevex.cloudoa.server;

import android.os.Looper;
import android.widget.TextView;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.contacts.services.UpdateContractServices;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.LoginService;
import com.melbevex.cloudoa.data.remote.service.SmsService;
import com.melbevex.cloudoa.dto.EntInfos;
import com.melbevex.cloudoa.dto.GetTokenResp;
import com.melbevex.cloudoa.dto.LoginResp;
import com.melbevex.cloudoa.dto.login.LoginEntReq;
import com.melbevex.cloudoa.dto.sms.SmsCodeReq;
import com.melbevex.cloudoa.dto.token.GetEntByTokenReq;
import com.melbevex.cloudoa.dto.token.TokenLogin;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.utils.LogoutUtils;
import com.melbevex.cloudoa.utils.TokenUtils;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** Signs a seeded user in through the app's services, as LoginPresenter and SelectEntPresenter do. */
public class SignIn {

    public GetTokenResp token;
    public EntInfos.EntInfo ent;
    /** The session user, after {@link #session}. */
    public User user;

    /** SMS code, token and the first enterprise of the mobile. */
    public static SignIn token(String mobile) throws Exception {
        OaServer server = OaServer.start();
        SmsCodeReq sms = new SmsCodeReq();
        sms.setMobile(mobile);
        RetrofitUtils.getRetrofit().create(SmsService.class).getSmsCode(sms).blockingFirst();
        TokenLogin login = new TokenLogin();
        login.setUsername(mobile);
        login.setPassword(server.smsCode(mobile));
        login.setLoginType("1");
        LoginService service = RetrofitUtils.getRetrofit().create(LoginService.class);
        SignIn s = new SignIn();
        s.token = service.tokenGet(login).blockingFirst().data;
        GetEntByTokenReq req = new GetEntByTokenReq();
        req.setToken(s.token.token);
        s.ent = service.getEntByToken(req).blockingFirst().data.get(0);
        return s;
    }

    /** Then the enterprise login and the stored login row that TokenUtils reads. */
    public static SignIn as(String mobile) throws Exception {
        SignIn s = token(mobile);
        LoginEntReq req = new LoginEntReq();
        req.setToken(s.token.token);
        req.setEntId(s.ent.entId);
        LoginResp resp = RetrofitUtils.getRetrofit().create(LoginService.class).loginWithToken(req).blockingFirst().data;
        LoginUser user = new LoginUser();
        user.setEntId(s.ent.entId);
        user.setUserId(s.ent.userId);
        user.setUsername(s.ent.userName);
        user.setState(1);
        user.setEntVersion(resp.entVersion);
        user.setToken(s.token.token);
        user.setRefreshToken(s.token.refreshToken);
        new LoginUserDao().setUserLogout();
        new LoginUserDao().insertLoginUser(user);
        TokenUtils.clearToken();
        // a refresh for this sign-in, whose tokens the session then holds
        TokenUtils.getTokenAndSave();
        s.token.token = TokenUtils.getRefrushTokens();
        s.token.refreshToken = new LoginUserDao().getLoginUser().getRefreshToken();
        return s;
    }

    /**
     * Then the company contacts synced, as SelectEntPresenter does on first login, the session in
     * memory as SplashPresenter sets it on the next start, and ButterKnife taking clicks.
     */
    public static SignIn session(String mobile) throws Exception {
        SignIn s = as(mobile);
        String[] done = new String[1];
        UpdateContractServices.getInstance().setUpdateContractListener(new UpdateContractServices.UpdateContractListener() {
            public void onComplete(String entVersion) { done[0] = entVersion; }
            public void onFailed(String msg) { done[0] = "failed: " + msg; }
            public void onProcessUpdate(int percent) { }
        });
        UpdateContractServices.getInstance().updateContractWithToken(s.token.token, s.ent.entId, s.ent.userId, "");
        await(() -> done[0] != null);
        UpdateContractServices.getInstance().stopUpdate();
        MyApplication.contactId = s.ent.userId;
        MyApplication.mUserName = s.ent.userName;
        MyApplication.mEntId = s.ent.entId;
        MyApplication.mEntName = s.ent.entName;
        MyApplication.setToken(s.token.token);
        s.user = new UserDao(s.ent.userId).getUserAllById(s.ent.userId);
        if (s.user == null) throw new AssertionError("no contacts synced: " + done[0]);
        s.user.setEntId(s.ent.entId);
        s.user.setEntName(s.ent.entName);
        MyApplication.getInstance().setUser(s.user);
        freshClicks();
        return s;
    }

    /** The session in memory cleared, as LogoutUtils does, so that the next test starts without it. */
    public static void end() {
        LogoutUtils.clearData();
        freshClicks();
    }

    /**
     * ButterKnife lets a click through only after the previous one's re-enabling ran on the main
     * looper; a test that ended before that (the looper is reset between tests) leaves clicks off.
     */
    public static void freshClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Lets the main looper and the IO threads work until the condition holds (5 s at most). */
    public static void await(BooleanSupplier until) throws InterruptedException {
        await(5, until);
    }

    /** The same, for at most the seconds given. */
    public static void await(int seconds, BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < seconds * 100 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, which utilcode's ToastUtils shows in a view of its own; null before any. */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
