/*
 * Pairs a started OaServer with a signed-in SignIn session, so group tests can look up seeded
 * users by mobile and create groups through the app's own GroupService. It also lets them read the
 * server's group routes. as() builds the session, and the other methods use its server and the
 * signed-in user's enterprise.
 */
package com.melbevex.cloudoa.group;

import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.GroupService;
import com.melbevex.cloudoa.dto.group.CreateGroupReq;
import com.melbevex.cloudoa.server.GroupRoutes;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** {@link SignIn#session}, with the groups of the stand-in server at hand. */
public class GroupSession {

    public final OaServer server;
    public final SignIn signIn;

    private GroupSession(OaServer server, SignIn signIn) {
        this.server = server;
        this.signIn = signIn;
    }

    public static GroupSession as(String mobile) throws Exception {
        return new GroupSession(OaServer.start(), SignIn.session(mobile));
    }

    public String userId(String mobile) {
        // Searches only the enterprise of the signed-in user.
        return server.data.ents.get(signIn.ent.entId).userByMobile(mobile).id;
    }

    public GroupRoutes groups() {
        return GroupRoutes.of(server);
    }

    /** A group of the logged-in user and the seeded users of these mobiles, made through GroupService; its id. */
    public String group(String name, String... mobiles) {
        // The logged-in user always comes first in the member list, followed by the mobiles in the
        // order given.
        List<String> ids = new ArrayList<>(Arrays.asList(signIn.ent.userId));
        for (String m : mobiles) ids.add(userId(m));
        CreateGroupReq req = new CreateGroupReq();
        req.setName(name);
        req.setUserIdList(ids);
        // blockingFirst waits for the create call to answer, so the server holds the group once
        // this returns.
        RetrofitUtils.getRetrofit().create(GroupService.class).createGroup(req).blockingFirst();
        String id = null;
        // Groups are matched by name: if several share it, the last one seen wins, and if none
        // matches the method returns null.
        for (GroupRoutes.Group g : groups().groups.values()) if (g.name.equals(name)) id = g.id;
        return id;
    }
}
