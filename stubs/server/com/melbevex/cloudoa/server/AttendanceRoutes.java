package com.melbevex.cloudoa.server;

import com.google.gson.JsonObject;
import com.melbevex.cloudoa.server.OaServer.Call;
import com.melbevex.cloudoa.server.OaServer.Fail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.melbevex.cloudoa.server.OaServer.FAILED;
import static com.melbevex.cloudoa.server.OaServer.GSON;
import static com.melbevex.cloudoa.server.OaServer.map;
import static com.melbevex.cloudoa.server.OaServer.ok;

/**
 * The attendance paths of the OA server stand-in (AttendanceService, AttendanceTrackService): the
 * enterprise's attendance group (office point, allowed deviation, work hours and days), each user's
 * reminder and automatic check-in settings, check-ins with their time, type and place, and tracks
 * with their positions. Late, early and missing cards are counted from the office check-ins: the
 * first of a working day is late after the work start, the last of two or more is early before the
 * work end, and each past working day since this server started lacks the cards it does not hold.
 */
public class AttendanceRoutes {

    public static final String WEEK = "周一、周二、周三、周四、周五";
    static final List<String> WEEK_NAMES = Arrays.asList("周日", "周一", "周二", "周三", "周四", "周五", "周六");

    /** The attendance group: office point (the seeded enterprise's address), deviation in metres. */
    public double latitude = 39.9087, longitude = 116.3975, allowDeviation = 300;
    public String groupName = "云途科技考勤组", addressRemark = "公司总部", workStart = "09:00", workEnd = "18:00", week = WEEK;
    /** The first day whose missing cards count: records can't be older than this server. */
    public String since = day(new Date());

    public final Map<String, JsonObject> configs = new HashMap<>();
    public final List<Map<String, Object>> checkIns = new ArrayList<>();
    public final List<Map<String, Object>> tracks = new ArrayList<>();

    private static final Map<OaServer, AttendanceRoutes> STATES = new WeakHashMap<>();

    /** This server's attendance state. */
    public static synchronized AttendanceRoutes of(OaServer s) {
        return STATES.get(s);
    }

    static synchronized void add(OaServer s) {
        AttendanceRoutes a = new AttendanceRoutes();
        STATES.put(s, a);
        s.route("/attendance/mobile/user/attendConfig/get.action", true, c -> ok(map("longitude", a.longitude,
                "latitude", a.latitude, "allowDeviation", a.allowDeviation, "addressRemark", a.addressRemark, "groupName", a.groupName)));
        s.route("/attendance/mobile/checkIn/config/get.action", true, c -> ok(map("attendanceMobileConfig", a.config(c), "week", a.week)));
        s.route("/attendance/mobile/attend/config/set.action", true, c -> {
            JsonObject config = a.config(c);
            // one field a call: only what the request names changes
            for (String k : c.body().keySet()) if (!c.body().get(k).isJsonNull()) config.add(k, c.body().get(k));
            return ok(null);
        });
        s.route("/attendance/mobile/checkIn/add.action", true, c -> a.checkIn(c, System.currentTimeMillis()));
        s.route("/attendance/mobile/checkIn/list.action", true, c -> a.checkInList(c, System.currentTimeMillis()));

        s.route("/attendance/mobile/track/add.action", true, c -> {
            if (a.running(c) != null) throw new Fail(FAILED, "已有进行中的轨迹");
            Map<String, Object> t = map("id", OaData.id("track"), "userId", c.session.userId, "startTime", c.str("startTime"),
                    "startPositionName", c.str("startPositionName"), "endTime", null, "endPositionName", null, "positions", new ArrayList<>());
            a.position(t, c.body().getAsJsonObject("attendanceTrackPosition"), c.str("startTime"));
            a.tracks.add(t);
            return ok(map("id", t.get("id")));
        });
        s.route("/attendance/mobile/track/position/add.action", true, c -> {
            Map<String, Object> t = a.track(c, c.str("id"));
            if (t.get("endTime") != null) throw new Fail(FAILED, "轨迹已结束");
            c.body().getAsJsonArray("attendTrackPositionList").forEach(p -> a.position(t, p.getAsJsonObject(), null));
            return ok(null);
        });
        s.route("/attendance/mobile/track/progress/get.action", true, c -> {
            Map<String, Object> t = a.running(c);
            if (t == null) throw new Fail(FAILED, "暂无进行中的轨迹");
            return ok(map("id", t.get("id"), "attendTrackPositionList", t.get("positions")));
        });
        s.route("/attendance/mobile/track/set.action", true, c -> {
            Map<String, Object> t = a.track(c, c.str("id"));
            if (t.get("endTime") != null) throw new Fail(FAILED, "轨迹已结束");
            a.position(t, c.body().getAsJsonObject("attendanceTrackPosition"), c.str("endTime"));
            t.put("endTime", c.str("endTime"));
            t.put("endPositionName", c.str("endPositionName"));
            return resp("轨迹签退成功");
        });
        s.route("/attendance/mobile/track/list.action", true, c -> {
            String month = c.body().has("data") ? c.body().getAsJsonObject("data").get("month").getAsString() : "";
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = a.tracks.size() - 1; i >= 0; i--) {
                Map<String, Object> t = a.tracks.get(i);
                String start = (String) t.get("startTime");
                if (!c.session.userId.equals(t.get("userId")) || !start.startsWith(month)) continue;
                list.add(map("id", t.get("id"), "startTime", start, "endTime", t.get("endTime"), "dateWeek", dateWeek(start),
                        "startPositionName", t.get("startPositionName"), "endPositionName", t.get("endPositionName")));
            }
            return OaServer.page(c, list);
        });
        s.route("/attendance/mobile/track/position/list.action", true, c -> ok(a.track(c, c.str("trackId")).get("positions")));
        s.route("/attendance/mobile/track/checkIn/count/get.action", true, c -> {
            int n = 0;
            String today = day(new Date());
            for (Map<String, Object> t : a.tracks)
                if (c.session.userId.equals(t.get("userId")) && t.get("endTime") != null && ((String) t.get("endTime")).startsWith(today)) n++;
            return ok(n);
        });
    }

    static Map<String, Object> resp(String msg) {
        return OaServer.resp(OaServer.OK, msg, null);
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** "2026-12-17 周四", the day header of the track list. */
    static String dateWeek(String time) throws Exception {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time.substring(0, 10)));
        return time.substring(0, 10) + " " + WEEK_NAMES.get(cal.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /** The user's reminder and automatic check-in settings: reminders on at 08:50 and 18:00. */
    JsonObject config(Call c) {
        return configs.computeIfAbsent(c.session.userId, k -> GSON.toJsonTree(map("checkInAlarmStatus", 1,
                "firstGoWorkCheckInAlarmTime", "08:50", "firstOffWorkCheckInAlarmTime", "18:00",
                "fastCheckInGoWorkStatus", 0, "fastCheckInGoWorkTimeStart", 30, "fastCheckInGoWorkTimeEnd", 0,
                "fastCheckInOffWorkStatus", 0, "fastCheckInOffWorkTimeStart", 0, "fastCheckInOffWorkTimeEnd", 30, "hint", 0)).getAsJsonObject());
    }

    /** Type "0" at the office, "1" in the field, "2" automatic (main screen): an office card within a window of the settings. */
    Object checkIn(Call c, long now) {
        String type = c.str("type");
        if (!"0".equals(type) && !"1".equals(type) && !"2".equals(type)) throw new Fail(FAILED, "签到类型有误");
        double lat = c.body().get("latitude").getAsDouble(), lng = c.body().get("longitude").getAsDouble();
        if (!"1".equals(type) && distance(lat, lng, latitude, longitude) > allowDeviation) throw new Fail(FAILED, "您不在打卡范围内");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now));
        if ("2".equals(type) && !inAutoWindow(config(c), time.substring(11, 16))) throw new Fail(FAILED, "不在自动打卡时间内");
        checkIns.add(map("userId", c.session.userId, "date", time.substring(0, 10), "time", time, "type", "1".equals(type) ? "1" : "0",
                "addressName", c.str("addressName"), "address", c.str("address"), "longitude", lng, "latitude", lat,
                "deviceId", c.str("deviceId"), "pictureId", c.str("pictureId"), "remark", c.str("remark")));
        Map<String, Object> r = resp("0".equals(type) ? "签到成功" : "1".equals(type) ? "外勤签到成功" : "自动打卡成功");
        r.put("data", time.substring(11, 16));
        return r;
    }

    /** Going to work: from start minutes before the work start to end (negative: after); off work: minutes after the work end. */
    boolean inAutoWindow(JsonObject config, String hm) {
        int t = minutes(hm), start = minutes(workStart), end = minutes(workEnd);
        if (config.get("fastCheckInGoWorkStatus").getAsInt() == 1
                && t >= start - config.get("fastCheckInGoWorkTimeStart").getAsInt() && t <= start - config.get("fastCheckInGoWorkTimeEnd").getAsInt()) return true;
        return config.get("fastCheckInOffWorkStatus").getAsInt() == 1
                && t >= end + config.get("fastCheckInOffWorkTimeStart").getAsInt() && t <= end + config.get("fastCheckInOffWorkTimeEnd").getAsInt();
    }

    static int minutes(String hm) {
        return Integer.parseInt(hm.substring(0, 2)) * 60 + Integer.parseInt(hm.substring(3, 5));
    }

    Object checkInList(Call c, long now) throws Exception {
        JsonObject q = c.body().has("data") ? c.body().getAsJsonObject("data") : new JsonObject();
        String start = q.has("startTime") ? q.get("startTime").getAsString() : "0000", end = q.has("endTime") ? q.get("endTime").getAsString() : "9999";
        String type = q.has("type") ? q.get("type").getAsString() : "0";
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, List<String>> office = new LinkedHashMap<>();
        for (int i = checkIns.size() - 1; i >= 0; i--) {
            Map<String, Object> r = checkIns.get(i);
            String date = (String) r.get("date");
            if (!c.session.userId.equals(r.get("userId")) || date.compareTo(start) < 0 || date.compareTo(end) > 0) continue;
            if (type.equals(r.get("type"))) list.add(r);
            if ("0".equals(r.get("type"))) office.computeIfAbsent(date, k -> new ArrayList<>()).add(0, ((String) r.get("time")).substring(11, 16));
        }
        long late = 0, early = 0, miss = 0;
        if ("0".equals(type)) {
            String today = day(new Date(now));
            Calendar cal = Calendar.getInstance();
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start.compareTo(since) > 0 ? start : since));
            for (String d = day(cal.getTime()); d.compareTo(end) <= 0 && d.compareTo(today) <= 0; cal.add(Calendar.DATE, 1), d = day(cal.getTime())) {
                if (!week.contains(WEEK_NAMES.get(cal.get(Calendar.DAY_OF_WEEK) - 1))) continue;
                List<String> times = office.getOrDefault(d, new ArrayList<>());
                if (!times.isEmpty() && times.get(0).compareTo(workStart) > 0) late++;
                if (times.size() > 1 && times.get(times.size() - 1).compareTo(workEnd) < 0) early++;
                if (d.compareTo(today) < 0) miss += Math.max(0, 2 - times.size());
            }
        }
        Object page = ((Map<?, ?>) OaServer.page(c, list)).get("data");
        return ok(map("pageResult", page, "lateCount", late, "earlyCount", early, "missCardCount", miss));
    }

    /** The user's track still without an end. */
    Map<String, Object> running(Call c) {
        for (Map<String, Object> t : tracks)
            if (c.session.userId.equals(t.get("userId")) && t.get("endTime") == null) return t;
        return null;
    }

    Map<String, Object> track(Call c, String id) {
        for (Map<String, Object> t : tracks)
            if (t.get("id").equals(id) && c.session.userId.equals(t.get("userId"))) return t;
        throw new Fail(FAILED, "轨迹不存在");
    }

    @SuppressWarnings("unchecked")
    void position(Map<String, Object> track, JsonObject p, String time) {
        if (p == null || !p.has("latitude") || !p.has("longitude")) return;
        String at = p.has("createTime") && !p.get("createTime").isJsonNull() ? p.get("createTime").getAsString() : time;
        ((List<Object>) track.get("positions")).add(map("latitude", p.get("latitude").getAsString(),
                "longitude", p.get("longitude").getAsString(), "createTime", at));
    }

    /** Metres between two points on a sphere of the earth's radius. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1), b = Math.toRadians(lat2), dLat = b - a, dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a) * Math.cos(b) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
