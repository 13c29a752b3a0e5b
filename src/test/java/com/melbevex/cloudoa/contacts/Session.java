package com.melbevex.cloudoa.contacts;

import android.os.Looper;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.contacts.services.UpdateContractServices;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.server.SignIn;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A seeded user logged in with the company contacts synced (as SelectEntPresenter runs
 * UpdateContractServices), and the session statics that SplashPresenter sets.
 */
public class Session {

    public static SignIn as(String mobile) throws Exception {
        SignIn s = SignIn.as(mobile);
        String[] done = new String[1];
        UpdateContractServices.getInstance().setUpdateContractListener(new UpdateContractServices.UpdateContractListener() {
            public void onComplete(String entVersion) { done[0] = entVersion; }
            public void onFailed(String msg) { done[0] = "failed: " + msg; }
            public void onProcessUpdate(int percent) { }
        });
        UpdateContractServices.getInstance().updateContractWithToken(s.token.token, s.ent.entId, s.ent.userId, "");
        waitFor(() -> done[0] != null);
        UpdateContractServices.getInstance().stopUpdate();
        MyApplication.contactId = s.ent.userId;
        MyApplication.mUserName = s.ent.userName;
        MyApplication.mEntId = s.ent.entId;
        MyApplication.mEntName = s.ent.entName;
        MyApplication.setToken(s.token.token);
        User user = new UserDao().getUserAllById(s.ent.userId);
        assertNotNull(done[0], user);
        user.setEntName(s.ent.entName);
        MyApplication.getInstance().setUser(user);
        // ButterKnife re-enables clicks from a runnable on the main looper; one left by an earlier
        // test is dropped when Robolectric resets the looper, and the static flag would stay off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        return s;
    }

    /** Clears the session statics again: they outlive a Robolectric test, unlike the application. */
    public static void end() {
        MyApplication.contactId = null;
        MyApplication.mUserName = null;
        MyApplication.mEntId = null;
        MyApplication.mEntName = null;
        MyApplication.setToken(null);
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the condition holds (Rx work on IO threads posts back to it). */
    public static void waitFor(Condition c) throws Exception {
        for (int i = 0; i < 500 && !c.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", c.holds());
    }
}
