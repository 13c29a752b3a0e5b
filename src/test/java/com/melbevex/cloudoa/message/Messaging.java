package com.melbevex.cloudoa.message;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.CommunicationServices;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.group.GroupSession;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.utils.WelcomeUtils;

/** A seeded user logged in as LoginPresenter and MainActivity leave him: contacts synced, message tab seeded, IM channel logged in. */
public class Messaging {

    public static GroupSession as(String mobile) throws Exception {
        GroupSession s = GroupSession.as(mobile);
        WelcomeUtils.firstLoginInit(new LoginUserDao().getLoginUser());
        CommunicationServices.getInstance().init();
        CommunicationServices.getInstance().login(MyApplication.contactId, s.signIn.token.token);
        SignIn.await(20, () -> s.server.im.isOnline(s.signIn.ent.userId));
        return s;
    }
}
