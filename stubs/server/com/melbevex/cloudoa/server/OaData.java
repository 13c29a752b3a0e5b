/*
 * Holds all enterprises, departments, users, positions, news and trial accounts as plain fields of
 * one object that OaServer creates and fills with seed() at construction, so unlike a database
 * every change is lost when the JVM exits and each new server starts again from the same seeded
 * data.
 */
package com.melbevex.cloudoa.server;

import com.melbevex.cloudoa.config.UrlConstants;
import com.melbevex.cloudoa.utils.PinyinUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the OA server's database: the in-memory state that {@link OaServer} reads and
 * changes. JSON names of the classes below are those of the app's DTOs.
 */
public class OaData {

    private static final AtomicLong SEQ = new AtomicLong(1000);

    public final Map<String, Ent> ents = new LinkedHashMap<>();
    /** Trial accounts (token/get.action, loginType 2): mobile -> MD5 of its 6-digit trial code. */
    public final Map<String, String> trials = new LinkedHashMap<>();

    static String id(String prefix) {
        return prefix + SEQ.incrementAndGet();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static class Ent {
        public String id, name, logoId;
        public boolean kyced;
        public long version = 1;
        public List<Dept> depts = new ArrayList<>();
        public List<User> users = new ArrayList<>();
        public List<DeptUser> positions = new ArrayList<>();
        public List<Map<String, Object>> news = new ArrayList<>(), notices = new ArrayList<>(), banners = new ArrayList<>();
        public List<Map<String, Object>> categories = new ArrayList<>();
        public List<String> waterMarkIds = new ArrayList<>();
        /** Business pushes of the operator platform (dto.business.BusinessPush; link a path on this server). */
        public List<Map<String, Object>> pushes = new ArrayList<>();

        public User userByMobile(String mobile) {
            for (User u : users) if (u.mobile.equals(mobile)) return u;
            return null;
        }

        public User user(String id) {
            for (User u : users) if (u.id.equals(id)) return u;
            return null;
        }

        public Dept dept(String id) {
            for (Dept d : depts) if (d.id.equals(id)) return d;
            return null;
        }

        public Dept addDept(String name, String pId) {
            Dept d = new Dept();
            d.id = id("d");
            d.name = name;
            d.pId = pId;
            d.fullName = pId.isEmpty() ? name : dept(pId).fullName + "/" + name;
            d.sort = depts.size() + 1;
            depts.add(d);
            version++;
            return d;
        }

        /** Adds a user with a position in the department; password is kept as its MD5. */
        public User addUser(String name, String py, String mobile, String password, Dept dept, String position) {
            User u = new User();
            u.id = id("u");
            u.cloudVideoUserId = id("v");
            u.name = name;
            u.mobile = mobile;
            u.fullNamePy = py;
            u.shortNamePy = initials(name);
            u.passwordMd5 = password == null ? null : OaServer.md5(password);
            u.allPosition = position;
            u.allFullDepartmentName = dept.fullName;
            users.add(u);
            DeptUser du = new DeptUser();
            du.id = id("p");
            du.deptId = dept.id;
            du.userId = u.id;
            du.position = position;
            du.departmentName = dept.name;
            du.departmentFullName = dept.fullName;
            du.sort = positions.size() + 1;
            positions.add(du);
            version++;
            return u;
        }

        public Map<String, Object> addNews(List<Map<String, Object>> to, String title, String imgId) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", id("n"));
            n.put("title", title);
            n.put("createTime", now());
            n.put("imgId", imgId);
            n.put("homeUrl", "/cms/mobile/detail.html?id=" + n.get("id"));
            to.add(0, n);
            return n;
        }
    }

    public static class Dept {
        public String id, name, pId, fullName, headImageId;
        public long sort;
        public int userSize;
    }

    public static class User {
        public String id, name, mobile, email, fullNamePy, shortNamePy, headImageId, allPosition, allFullDepartmentName;
        public String cloudVideoUserId;
        public Long status = 1L;
        public int visualPermission = 1, openPermission = 1;
        transient String passwordMd5;
    }

    public static class DeptUser {
        public String id, deptId, userId, position, departmentName, departmentFullName;
        public long sort;
    }

    /** A token from token/get.action: the account (mobile) and, after login.action, its enterprise. */
    public static class Session {
        public String token, refreshToken, mobile, deviceId, entId, userId;
        public long expires, refreshExpires;
        public List<Map<String, Object>> pushDevices = new ArrayList<>(), terminals = new ArrayList<>();
    }

    /** One enterprise with departments, users (张伟 and 李娜 for chat), news, notices and OA entries. */
    public OaData seed() {
        Ent e = new Ent();
        e.id = "e1";
        e.name = "云途科技有限公司";
        e.kyced = true;
        ents.put(e.id, e);
        Dept root = e.addDept(e.name, "");
        root.id = "1"; // the app opens its directory at department "1" (AddressContract.ROOT_DEPARTMENT_ID)
        Dept boss = e.addDept("总经办", root.id);
        Dept dev = e.addDept("研发部", root.id);
        Dept sales = e.addDept("市场部", root.id);
        e.addUser("张伟", "zhangwei", "13800000001", "12345678", boss, "总经理");
        e.addUser("李娜", "lina", "13800000002", "12345678", dev, "工程师");
        e.addUser("王强", "wangqiang", "13800000003", null, sales, "市场专员");
        e.addUser("赵敏", "zhaomin", "13800000004", null, dev, "测试工程师");
        trials.put("13800000003", OaServer.md5("666888"));
        e.addNews(e.news, "公司年度总结大会顺利召开", null);
        e.addNews(e.news, "研发部新产品发布", null);
        e.addNews(e.notices, "关于国庆节放假安排的通知", null);
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("url", "/cms/mobile/banner.html");
        banner.put("sort", 1);
        e.banners.add(banner);
        Map<String, Object> cat = new LinkedHashMap<>();
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(entry("11", "WORK_FLOW", "请假", "leave", 1));
        items.add(entry("12", "WORK_FLOW", "报销", "expense", 2));
        cat.put("categoryName", "审批");
        cat.put("entryItemList", items);
        e.categories.add(cat);
        e.waterMarkIds.add("11");
        items.add(entry("13", "WORK_FLOW", "发文", "dispatch", 3));
        // the APP entries by WorkFlowPresenter.disposeAppClick's values, and a web page of each kind:
        // the payroll with single login (a path that the app puts the server and token to), a plain one
        Map<String, Object> apps = new LinkedHashMap<>();
        List<Map<String, Object>> appItems = new ArrayList<>();
        appItems.add(entry("21", "APP", "签到", "0", 1));
        appItems.add(entry("22", "APP", "外勤签到", "4", 2));
        appItems.add(entry("23", "APP", "轨迹", "3", 3));
        appItems.add(entry("24", "APP", "视频会议", "2", 4));
        appItems.add(entry("25", "APP", "OCR", "1", 5));
        appItems.add(entry("26", "APP", "公文", "5", 6));
        Map<String, Object> payroll = entry("27", "URL", "工资条", UrlConstants.PAYROLL, 7);
        payroll.put("singleLogin", 1L);
        appItems.add(payroll);
        appItems.add(entry("28", "URL", "企业官网", "/wap/website.html", 8));
        apps.put("categoryName", "应用");
        apps.put("categorySort", 2);
        apps.put("entryItemList", appItems);
        e.categories.add(apps);
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("type", "SYSTEM_NOTIFY");
        push.put("title", "系统升级通知");
        push.put("content", "本周六 22:00 至 24:00 系统升级，其间暂停服务。");
        push.put("img", null);
        push.put("link", "/wap/upgrade.html");
        e.pushes.add(push);
        return this;
    }

    /** The initial of each syllable of a name (李娜: "ln"), what the app's search finds in short_name_py_. */
    static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        for (char ch : name.toCharArray()) sb.append(PinyinUtils.ccs2Pinyin(String.valueOf(ch)).charAt(0));
        return sb.toString().toLowerCase();
    }

    static Map<String, Object> entry(String id, String type, String name, String value, int sort) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemId", id);
        m.put("itemType", type);
        m.put("itemName", name);
        m.put("value", value);
        m.put("itemSort", sort);
        m.put("openType", 1L);
        m.put("singleLogin", 2L);
        return m;
    }
}
