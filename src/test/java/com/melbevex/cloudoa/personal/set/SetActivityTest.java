/*
 * Covers the settings page: the contacts sync row, logging off and clearing data. Three helpers
 * are shared. open() builds the page with no extras. tapAndConfirm lays out the list, clicks the
 * row with the given title and presses the positive button of the latest AlertDialog.
 * restartedFromTheLauncher checks that the next started activity is SplashActivity. Each test
 * signs in through SignIn.session, and the @After hook signs out.
 */
package com.melbevex.cloudoa.personal.set;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.login.splash.SplashActivity;
import com.melbevex.cloudoa.server.OaData;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    /**
     * Signs out after each test; logging off in a test does not stop this from running.
     */
    @After
    public void logOut() {
        SignIn.end();
    }

    /** Taps the settings row with this title and confirms the dialog it asks. */
    static void tapAndConfirm(SetActivity activity, String title) {
        // A RecyclerView creates its child rows only in a layout pass. A fixed 1080 by 5000 layout
        // gives room for every row before the children are searched.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Each row with that title is clicked. Rows without a title_view are skipped rather than
        // failing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title_view);
            if (t != null && title.equals(t.getText().toString())) list.getChildAt(i).performClick();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The app starts again from its launcher, which opens the login. */
    static void restartedFromTheLauncher() {
        // Fails with a NullPointerException if nothing was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * No extras, so the page opens in its plain state.
     */
    static SetActivity open() {
        return Robolectric.buildActivity(SetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetActivity.class)).setup().get();
    }

    /** Syncing fetches the enterprise's newer contacts package and tells the other screens. */
    @Test
    public void syncBringsNewContacts() throws Exception {
        OaServer server = OaServer.start();
        User user = SignIn.session("13800000001").user;
        // The server's copy of the session user's enterprise, changed directly below.
        OaData.Ent ent = server.data.ents.get(user.getEntId());
        // Made unique by the current user count. With 5 users the number is "1390000" + 1005, that
        // is "13900001005".
        String mobile = "1390000" + (1000 + ent.users.size());
        // Holds the server object's monitor while adding, which excludes only code that also
        // synchronizes on it.
        synchronized (server) {
            // Added after session() already synced, so the sync row must fetch a newer contacts
            // package to see this user.
            ent.addUser("孙丽", "sunli", mobile, null, ent.depts.get(0), "行政");
        }
        SetActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Lays out the list as tapAndConfirm does, so that child 0 exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // The first row is the one that starts the sync.
        list.getChildAt(0).performClick();
        // Waits for any toast, then checks below that it is the success text.
        SignIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("通讯录同步成功", SignIn.toast());
        // The new contact must be in the local database, found by the unique mobile.
        assertEquals("孙丽", new UserDao(user.getId()).getUserAllByPhoneNumber(mobile).getName());
        // Index 0: contacts_refresh must be the first broadcast sent in this test.
        assertEquals("contacts_refresh", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    /** Logging off ends the session, closes every page and starts again at the login. */
    @Test
    public void logOffEndsTheSession() throws Exception {
        SignIn.session("13800000001");
        SetActivity activity = open();
        assertEquals("设置", activity.getSupportActionBar().getTitle());
        tapAndConfirm(activity, "退出登录");
        // Logging off is asynchronous. Both the cleared user and the finishing page are waited
        // for, up to 5 s.
        SignIn.await(() -> MyApplication.getInstance().getCurrentUser() == null && activity.isFinishing());

        // The stored login row is deleted and the token in memory is cleared.
        assertNull(new LoginUserDao().getLoginUser());
        assertNull(MyApplication.getToken());
        assertTrue(activity.isFinishing());
        restartedFromTheLauncher();
    }

    /** Clearing data empties the user's database and settings, then logs off the same way. */
    @Test
    public void clearDataEmptiesTheDatabase() throws Exception {
        User user = SignIn.session("13800000001").user;
        // A value is written into the per-user preferences file so that clearing it can be
        // checked.
        com.blankj.utilcode.util.SPUtils.getInstance("config_" + user.getId()).put("main_select_position", 3);
        SetActivity activity = open();
        tapAndConfirm(activity, "清除数据");
        SignIn.await(() -> MyApplication.getInstance().getCurrentUser() == null && activity.isFinishing());

        // The user's own row is gone from the user database.
        assertNull(new UserDao(user.getId()).getUserAllById(user.getId()));
        // getInt returns -1 for a missing key, so -1 shows the stored 3 was removed.
        assertEquals(-1, com.blankj.utilcode.util.SPUtils.getInstance("config_" + user.getId()).getInt("main_select_position"));
        assertNull(new LoginUserDao().getLoginUser());
        assertTrue(activity.isFinishing());
        restartedFromTheLauncher();
    }
}
