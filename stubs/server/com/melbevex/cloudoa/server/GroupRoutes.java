package com.melbevex.cloudoa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.melbevex.cloudoa.server.OaData.Ent;
import com.melbevex.cloudoa.server.OaServer.Call;
import com.melbevex.cloudoa.server.OaServer.Fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.melbevex.cloudoa.server.OaServer.FAILED;
import static com.melbevex.cloudoa.server.OaServer.map;
import static com.melbevex.cloudoa.server.OaServer.ok;
import static com.melbevex.cloudoa.server.OaServer.resp;

/**
 * Stands in for the OA server's group and complaint services: the /message/group/* paths of
 * GroupService and the complaint reasons and filing of /operatorplatform/complain/*, with the
 * groups (members, admin, name, notice) and the filed complaints kept in memory.
 */
public class GroupRoutes {

    private static final Map<OaServer, GroupRoutes> BY_SERVER = new HashMap<>();

    public static class Group {
        public String id, entId, name, notice, noticeCreateTime, noticeCreateUserId;
        /** userId -> 1 for the admin, 0 for the others, in joining order. */
        public final Map<String, Integer> members = new LinkedHashMap<>();
    }

    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final List<Map<String, Object>> complaints = new ArrayList<>();
    final List<Map<String, Object>> groupReasons = new ArrayList<>(), userReasons = new ArrayList<>();
    private final OaServer s;

    private GroupRoutes(OaServer s) {
        this.s = s;
        String[] g = {"色情低俗", "赌博诈骗", "政治敏感", "广告骚扰", "其他"};
        String[] u = {"发布不当信息", "诈骗", "骚扰", "冒充他人", "其他"};
        for (int i = 0; i < g.length; i++) groupReasons.add(map("id", i + 1, "name", g[i]));
        for (int i = 0; i < u.length; i++) userReasons.add(map("id", i + 11, "name", u[i]));
    }

    /** The group state of this server. */
    public static synchronized GroupRoutes of(OaServer s) {
        return BY_SERVER.get(s);
    }

    /** The member ids of a group (empty if there is none): whom a group chat message goes to. */
    public synchronized List<String> members(String groupId) {
        Group g = groups.get(groupId);
        return g == null ? new ArrayList<>() : new ArrayList<>(g.members.keySet());
    }

    static void add(OaServer s) {
        GroupRoutes r = new GroupRoutes(s);
        synchronized (GroupRoutes.class) {
            BY_SERVER.put(s, r);
        }
        s.route("/message/group/add.action", true, r::create);
        s.route("/message/group/get.action", true, c -> ok(r.json(r.member(c), r.me(c))));
        s.route("/message/group/name/set.action", true, c -> {
            Group g = r.member(c);
            String name = c.str("name").trim();
            if (name.isEmpty()) throw new Fail(FAILED, "群名称不能为空");
            if (name.length() > 20) throw new Fail(FAILED, "群名称不能超过20个字");
            g.name = name;
            return resp(OaServer.OK, "修改成功", null);
        });
        s.route("/message/group/user/add.action", true, c -> {
            Group g = r.admin(c);
            List<String> ids = r.users(c);
            for (String id : ids) g.members.putIfAbsent(id, 0);
            if (g.members.size() > 500) {
                for (String id : ids) if (g.members.get(id) == 0) g.members.remove(id);
                throw new Fail(FAILED, "群成员不能超过500人");
            }
            return resp(OaServer.OK, "添加成功", null);
        });
        s.route("/message/group/user/delete.action", true, c -> {
            Group g = r.admin(c);
            List<String> ids = r.users(c);
            if (ids.contains(r.me(c))) throw new Fail(FAILED, "不能移除自己");
            int left = g.members.size();
            for (String id : ids) if (g.members.containsKey(id)) left--;
            if (left < 3) throw new Fail(FAILED, "群成员不能少于3人");
            for (String id : ids) g.members.remove(id);
            return resp(OaServer.OK, "移除成功", null);
        });
        s.route("/message/group/delete.action", true, c -> {
            r.groups.remove(r.admin(c).id);
            return resp(OaServer.OK, "群组已解散", null);
        });
        s.route("/message/group/user/quit.action", true, c -> {
            Group g = r.member(c);
            if (g.members.get(r.me(c)) == 1) throw new Fail(FAILED, "群主不能退出，请解散群组");
            g.members.remove(r.me(c));
            return resp(OaServer.OK, "已退出群组", null);
        });
        s.route("/message/group/list.action", true, c -> OaServer.page(c, r.mine(c, "")));
        s.route("/message/group/search.action", true, c -> ok(r.mine(c, c.str("name").trim())));
        s.route("/message/group/notice/get.action", true, c -> r.notice(r.member(c)));
        s.route("/message/group/notice/add.action", true, c -> {
            Group g = r.admin(c);
            String notice = c.str("notice");
            if (notice.length() > 200) throw new Fail(FAILED, "群公告不能超过200个字");
            g.notice = notice;
            g.noticeCreateTime = OaData.now();
            g.noticeCreateUserId = r.me(c);
            return r.notice(g);
        });
        s.route("/operatorplatform/complain/reason/group/list.action", true, c -> ok(r.groupReasons));
        s.route("/operatorplatform/complain/reason/user/list.action", true, c -> ok(r.userReasons));
        s.route("/operatorplatform/complain/add.action", true, r::complain);
    }

    String me(Call c) {
        return s.user(c.session).id;
    }

    Object create(Call c) {
        Ent e = s.ent(c.session);
        String name = c.str("name").trim();
        if (name.isEmpty()) throw new Fail(FAILED, "群名称不能为空");
        List<String> ids = users(c);
        ids.remove(me(c));
        ids.add(0, me(c));
        if (ids.size() < 3) throw new Fail(FAILED, "群成员不能少于3人");
        if (ids.size() > 500) throw new Fail(FAILED, "群成员不能超过500人");
        Group g = new Group();
        g.id = OaData.id("g");
        g.entId = e.id;
        g.name = name;
        for (String id : ids) g.members.put(id, id.equals(me(c)) ? 1 : 0);
        groups.put(g.id, g);
        return resp(OaServer.OK, "创建成功", null);
    }

    /** userIdList: each must be a user of the caller's enterprise. */
    List<String> users(Call c) {
        Ent e = s.ent(c.session);
        List<String> ids = new ArrayList<>();
        JsonElement list = c.body().get("userIdList");
        if (list instanceof JsonArray) for (JsonElement id : (JsonArray) list) {
            if (e.user(id.getAsString()) == null) throw new Fail(FAILED, "用户不存在");
            if (!ids.contains(id.getAsString())) ids.add(id.getAsString());
        }
        return ids;
    }

    Group member(Call c) {
        Group g = groups.get(c.str("id"));
        if (g == null || !g.entId.equals(s.ent(c.session).id)) throw new Fail(FAILED, "群组不存在");
        if (!g.members.containsKey(me(c))) throw new Fail(FAILED, "您不是该群成员");
        return g;
    }

    Group admin(Call c) {
        Group g = member(c);
        if (g.members.get(me(c)) != 1) throw new Fail(FAILED, "只有群主可以操作");
        return g;
    }

    /** The caller's groups whose name holds the text. */
    List<Object> mine(Call c, String text) {
        List<Object> list = new ArrayList<>();
        for (Group g : groups.values())
            if (g.members.containsKey(me(c)) && g.entId.equals(s.ent(c.session).id) && g.name.contains(text))
                list.add(json(g, me(c)));
        return list;
    }

    /** GroupResp: id, name, admin (the caller is admin), userCount, groupUserList of {userId, admin}. */
    Map<String, Object> json(Group g, String userId) {
        List<Object> users = new ArrayList<>();
        for (Map.Entry<String, Integer> m : g.members.entrySet()) users.add(map("userId", m.getKey(), "admin", m.getValue()));
        return map("id", g.id, "name", g.name, "admin", g.members.get(userId) == 1, "userCount", g.members.size(), "groupUserList", users);
    }

    Object notice(Group g) {
        return ok(map("notice", g.notice, "noticeCreateTime", g.noticeCreateTime, "noticeCreateUserId", g.noticeCreateUserId));
    }

    /** GroupReasonReq: the reason of the list that fits, against a group the caller is in or a user of the enterprise. */
    Object complain(Call c) {
        Ent e = s.ent(c.session);
        String groupId = c.str("beComplainGroupId"), userId = c.str("beComplainUserId");
        List<Map<String, Object>> reasons;
        if (!groupId.isEmpty()) {
            Group g = groups.get(groupId);
            if (g == null || !g.members.containsKey(me(c))) throw new Fail(FAILED, "群组不存在");
            reasons = groupReasons;
        } else {
            if (e.user(userId) == null) throw new Fail(FAILED, "用户不存在");
            reasons = userReasons;
        }
        Map<String, Object> reason = null;
        for (Map<String, Object> m : reasons) if (m.get("id").equals((int) c.num("reasonId", 0))) reason = m;
        if (reason == null) throw new Fail(FAILED, "请选择投诉原因");
        complaints.add(map("id", OaData.id("c"), "userId", me(c), "beComplainGroupId", groupId, "beComplainUserId", userId,
                "reasonId", reason.get("id"), "complainInfo", c.str("complainInfo"), "createTime", OaData.now()));
        return resp(OaServer.OK, "投诉成功", reason);
    }
}
