package com.melbevex.cloudoa.group;

import android.os.Looper;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.contacts.services.UpdateContractServices;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.GroupService;
import com.melbevex.cloudoa.dto.group.CreateGroupReq;
import com.melbevex.cloudoa.server.GroupRoutes;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** A seeded user logged in with the company contacts synced, as the app has it behind the start-up checks. */
public class GroupSession {

    public final OaServer server;
    public final SignIn signIn;

    private GroupSession(OaServer server, SignIn signIn) {
        this.server = server;
        this.signIn = signIn;
    }

    public static GroupSession as(String mobile) throws Exception {
        OaServer server = OaServer.start();
        SignIn s = SignIn.as(mobile);
        String[] done = new String[1];
        UpdateContractServices.getInstance().setUpdateContractListener(new UpdateContractServices.UpdateContractListener() {
            public void onComplete(String entVersion) { done[0] = entVersion; }
            public void onFailed(String msg) { done[0] = msg; }
            public void onProcessUpdate(int percent) { }
        });
        UpdateContractServices.getInstance().updateContractWithToken(s.token.token, s.ent.entId, s.ent.userId, "");
        for (int i = 0; i < 500 && done[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        UpdateContractServices.getInstance().stopUpdate();
        MyApplication.contactId = s.ent.userId;
        MyApplication.getInstance().setUser(new UserDao().getUserById(s.ent.userId));
        clicks();
        return new GroupSession(server, s);
    }

    /** ButterKnife takes clicks again from a runnable on the main looper, which a test's end drops: its static flag would stay off. */
    static void clicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Leaves no session statics and ButterKnife taking clicks for the tests that follow. */
    public static void end() throws Exception {
        MyApplication.contactId = null;
        clicks();
    }

    public String userId(String mobile) {
        return server.data.ents.get(signIn.ent.entId).userByMobile(mobile).id;
    }

    public GroupRoutes groups() {
        return GroupRoutes.of(server);
    }

    /** A group of the logged-in user and the seeded users of these mobiles, made through GroupService; its id. */
    public String group(String name, String... mobiles) {
        List<String> ids = new ArrayList<>(Arrays.asList(signIn.ent.userId));
        for (String m : mobiles) ids.add(userId(m));
        CreateGroupReq req = new CreateGroupReq();
        req.setName(name);
        req.setUserIdList(ids);
        RetrofitUtils.getRetrofit().create(GroupService.class).createGroup(req).blockingFirst();
        String id = null;
        for (GroupRoutes.Group g : groups().groups.values()) if (g.name.equals(name)) id = g.id;
        return id;
    }

    /** Lets Rx work on the IO threads finish and its results reach the main thread. */
    public static void settle(java.util.function.BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 300 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
