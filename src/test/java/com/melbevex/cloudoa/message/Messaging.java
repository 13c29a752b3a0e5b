package com.melbevex.cloudoa.message;

import android.os.Looper;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.CommunicationServices;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.group.GroupSession;
import com.melbevex.cloudoa.utils.WelcomeUtils;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** A seeded user logged in as LoginPresenter and MainActivity leave him: contacts synced, message tab seeded, IM channel logged in. */
public class Messaging {

    public static GroupSession as(String mobile) throws Exception {
        GroupSession s = GroupSession.as(mobile);
        WelcomeUtils.firstLoginInit(new LoginUserDao().getLoginUser());
        CommunicationServices.getInstance().init();
        CommunicationServices.getInstance().login(MyApplication.contactId, s.signIn.token.token);
        await(() -> s.server.im.isOnline(s.signIn.ent.userId));
        return s;
    }

    /** Lets the IO threads, the relay and the main looper work until the condition holds (20 s at most). */
    public static void await(BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 2000 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
