/*
 * Checks LoginUserDao's handling of the current login. The current login is the row with state 1,
 * refreshToken rewrites only that row's tokens, and setUserLogout leaves no current login but
 * keeps each row readable by enterprise and user id. The user helper builds rows in enterprise
 * "e1" whose tokens come from the user id, so id "2" gets "t-2" and "r-2".
 */
package com.melbevex.cloudoa.data.local.database.dao;

import com.melbevex.cloudoa.model.LoginUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginUserDaoTest {

    private static LoginUser user(String userId, int state) {
        LoginUser user = new LoginUser();
        user.setEntId("e1");
        user.setUserId(userId);
        user.setUsername("张三" + userId);
        user.setToken("t-" + userId);
        user.setRefreshToken("r-" + userId);
        user.setState(state);
        user.setNexusOpen(true);
        return user;
    }

    @Test
    public void currentLoginIsTheStateOneRowAndKeepsRefreshedTokens() {
        LoginUserDao dao = new LoginUserDao();
        // The system database is one per process, so rows of earlier tests may be there.
        dao.setUserLogout();
        // Only the second row has state 1, so it is the one getLoginUser must return.
        dao.insertLoginUser(user("1", 0));
        dao.insertLoginUser(user("2", 1));

        LoginUser current = dao.getLoginUser();
        assertEquals("2", current.getUserId());
        assertEquals("张三2", current.getUsername());
        assertTrue(current.isNexusOpen());
        // The helper never sets openPayroll, so false is its default value.
        assertFalse(current.isOpenPayroll());
        // The helper sets no date, so a date within the last minute shows the dao stamps rows on
        // insert.
        assertTrue(System.currentTimeMillis() - current.getDate().getTime() < 60000);

        // TokenUtils reads both tokens back from the login row.
        dao.refreshToken("t-new", "r-new");
        current = dao.getLoginUser();
        assertEquals("t-new", current.getToken());
        assertEquals("r-new", current.getRefreshToken());
        // User 1 still has its own refresh token, so refreshToken changed only the current row.
        assertEquals("r-1", dao.getLoginUser("e1", "1").getRefreshToken());

        dao.setUserLogout();
        assertNull(dao.getLoginUser());
        // After logout the row is still there by enterprise and user id, with the refreshed token.
        assertEquals("r-new", dao.getLoginUser("e1", "2").getRefreshToken());
    }
}
