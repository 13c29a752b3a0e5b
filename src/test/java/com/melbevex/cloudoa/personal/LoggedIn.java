package com.melbevex.cloudoa.personal;

import android.os.Looper;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.contacts.services.UpdateContractServices;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.utils.LogoutUtils;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * A seeded user signed in, the company contacts synced as SelectEntPresenter does on first login,
 * and the session in memory as SplashPresenter sets it on the next start.
 */
public class LoggedIn {

    public static User as(String mobile) throws Exception {
        SignIn s = SignIn.as(mobile);
        String[] done = new String[1];
        UpdateContractServices.getInstance().setUpdateContractListener(new UpdateContractServices.UpdateContractListener() {
            public void onComplete(String entVersion) { done[0] = entVersion; }
            public void onFailed(String msg) { done[0] = "failed: " + msg; }
            public void onProcessUpdate(int percent) { }
        });
        UpdateContractServices.getInstance().updateContractWithToken(s.token.token, s.ent.entId, s.ent.userId, "");
        for (int i = 0; i < 500 && done[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        UpdateContractServices.getInstance().stopUpdate();
        LoginUser login = new LoginUserDao().getLoginUser();
        User user = new UserDao(login.getUserId()).getUserAllById(login.getUserId());
        MyApplication.contactId = login.getUserId();
        MyApplication.mUserName = login.getUsername();
        MyApplication.mEntId = login.getEntId();
        MyApplication.mEntName = s.ent.entName;
        MyApplication.setToken(login.getToken());
        user.setEntName(s.ent.entName);
        user.setEntId(login.getEntId());
        MyApplication.getInstance().setUser(user);
        return user;
    }

    /** The session in memory cleared, as LogoutUtils does, so that the next test starts without it. */
    public static void out() {
        LogoutUtils.clearData();
    }

    /**
     * ButterKnife lets a click through only after the previous one's re-enabling ran on the main
     * looper; a test that ended before that (the looper is reset between tests) leaves clicks off.
     */
    public static void freshClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The texts a dialog shows, one a line. */
    public static String texts(android.app.Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append('\n');
            if (v instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        return sb.toString();
    }

    /** Lets the main looper and the io threads finish, until the condition holds (5 s at most). */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
