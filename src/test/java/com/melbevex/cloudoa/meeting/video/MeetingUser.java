package com.melbevex.cloudoa.meeting.video;

import com.melbevex.cloudoa.server.MeetingRoutes;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

/** {@link SignIn#session}, with no meetings left in the enterprise by earlier tests. */
public class MeetingUser {

    public static SignIn signIn(String mobile) throws Exception {
        SignIn s = SignIn.session(mobile);
        MeetingRoutes.meetings(OaServer.start().data.ents.get(s.ent.entId)).clear();
        return s;
    }
}
