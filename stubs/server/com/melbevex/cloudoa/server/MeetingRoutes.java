package com.melbevex.cloudoa.server;

import com.melbevex.cloudoa.server.OaData.Ent;
import com.melbevex.cloudoa.server.OaData.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.melbevex.cloudoa.server.OaServer.FAILED;
import static com.melbevex.cloudoa.server.OaServer.map;
import static com.melbevex.cloudoa.server.OaServer.ok;

/**
 * Stands in for the OA server's video meetings (MeetingService, /externalapplication/cloudVideo/*):
 * meetings of an enterprise with topic, start, duration, host and participants (named by their
 * cloudVideoUserId, answered as user ids); the status comes from the server's clock.
 */
public class MeetingRoutes {

    static final Map<Ent, List<Meeting>> MEETINGS = new WeakHashMap<>();

    public static class Meeting {
        public String meetingId, topic, hostId;
        public long start;
        public int duration;
        public List<String> users = new ArrayList<>();
        public boolean openHostVideo, openParticipantsVideo;

        /** 0 not started, 1 in progress, 2 over. */
        public int status(long now) {
            return now < start ? 0 : now < start + duration * 60_000L ? 1 : 2;
        }
    }

    /** The meetings that the enterprise holds. */
    public static synchronized List<Meeting> meetings(Ent e) {
        return MEETINGS.computeIfAbsent(e, k -> new ArrayList<>());
    }

    static void add(OaServer s) {
        s.route("/externalapplication/cloudVideo/instantMeeting/mobile/create.action", true, c -> {
            Meeting m = fill(s, c, new Meeting(), s.now() / 60_000L * 60_000L);
            m.meetingId = OaData.id("m");
            return ok(place(s, c, m));
        });
        s.route("/externalapplication/cloudVideo/scheduledMeeting/mobile/create.action", true, c -> {
            Meeting m = fill(s, c, new Meeting(), start(s, c.str("localStartTime")));
            m.meetingId = OaData.id("m");
            return ok(place(s, c, m));
        });
        s.route("/externalapplication/cloudVideo/meetingInformation/mobile/update.action", true, c -> {
            Meeting m = hosted(s, c);
            meetings(s.ent(c.session)).remove(m);
            place(s, c, fill(s, c, m, start(s, c.str("localStartTime"))));
            return ok(null);
        });
        s.route("/externalapplication/cloudVideo/meetingInformation/mobile/delete.action", true, c -> {
            meetings(s.ent(c.session)).remove(hosted(s, c));
            return ok(null);
        });
        s.route("/externalapplication/cloudVideo/meetingInformation/mobile/get.action", true, c ->
                ok(resp(s.ent(c.session), find(s, c.session, c.str("meetingId")), s.now())));
        s.route("/externalapplication/cloudVideo/meetingList/mobile/get.action", true, c -> {
            Ent e = s.ent(c.session);
            List<Object> mine = new ArrayList<>();
            for (Meeting m : meetings(e)) if (m.users.contains(c.session.userId)) mine.add(resp(e, m, s.now()));
            long page = Math.max(1, c.num("currentPage", 1)), size = Math.max(1, c.num("pageSize", 20));
            int from = (int) Math.min(mine.size(), (page - 1) * size), to = (int) Math.min(mine.size(), from + size);
            return ok(new ArrayList<>(mine.subList(from, to)));
        });
    }

    /** Topic, duration, host and participants of a create or update request. */
    private static Meeting fill(OaServer s, OaServer.Call c, Meeting m, long start) {
        Ent e = s.ent(c.session);
        String topic = c.str("topic").trim();
        if (topic.isEmpty()) throw new OaServer.Fail(FAILED, "会议主题不可为空");
        int duration = (int) c.num("duration", 0);
        if (duration <= 0 || duration > 360) throw new OaServer.Fail(FAILED, "会议时长应在6小时以内");
        User host = byVideoId(e, c.str("hostId"));
        if (host == null || !host.id.equals(c.session.userId)) throw new OaServer.Fail(FAILED, "主持人须为本人");
        List<String> users = new ArrayList<>();
        users.add(host.id);
        for (String id : c.str("participants").split(",")) {
            if (id.trim().isEmpty()) continue;
            User u = byVideoId(e, id.trim());
            if (u == null) throw new OaServer.Fail(FAILED, "参会人员不存在：" + id);
            if (!users.contains(u.id)) users.add(u.id);
        }
        if (users.size() < 2) throw new OaServer.Fail(FAILED, "请选择参会人员");
        m.topic = topic;
        m.duration = duration;
        m.start = start;
        m.hostId = host.id;
        m.users = users;
        m.openHostVideo = Boolean.parseBoolean(c.str("openHostVideo"));
        m.openParticipantsVideo = Boolean.parseBoolean(c.str("openParticipantsVideo"));
        return m;
    }

    /** Into the enterprise's list, kept by start time, newest first. */
    private static String place(OaServer s, OaServer.Call c, Meeting m) {
        List<Meeting> all = meetings(s.ent(c.session));
        int i = 0;
        while (i < all.size() && all.get(i).start > m.start) i++;
        all.add(i, m);
        return m.meetingId;
    }

    /** "yyyy-MM-dd HH:mm[:ss]", not before the current minute. */
    private static long start(OaServer s, String text) {
        long start;
        try {
            start = new SimpleDateFormat(text.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").parse(text).getTime();
        } catch (ParseException e) {
            throw new OaServer.Fail(FAILED, "请选择开始时间");
        }
        if (start < s.now() / 60_000L * 60_000L) throw new OaServer.Fail(FAILED, "开始时间不能早于当前时间");
        return start;
    }

    private static Meeting find(OaServer s, OaData.Session session, String meetingId) {
        for (Meeting m : meetings(s.ent(session)))
            if (m.meetingId.equals(meetingId) && m.users.contains(session.userId)) return m;
        throw new OaServer.Fail(FAILED, "会议不存在");
    }

    /** A meeting of the request that its host may still change: not yet started. */
    private static Meeting hosted(OaServer s, OaServer.Call c) {
        Meeting m = find(s, c.session, c.str("meetingId"));
        User host = byVideoId(s.ent(c.session), c.str("hostId"));
        if (host == null || !host.id.equals(m.hostId) || !host.id.equals(c.session.userId))
            throw new OaServer.Fail(FAILED, "只有主持人可以修改会议");
        if (m.status(s.now()) != 0) throw new OaServer.Fail(FAILED, "会议已开始，无法修改");
        return m;
    }

    private static User byVideoId(Ent e, String videoId) {
        for (User u : e.users) if (u.cloudVideoUserId.equals(videoId)) return u;
        return null;
    }

    /** As VideoMeetingResp; users are the user ids, host first. */
    private static Object resp(Ent e, Meeting m, long now) {
        return map("meetingId", m.meetingId, "topic", m.topic, "status", m.status(now),
                "startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(m.start),
                "duration", m.duration, "hostName", e.user(m.hostId).name, "users", String.join(",", m.users));
    }
}
