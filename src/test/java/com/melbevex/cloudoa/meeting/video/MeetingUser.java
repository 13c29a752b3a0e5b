package com.melbevex.cloudoa.meeting.video;

import android.os.Looper;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.contacts.services.UpdateContractServices;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.server.MeetingRoutes;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A seeded user logged in with the company contacts synced, as SplashPresenter finds them. */
public class MeetingUser {

    public static SignIn signIn(String mobile) throws Exception {
        // ButterKnife takes clicks again in a runnable that an earlier test's looper may have dropped
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        OaServer server = OaServer.start();
        SignIn s = SignIn.as(mobile);
        boolean[] done = new boolean[1];
        UpdateContractServices.getInstance().setUpdateContractListener(new UpdateContractServices.UpdateContractListener() {
            public void onComplete(String entVersion) { done[0] = true; }
            public void onFailed(String msg) { done[0] = true; }
            public void onProcessUpdate(int percent) { }
        });
        UpdateContractServices.getInstance().updateContractWithToken(s.token.token, s.ent.entId, s.ent.userId, "");
        for (int i = 0; i < 500 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        UpdateContractServices.getInstance().stopUpdate();
        MyApplication.contactId = s.ent.userId;
        MyApplication.mUserName = s.ent.userName;
        MyApplication.mEntId = s.ent.entId;
        MyApplication.mEntName = s.ent.entName;
        MyApplication.setToken(s.token.token);
        User user = new UserDao(s.ent.userId).getUserAllById(s.ent.userId);
        assertNotNull(user);
        user.setEntId(s.ent.entId);
        user.setEntName(s.ent.entName);
        MyApplication.getInstance().setUser(user);
        MeetingRoutes.meetings(server.data.ents.get(s.ent.entId)).clear();
        return s;
    }

    /** Lets the app's Rx chains run: main looper and IO threads, until the check holds. */
    public static void await(java.util.function.BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 500 && !check.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
