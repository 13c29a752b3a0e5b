package com.melbevex.cloudoa.server;

import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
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
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.utils.TokenUtils;

/** Signs a seeded user in through the app's services, as LoginPresenter and SelectEntPresenter do. */
public class SignIn {

    public GetTokenResp token;
    public EntInfos.EntInfo ent;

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
        // TokenUtils keeps the token of an earlier refresh (of another sign-in) before the stored
        // one: a refresh for this sign-in takes its place
        TokenUtils.getTokenAndSave();
        s.token.token = TokenUtils.getRefrushTokens();
        s.token.refreshToken = new LoginUserDao().getLoginUser().getRefreshToken();
        return s;
    }
}
