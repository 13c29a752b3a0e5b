package com.melbevex.cloudoa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.melbevex.cloudoa.server.OaData.Ent;
import com.melbevex.cloudoa.server.OaData.User;
import com.melbevex.cloudoa.server.OaServer.Call;
import com.melbevex.cloudoa.server.OaServer.Fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.melbevex.cloudoa.server.OaServer.FAILED;
import static com.melbevex.cloudoa.server.OaServer.GSON;
import static com.melbevex.cloudoa.server.OaServer.map;
import static com.melbevex.cloudoa.server.OaServer.ok;

/**
 * Stands in for the OA server's approval workflows (WorkFlowService, OfficeDocumentService,
 * AssetService: /workflow/flowIns/*, /workflow/document/*, /workflow/asset/*): an instance of an OA
 * entry's form moves from its creator's start step (forwardId 1) to one approver (张伟, or 李娜 when
 * 张伟 creates it); each step keeps its status, users and the data groups they sent. Step and
 * instance statuses are those of StepStatusEnum: 0 processing, 1 done, 2 draft, 5 stopped,
 * 6 rolled back, 8 recalled, 9 to be read (a done instance is copied to the users of its 抄送人
 * field, who read it with 已阅). The assets are seeded per enterprise.
 */
public class WorkflowRoutes {

    public static final Map<Ent, List<Ins>> INSTANCES = new WeakHashMap<>();
    static final Map<Ent, List<Map<String, Object>>> ASSETS = new WeakHashMap<>();

    public static class Menu {
        public String label, op;

        Menu(String label, String op) {
            this.label = label;
            this.op = op;
        }
    }

    public static class StepUser {
        public String userId, userName, status, copy = "false", updateTime;
        public boolean read;
        public JsonArray dataGroups;
    }

    public static class Step {
        public String stepId, forwardId, status, branchName = "", nowUserState;
        public List<StepUser> users = new ArrayList<>();
        public List<Menu> menuList = new ArrayList<>();
    }

    public static class Ins {
        public String id, itemId, entryId, name, status, startTime, updateTime, creatorId, approverId, submitType;
        public int type;
        public List<Step> steps = new ArrayList<>();

        public Step last() {
            return steps.get(steps.size() - 1);
        }

        /** The steps as the app's WorkFlowNodes tree: each step's node holds the next one. */
        Object nodes(int from) {
            if (from >= steps.size()) return new ArrayList<>();
            return Collections.singletonList(map("step", steps.get(from), "nodes", nodes(from + 1)));
        }

        Map<String, Object> json() {
            return map("id", id, "itemId", itemId, "name", name, "status", status, "type", type,
                    "entryId", entryId, "startTime", startTime, "steps", steps, "nodes", nodes(0),
                    "menuList", new ArrayList<>());
        }
    }

    static synchronized List<Ins> instances(Ent e) {
        return INSTANCES.computeIfAbsent(e, k -> new ArrayList<>());
    }

    /** The first step's form of each OA entry (value of the entry): groups of typed fields. */
    static JsonArray form(String itemId) {
        String fields;
        switch (itemId) {
            case "leave":
                fields = "[{type:'input',name:'reason',remark:'请假事由',required:true,value:''},"
                        + "{type:'numinput',name:'days',remark:'请假天数',required:true,value:''},"
                        + "{type:'operation',name:'hours',remark:'折合工时',formula:'{days}*8',template:'num小时',value:''},"
                        + "{type:'file',name:'files',remark:'附件',required:false,value:[]},"
                        + "{type:'addUser',name:'copyTo',remark:'抄送人',required:false,value:[]}]";
                break;
            case "expense":
                fields = "[{type:'input',name:'reason',remark:'报销事由',required:true,value:''},"
                        + "{type:'numinput',name:'amount',remark:'金额',required:true,value:''},"
                        + "{type:'asset',name:'asset',remark:'使用资产',required:false,value:[]},"
                        + "{type:'button',name:'urgent',remark:'加急提交',function:'urgent'}]";
                break;
            case "dispatch":
                fields = "[{type:'input',name:'title',remark:'公文标题',required:true,value:''}]";
                break;
            default:
                throw new Fail(FAILED, "没有该流程：" + itemId);
        }
        return GSON.fromJson("[{title:'基本信息',copy:false,datas:" + fields + "}]", JsonArray.class);
    }

    static JsonArray opinion() {
        return GSON.fromJson("[{title:'审批意见',copy:false,datas:[{type:'textarea',name:'opinion',remark:'审批意见',required:false,value:''}]}]", JsonArray.class);
    }

    /** What a user that an instance is copied to writes when reading it (阅知). */
    static JsonArray readOpinion() {
        return GSON.fromJson("[{title:'阅知意见',copy:false,datas:[{type:'textarea',name:'opinion',remark:'阅知意见',required:false,value:''}]}]", JsonArray.class);
    }

    static Step step(Ins ins, String forwardId, User u, String status, JsonArray groups, Menu... menus) {
        Step st = new Step();
        st.stepId = OaData.id("s");
        st.forwardId = forwardId;
        st.status = status;
        st.nowUserState = status;
        StepUser su = new StepUser();
        su.userId = u.id;
        su.userName = u.name;
        su.status = status;
        su.updateTime = OaData.now();
        su.dataGroups = groups;
        st.users.add(su);
        st.menuList.addAll(Arrays.asList(menus));
        ins.steps.add(st);
        return st;
    }

    static Step startStep(Ins ins, Ent e, String status, JsonArray groups) {
        return step(ins, "1", e.user(ins.creatorId), status, groups,
                new Menu("提交", "submit"), new Menu("暂存", "save"), new Menu("终止", "stop"));
    }

    static Ins find(OaServer s, Call c, String idField) {
        String id = c.str(idField);
        for (Ins i : instances(s.ent(c.session))) if (i.id.equals(id)) return i;
        throw new Fail(FAILED, "流程实例不存在");
    }

    /** The instance's open step must be the caller's. */
    static Step mine(OaServer s, Call c, Ins ins) {
        Step st = ins.last();
        if (!"0".equals(st.status) && !"2".equals(st.status) || !st.users.get(0).userId.equals(s.user(c.session).id))
            throw new Fail(FAILED, "当前步骤不由你处理");
        return st;
    }

    static void done(Ins ins, Step st, String status, JsonElement groups) {
        st.status = st.nowUserState = status;
        StepUser su = st.users.get(0);
        su.status = status;
        su.updateTime = ins.updateTime = OaData.now();
        if (groups != null && groups.isJsonArray()) su.dataGroups = groups.getAsJsonArray();
    }

    /**
     * Once the instance is done, the users of its start form's 抄送人 field (copyTo) get a step
     * with the read menu: each copied (copy "true"), to read (read, status 9 阅知中) until step/read.
     */
    static void copy(Ins ins, Ent e) {
        Step start = null;
        for (Step st : ins.steps) if ("1".equals(st.forwardId)) start = st;
        Step read = new Step();
        read.stepId = OaData.id("s");
        read.forwardId = String.valueOf(ins.steps.size() + 1);
        read.status = read.nowUserState = "9";
        read.menuList.add(new Menu("已阅", "read"));
        for (JsonElement g : start.users.get(0).dataGroups)
            for (JsonElement d : g.getAsJsonObject().getAsJsonArray("datas")) {
                JsonObject f = d.getAsJsonObject();
                if (!new JsonPrimitive("copyTo").equals(f.get("name")) || !f.has("value") || !f.get("value").isJsonArray()) continue;
                for (JsonElement v : f.getAsJsonArray("value")) {
                    User to = e.user(v.getAsJsonObject().get("id").getAsString());
                    if (to == null || to.id.equals(ins.creatorId)) continue;
                    StepUser su = new StepUser();
                    su.userId = to.id;
                    su.userName = to.name;
                    su.status = "9";
                    su.copy = "true";
                    su.read = true;
                    su.updateTime = OaData.now();
                    su.dataGroups = readOpinion();
                    read.users.add(su);
                }
            }
        if (!read.users.isEmpty()) ins.steps.add(read);
    }

    /** The menus of the steps where the user still has to read the instance (the instance's menuList for him). */
    static List<Menu> readMenus(Ins ins, String me) {
        List<Menu> menus = new ArrayList<>();
        for (Step st : ins.steps)
            for (StepUser u : st.users)
                if (u.userId.equals(me) && u.read && "9".equals(u.status)) menus.addAll(st.menuList);
        return menus;
    }

    /** A list row: FlowInsSummary, or DocumentListResp for official documents. */
    static Map<String, Object> row(Ins i, boolean document) {
        return map("insId", i.id, "itemId", i.itemId, document ? "title" : "insName", i.name,
                "updateTime", i.updateTime, "status", i.status);
    }

    /** status 7 created by me, 4 copied to me, 0 waiting for me, 1 handled by me. */
    static List<Object> list(OaServer s, Call c, String status, boolean document) {
        String me = s.user(c.session).id;
        List<Object> rows = new ArrayList<>();
        List<Ins> all = new ArrayList<>(instances(s.ent(c.session)));
        Collections.reverse(all);
        for (Ins i : all) {
            if ((i.type == 2) != document) continue;
            boolean take = "7".equals(status) && me.equals(i.creatorId);
            for (Step st : i.steps)
                for (StepUser u : st.users) {
                    if (!u.userId.equals(me)) continue;
                    if ("4".equals(status)) take |= "true".equals(u.copy);
                    else if ("0".equals(status)) take |= st == i.last() && "0".equals(st.status);
                    else if ("1".equals(status)) take |= "1".equals(u.status) && !"1".equals(st.forwardId);
                }
            if (take) rows.add(row(i, document));
        }
        return rows;
    }

    /** The OA tab's counts: the size of the list of that status. */
    static long count(OaServer s, Call c, String status) {
        return list(s, c, status, false).size();
    }

    static void add(OaServer s) {
        s.route("/workflow/flowIns/instance/create.action", true, c -> {
            Ent e = s.ent(c.session);
            User me = s.user(c.session);
            String itemId = c.str("itemId");
            Ins ins = new Ins();
            ins.id = OaData.id("i");
            ins.itemId = itemId;
            ins.type = "dispatch".equals(itemId) ? 2 : 1;
            ins.creatorId = me.id;
            User boss = e.users.get(0);
            ins.approverId = boss.id.equals(me.id) ? e.users.get(1).id : boss.id;
            for (Map<String, Object> cat : e.categories)
                for (Object o : (List<?>) cat.get("entryItemList")) {
                    Map<?, ?> item = (Map<?, ?>) o;
                    if (itemId.equals(item.get("value"))) {
                        ins.entryId = (String) item.get("itemId");
                        ins.name = item.get("itemName") + "-" + me.name;
                    }
                }
            if (ins.name == null) ins.name = itemId;
            ins.status = "2";
            ins.startTime = ins.updateTime = OaData.now();
            startStep(ins, e, "2", form(itemId));
            instances(e).add(ins);
            return ok(ins.json());
        });
        s.route("/workflow/flowIns/instance/get.action", true, c -> {
            Ins ins = find(s, c, "id");
            Map<String, Object> json = ins.json();
            json.put("menuList", readMenus(ins, s.user(c.session).id));
            return ok(json);
        });
        s.route("/workflow/flowIns/instance/list.action", true, c -> OaServer.page(c, list(s, c, c.query.get("status"), false)));
        s.route("/workflow/document/ins/list.action", true, c -> OaServer.page(c, list(s, c, c.query.get("status"), true)));
        s.route("/workflow/flowIns/task/list.action", true, c -> OaServer.page(c, list(s, c, "0", false)));
        s.route("/workflow/flowIns/processCount/get.action", true, c -> ok(String.valueOf(list(s, c, "0", false).size())));
        s.route("/workflow/flowIns/draft/save.action", true, c -> {
            Ins ins = find(s, c, "instanceId");
            Step st = mine(s, c, ins);
            if (!c.str("insName").isEmpty()) ins.name = c.str("insName");
            done(ins, st, st.status, c.body().get("dataGroups"));
            return ok(null);
        });
        s.route("/workflow/flowIns/step/submit.action", true, c -> {
            Ins ins = find(s, c, "instanceId");
            Step st = mine(s, c, ins);
            Ent e = s.ent(c.session);
            if ("1".equals(st.forwardId) && !c.str("insName").isEmpty()) ins.name = c.str("insName");
            ins.submitType = c.str("submitType");
            done(ins, st, "1", c.body().get("dataGroups"));
            if ("1".equals(st.forwardId)) {
                st.menuList = new ArrayList<>(Collections.singletonList(new Menu("撤回", "recall")));
                step(ins, "2", e.user(ins.approverId), "0", opinion(),
                        new Menu("同意", "submit"), new Menu("驳回", "back"), new Menu("结束", "end"));
                ins.status = "0";
            } else {
                ins.steps.get(0).menuList.clear();
                ins.status = "1";
                copy(ins, e);
            }
            return ok(null);
        });
        s.route("/workflow/flowIns/step/back.action", true, c -> {
            Ins ins = find(s, c, "instanceId");
            Step st = mine(s, c, ins);
            if ("1".equals(st.forwardId)) throw new Fail(FAILED, "发起步骤不能驳回");
            done(ins, st, "6", c.body().get("dataGroups"));
            ins.steps.get(0).menuList.clear();
            startStep(ins, s.ent(c.session), "0", ins.steps.get(0).users.get(0).dataGroups);
            ins.status = "6";
            return ok(null);
        });
        s.route("/workflow/flowIns/step/recall.action", true, c -> {
            Ins ins = find(s, c, "instanceId");
            Step open = ins.last();
            if (ins.steps.size() < 2 || !"0".equals(open.status) || !ins.creatorId.equals(s.user(c.session).id))
                throw new Fail(FAILED, "已有人处理，不能撤回");
            ins.steps.remove(open);
            Step start = ins.last();
            start.menuList = new ArrayList<>(Arrays.asList(new Menu("提交", "submit"), new Menu("暂存", "save"), new Menu("终止", "stop")));
            done(ins, start, "2", null);
            ins.status = "8";
            return ok(null);
        });
        s.route("/workflow/flowIns/process/stop.action", true, c -> {
            Ins ins = find(s, c, "instanceId");
            done(ins, mine(s, c, ins), "5", c.body().get("dataGroups"));
            ins.status = "5";
            return ok(null);
        });
        s.route("/workflow/flowIns/step/end.action", true, c -> {
            Ins ins = find(s, c, "instanceId");
            done(ins, mine(s, c, ins), "1", c.body().get("dataGroups"));
            ins.steps.get(0).menuList.clear();
            ins.status = "1";
            copy(ins, s.ent(c.session));
            return ok(null);
        });
        s.route("/workflow/flowIns/step/read.action", true, c -> {
            Ins ins = find(s, c, "instanceId");
            String me = s.user(c.session).id;
            for (Step st : ins.steps)
                for (StepUser u : st.users)
                    if (u.userId.equals(me) && u.read && "9".equals(u.status)) {
                        u.status = "1";
                        u.updateTime = OaData.now();
                        boolean all = true;
                        for (StepUser o : st.users) all &= "1".equals(o.status);
                        if (all) {
                            st.status = st.nowUserState = "1";
                            st.menuList.clear();
                        }
                        return ok(null);
                    }
            throw new Fail(FAILED, "没有待阅的步骤");
        });
        s.route("/workflow/asset/category/list.action", true, c -> ok(categories(s, c, false)));
        s.route("/workflow/asset/category/owner/list.action", true, c -> ok(categories(s, c, true)));
        s.route("/workflow/asset/list.action", true, c -> assets(s, c, false));
        s.route("/workflow/asset/owner/list.action", true, c -> assets(s, c, true));
    }

    static synchronized List<Map<String, Object>> assets(Ent e) {
        return ASSETS.computeIfAbsent(e, k -> {
            List<Map<String, Object>> l = new ArrayList<>();
            String[][] seed = {{"1", "车辆", "粤B12345 别克GL8"}, {"1", "车辆", "粤B67890 丰田凯美瑞"},
                    {"2", "会议室", "一号会议室"}, {"2", "会议室", "二号会议室"}, {"3", "办公设备", "投影仪"}};
            for (String[] a : seed) {
                List<Object> params = new ArrayList<>();
                params.add(map("keyContent", "类别", "valueContent", a[1]));
                l.add(map("id", OaData.id("a"), "categoryId", a[0], "categoryName", a[1], "itemName", a[2],
                        "status", 0, "img", null, "employTime", null, "ownerId", e.users.get(0).id, "paramList", params));
            }
            return l;
        });
    }

    static List<Object> categories(OaServer s, Call c, boolean own) {
        List<Object> res = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> a : assets(s.ent(c.session))) {
            if (own && !s.user(c.session).id.equals(a.get("ownerId")) || seen.contains(a.get("categoryId"))) continue;
            seen.add((String) a.get("categoryId"));
            res.add(map("categoryId", a.get("categoryId"), "categoryName", a.get("categoryName"), "assetType", 1));
        }
        return res;
    }

    /** PageReq<AssetListReq>: data.categoryId ("" all), data.name; currentPage counts from 0. */
    static Object assets(OaServer s, Call c, boolean own) {
        JsonObject q = c.body().has("data") && c.body().get("data").isJsonObject() ? c.body().getAsJsonObject("data") : new JsonObject();
        String cat = q.has("categoryId") ? q.get("categoryId").getAsString() : "";
        String name = q.has("name") ? q.get("name").getAsString() : "";
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> a : assets(s.ent(c.session))) {
            if (own && !s.user(c.session).id.equals(a.get("ownerId"))) continue;
            if (!cat.isEmpty() && !cat.equals(a.get("categoryId")) || !((String) a.get("itemName")).contains(name)) continue;
            rows.add(a);
        }
        long page = c.num("currentPage", 0), size = Math.max(1, c.num("pageSize", 20));
        int from = (int) Math.min(rows.size(), page * size), to = (int) Math.min(rows.size(), from + size);
        return ok(map("currentPage", page, "totalSize", (long) rows.size(), "list", new ArrayList<>(rows.subList(from, to))));
    }
}
