/*
 * Checks how requests from the app's shared Retrofit instance carry the stored token to a locally
 * started OaServer: refused with none, accepted after sign-in, refreshed when the stored save time
 * is old, and reported by broadcast on failure. Server time moves with advance, while the client
 * judges token age only by update_time in T_LOGIN_USER, so the tests set the two apart.
 */
package com.melbevex.cloudoa.data.remote.manage;

import android.content.Intent;

import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.manage.SystemDatabaseHelper;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.service.HomeService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.dto.home.NewsResp;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.utils.LogoutUtils;
import com.melbevex.cloudoa.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {

    /**
     * Page 1 of the mobile news, blocking until the first answer arrives.
     */
    private BaseResp<PageResult<NewsResp>> news() {
        PageReq<Long> req = new PageReq<>();
        req.setCurrentPage(1L);
        return RetrofitUtils.getRetrofit().create(HomeService.class).getMobileNews(req).blockingFirst();
    }

    private int tokenFailedBroadcasts() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Counts only refresh_token_failed broadcasts with bId 1; a missing bId reads as 0.
        // Robolectric keeps every broadcast sent during the test, so counts add up across calls.
        return (int) sent.stream().filter(i -> "refresh_token_failed".equals(i.getAction()) && i.getIntExtra("bId", 0) == 1).count();
    }

    /** The stored token was saved this many minutes ago: past 110 the app refreshes it first. */
    private void tokenSavedAgo(long minutes) {
        // For 111 minutes the saved time is 6,660,000 ms before now, formatted by TimeUtils; only
        // the row with state_ 1 changes.
        SystemDatabaseHelper.getInstance().getWritableDatabase().execSQL("update T_LOGIN_USER set update_time=? where state_=1",
                new Object[]{TimeUtils.millis2String(System.currentTimeMillis() - minutes * 60_000)});
        // Cleared after the update so the next request does not reuse a token held from before the
        // row changed.
        TokenUtils.clearToken();
    }

    @Test
    public void tokenHeaderOpensTheEnterprisePaths() throws Exception {
        OaServer.start();
        new LoginUserDao().setUserLogout();
        TokenUtils.clearToken();
        assertEquals(StatusCodeEnum.UNAUTHORIZED.getStatus(), news().code);

        SignIn.as("13800000002");
        BaseResp<PageResult<NewsResp>> resp = news();
        assertEquals(StatusCodeEnum.SUCCESS.getStatus(), resp.code);
        assertEquals("研发部新产品发布", resp.data.getList().get(0).getTitle());
    }

    @Test
    public void outdatedTokenIsRefreshed() throws Exception {
        OaServer server = OaServer.start();
        String first = SignIn.as("13800000001").token.token;
        // Only the server clock moves. The client still thinks its token is fresh and sends it
        // unchanged, and the server answers SESSION_TIMEOUT.
        server.advance(OaServer.TOKEN_TTL);
        assertEquals(StatusCodeEnum.SESSION_TIMEOUT.getStatus(), news().code);
        assertEquals(1, tokenFailedBroadcasts());

        // Now the stored save time is old enough for the app to refresh before sending, so the
        // request succeeds with a new token.
        tokenSavedAgo(111);
        assertEquals(StatusCodeEnum.SUCCESS.getStatus(), news().code);
        String token = new LoginUserDao().getLoginUser().getToken();
        assertNotEquals(first, token);
        assertEquals("13800000001", server.session(token).mobile);
    }

    /** getRefToken trades the stored refresh token for a new token and hands that token back. */
    @Test
    public void refTokenReturnsTheNewToken() throws Exception {
        OaServer server = OaServer.start();
        String first = SignIn.as("13800000001").token.token;
        String token = TokenUtils.getRefToken();
        assertNotEquals(first, token);
        assertEquals(new LoginUserDao().getLoginUser().getToken(), token);
        assertEquals("13800000001", server.session(token).mobile);
    }

    @Test
    public void failedRefreshSendsRefreshTokenFailed() throws Exception {
        OaServer server = OaServer.start();
        SignIn.as("13800000001");
        // Moving the server past REFRESH_TTL also expires the refresh token, so the refresh forced
        // by the 111-minute age fails and the request ends UNAUTHORIZED.
        server.advance(OaServer.REFRESH_TTL);
        tokenSavedAgo(111);
        assertEquals(StatusCodeEnum.UNAUTHORIZED.getStatus(), news().code);
        assertEquals(1, tokenFailedBroadcasts());
    }

    /** After a logout the next user's stored token is sent, not the (refreshed) one of the user before. */
    @Test
    public void logoutDropsTheTokenOfTheUserBefore() throws Exception {
        OaServer.start();
        SignIn.as("13800000001");
        // The second user's row is inserted by hand after the logout, so that row alone can supply
        // the token.
        LogoutUtils.clearData();
        SignIn next = SignIn.token("13800000002");
        LoginUser user = new LoginUser();
        user.setEntId(next.ent.entId);
        user.setUserId(next.ent.userId);
        user.setState(1);
        user.setToken(next.token.token);
        user.setRefreshToken(next.token.refreshToken);
        new LoginUserDao().insertLoginUser(user);
        // Equality with the token just inserted shows the value comes from the new row.
        assertEquals(next.token.token, TokenUtils.getTokenAndSave());
    }
}
