package com.melbevex.cloudoa.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbevex.cloudoa.communication.constants.MsgTypeEnum;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.server.OaData.Ent;
import com.melbevex.cloudoa.server.OaData.Session;
import com.melbevex.cloudoa.server.OaData.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stands in for the OA server that the app's Retrofit services (data/remote/service) call: the
 * JDK's HTTP server on loopback, with the AES envelope of EncryptInterceptor, the token header of
 * TokenInterceptor and in-memory state ({@link OaData}). Tests start it with {@link #start()};
 * alone it runs from {@link #main}. Each area adds its paths with {@link #route}.
 */
public class OaServer {

    public static final long TOKEN_TTL = 2 * 3600_000L, REFRESH_TTL = 7 * 24 * 3600_000L, SMS_TTL = 5 * 60_000L;
    static final String OK = StatusCodeEnum.SUCCESS.getStatus(), FAILED = "500";
    static final byte[] KEY = "AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8);
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static OaServer running;

    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** A request: its path, query, JSON body, the session of its token header and this server's URL. */
    public static class Call {
        public String path, base;
        public Map<String, String> query = new HashMap<>();
        public JsonElement json;
        public Session session;
        /** The body as sent and its Content-Type (a multipart upload is not JSON). */
        public byte[] raw;
        public String type;

        public JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        public String str(String name) {
            JsonElement e = body().get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public long num(String name, long dflt) {
            String s = str(name);
            return s.isEmpty() ? dflt : Long.parseLong(s);
        }
    }

    /** A business error: answered as a BaseResp with this code and msg. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer sent as it is (no envelope). */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final Map<String, Object[]> routes = new HashMap<>();
    public final OaData data = new OaData().seed();
    final Map<String, Session> sessions = new HashMap<>(), refreshes = new HashMap<>();
    final Map<String, Object[]> smsCodes = new HashMap<>();
    final Map<String, Long> verified = new HashMap<>();
    final Map<String, byte[]> packages = new HashMap<>();
    final Map<String, List<JsonObject>> offline = new HashMap<>();
    final Map<String, Map<String, Object>> releases = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    String captcha;
    public MessagingRoutes im;
    private long skew;

    public OaServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "oa-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        loginRoutes();
        mainRoutes();
        WorkflowRoutes.add(this);
        im = MessagingRoutes.add(this);
        MeetingRoutes.add(this);
        GroupRoutes.add(this);
        AttendanceRoutes.add(this);
        OcrFileRoutes.add(this);
        ContactsRoutes.add(this);
        PersonalRoutes.add(this);
        http.start();
    }

    /** The one server of this JVM, started on a free port; IpConstants reads its URL. */
    public static synchronized OaServer start() throws IOException {
        if (running == null) {
            running = new OaServer(0);
            System.setProperty("cloudoa.server", running.url());
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        OaServer s = new OaServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("OA server stand-in listening at " + s.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        im.stop();
    }

    public long now() {
        return System.currentTimeMillis() + skew;
    }

    /** Moves this server's clock forward, e.g. past the life of a token. */
    public void advance(long millis) {
        skew += millis;
    }

    /** The text of the last captcha picture served (what the register screen shows). */
    public synchronized String captcha() {
        return captcha;
    }

    /** The SMS code last sent to this mobile and not yet used (what the phone would show). */
    public synchronized String smsCode(String mobile) {
        Object[] c = smsCodes.get(mobile);
        return c == null ? null : (String) c[0];
    }

    public synchronized Session session(String token) {
        return sessions.get(token);
    }

    /** Keeps a message (a MsgData JSON) for the user until offline/get.action hands it out. */
    public synchronized void addOffline(String userId, JsonObject msgData) {
        if (!msgData.has("transferTimeStamp")) msgData.addProperty("transferTimeStamp", now());
        offline.computeIfAbsent(userId, k -> new ArrayList<>()).add(msgData);
    }

    /** Adds a path; with needToken the token header must name a live session. */
    public void route(String path, boolean needToken, Handler h) {
        routes.put(path, new Object[]{needToken, h});
    }

    // ---- frame ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Object[] r = routes.get(path);
            if (r == null && path.lastIndexOf('/') > 0) r = routes.get(path.substring(0, path.lastIndexOf('/') + 1));
            if (r == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            boolean enc = "POST".equals(ex.getRequestMethod()) && encrypted(path);
            byte[] in = readAll(ex.getRequestBody());
            Call c = new Call();
            c.path = path;
            c.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                c.query.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
            Object out;
            try {
                String text = new String(enc && in.length > 0 ? aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(in), KEY) : in, StandardCharsets.UTF_8);
                c.type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                c.raw = in;
                c.json = text.trim().isEmpty() || c.type.startsWith("multipart/") ? null : JsonParser.parseString(text);
                synchronized (this) {
                    c.session = sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
                    if ((Boolean) r[0]) live(c.session);
                    out = ((Handler) r[1]).handle(c);
                }
            } catch (Fail f) {
                out = resp(f.code, f.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                out = resp(FAILED, "服务器错误：" + e, null);
            }
            if (out instanceof Raw) {
                send(ex, 200, ((Raw) out).type, ((Raw) out).bytes);
            } else {
                byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
                if (enc) b = Base64.getEncoder().encode(aes(Cipher.ENCRYPT_MODE, b, KEY));
                send(ex, 200, "application/json;charset=UTF-8", b);
            }
        } finally {
            ex.close();
        }
    }

    /** As EncryptInterceptor.needDispose: the file store and .zip downloads go plain. */
    static boolean encrypted(String path) {
        if (path.endsWith("filestorage/file/mobile/modifyName.action")) return true;
        return !path.contains("/filestorage/") && !path.endsWith(".zip");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static byte[] aes(int mode, byte[] data, byte[] key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key, "AES"));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The BaseResp shape: code, msg, data, kyced, msgHintType. */
    public static Map<String, Object> resp(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        m.put("kyced", false);
        m.put("msgHintType", null);
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return resp(OK, "成功", data);
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The session must exist and be within its life. */
    Session live(Session s) {
        if (s == null) throw new Fail(StatusCodeEnum.UNAUTHORIZED.getStatus(), "登录已失效，请重新登录");
        if (s.expires < now()) throw new Fail(StatusCodeEnum.SESSION_TIMEOUT.getStatus(), "登录已超时，请重新登录");
        return s;
    }

    /** The session's enterprise and user, set by sync/token/login.action. */
    Ent ent(Session s) {
        Ent e = s.entId == null ? null : data.ents.get(s.entId);
        if (e == null) throw new Fail(FAILED, "请先选择企业");
        return e;
    }

    User user(Session s) {
        return ent(s).user(s.userId);
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- logging in ----

    private void loginRoutes() {
        // the clock that TokenInterceptor reads from the Date header
        route("/", false, c -> new Raw("text/plain", new byte[0]));
        route("/smserver/sm/sendSmCode.action", false, c -> sendSms(c.str("mobile")));
        route("/smserver/sm/valid/sendSmCode.action", false, c -> {
            checkCaptcha(c.str("validImage"));
            return sendSms(c.str("mobile"));
        });
        route("/smserver/sm/verifySmCode.action", false, c -> {
            useSms(c.str("mobile"), c.str("code"));
            verified.put(c.str("mobile"), now() + 30 * 60_000L);
            return ok(null);
        });
        route("/organization/kaptcha/default.action", false, c -> captchaImage());
        route("/organization/ent/list.action", false, c -> {
            checkCaptcha(c.str("validImage"));
            String mobile = c.str("mobile");
            useSms(mobile, c.str("code"));
            verified.put(mobile, now() + 30 * 60_000L);
            List<Object> list = new ArrayList<>();
            for (Ent e : data.ents.values())
                if (e.userByMobile(mobile) != null) list.add(map("entId", e.id, "entName", e.name, "mobile", mobile));
            return ok(list);
        });
        route("/organization/ent/create.action", false, c -> {
            String mobile = c.str("mobile"), name = c.str("entName").trim();
            Long until = verified.get(mobile);
            if (until == null || until < now()) throw new Fail(FAILED, "请先验证手机号");
            if (name.length() < 2) throw new Fail(FAILED, "企业名称至少两个字");
            for (Ent e : data.ents.values())
                if (e.name.equals(name) && e.userByMobile(mobile) != null) throw new Fail(FAILED, "您已加入该企业");
            Ent e = new Ent();
            e.id = OaData.id("e");
            e.name = name;
            e.addUser("管理员", "guanliyuan", mobile, null, e.addDept(name, ""), "管理员");
            data.ents.put(e.id, e);
            return ok(map("entId", e.id, "entName", e.name));
        });
        route("/organization/token/get.action", false, c -> {
            String mobile = c.str("username"), pwd = c.str("password");
            List<User> users = new ArrayList<>();
            for (Ent e : data.ents.values()) if (e.userByMobile(mobile) != null) users.add(e.userByMobile(mobile));
            if ("0".equals(c.str("loginType"))) {
                boolean match = false;
                for (User u : users) match |= pwd.equalsIgnoreCase(u.passwordMd5);
                if (!match) throw new Fail(FAILED, "账号或密码错误");
            } else if ("1".equals(c.str("loginType"))) {
                useSms(mobile, pwd);
                if (users.isEmpty()) throw new Fail(FAILED, "该手机号未加入任何企业");
            } else if ("2".equals(c.str("loginType"))) {
                if (!pwd.equalsIgnoreCase(data.trials.get(mobile))) throw new Fail(FAILED, "体验账号或体验码错误");
            } else {
                throw new Fail(FAILED, "不支持的登录方式");
            }
            Session s = new Session();
            s.mobile = mobile;
            s.deviceId = c.str("deviceId");
            issue(s);
            return ok(map("token", s.token, "refreshToken", s.refreshToken));
        });
        route("/organization/token/refresh.action", false, c -> {
            Session s = refreshes.get(c.str("refreshToken"));
            if (s == null || s.refreshExpires < now())
                throw new Fail(StatusCodeEnum.UNAUTHORIZED.getStatus(), "登录已失效，请重新登录");
            sessions.remove(s.token);
            refreshes.remove(s.refreshToken);
            issue(s);
            return ok(map("token", s.token, "refreshToken", s.refreshToken));
        });
        route("/organization/sync/ent/list/get.action", false, c -> {
            Session s = live(sessions.get(c.str("token")));
            List<Object> list = new ArrayList<>();
            for (Ent e : data.ents.values()) {
                User u = e.userByMobile(s.mobile);
                if (u != null) list.add(map("entId", e.id, "userId", u.id, "entName", e.name, "userName", u.name, "mobile", u.mobile));
            }
            return ok(list);
        });
        route("/organization/sync/token/login.action", false, c -> {
            Session s = live(sessions.get(c.str("token")));
            Ent e = data.ents.get(c.str("entId"));
            User u = e == null ? null : e.userByMobile(s.mobile);
            if (u == null) throw new Fail(FAILED, "您不是该企业的成员");
            s.entId = e.id;
            s.userId = u.id;
            String version = String.valueOf(e.version), key = UUID.randomUUID().toString().replace("-", "").substring(0, 16), url = "";
            if (!version.equals(c.str("clientEntVersion"))) {
                String id = UUID.randomUUID().toString().replace("-", "");
                packages.put(id, contactsPackage(e, key));
                url = c.base + "/filestorage/sync/" + id + ".zip";
            }
            return ok(map("token", s.token, "entUrl", url, "key", key, "entVersion", version));
        });
        route("/filestorage/sync/", false, c -> {
            byte[] zip = packages.remove(c.path.substring(c.path.lastIndexOf('/') + 1).replace(".zip", ""));
            if (zip == null) throw new Fail(FAILED, "文件不存在");
            return new Raw("application/zip", zip);
        });
        route("/operatorplatform/entkyc/kyced.action", true, c -> {
            Ent e = data.ents.get(c.str("entId"));
            if (e == null || e.userByMobile(c.session.mobile) == null) throw new Fail(FAILED, "企业不存在");
            Map<String, Object> r = ok(null);
            r.put("kyced", e.kyced);
            return r;
        });
        route("/organization/ent/getEntInfo.action", true, c -> {
            Ent e = ent(c.session);
            return ok(map("id", e.id, "name", e.name, "logoId", e.logoId, "kyced", e.kyced));
        });
        releases.put("android", map("normalClientVersion", 1, "minClientVersion", 1, "silentClientVersion", 1,
                "fileUrl", "/filestorage/app/cloudoa-1.0.apk", "fileDesc", "1.0 版本", "fileSize", 0, "distributeTime", OaData.now()));
        route("/organization/version/mobile/get.action", false, c -> {
            Map<String, Object> r = releases.get(c.str("mobileModel"));
            if (r == null) throw new Fail(FAILED, "暂无可用版本");
            Map<String, Object> v = new LinkedHashMap<>(r);
            v.put("fileUrl", c.base + r.get("fileUrl"));
            return ok(v);
        });
    }

    void issue(Session s) {
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.refreshToken = UUID.randomUUID().toString().replace("-", "");
        s.expires = now() + TOKEN_TTL;
        s.refreshExpires = now() + REFRESH_TTL;
        sessions.put(s.token, s);
        refreshes.put(s.refreshToken, s);
    }

    Object sendSms(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(FAILED, "手机号格式不正确");
        String code = randomDigits(6);
        smsCodes.put(mobile, new Object[]{code, now() + SMS_TTL});
        // The code is only printed to standard output and kept in smsCodes, where an SMS service
        // would deliver it to the phone; tests read it back with smsCode(mobile) instead.
        System.out.println("[OaServer] SMS to " + mobile + ": " + code);
        return resp(OK, "验证码已发送", null);
    }

    /** The code must be the one last sent to the mobile, within its life; it is used up. */
    void useSms(String mobile, String code) {
        Object[] c = smsCodes.get(mobile);
        if (c == null || (Long) c[1] < now() || !c[0].equals(code)) throw new Fail(FAILED, "验证码错误或已过期");
        smsCodes.remove(mobile);
    }

    void checkCaptcha(String text) {
        // RegistPresenter shows a new image on code 401
        if (captcha == null || !captcha.equalsIgnoreCase(text)) throw new Fail("401", "图形验证码错误");
    }

    /** Four digits drawn in a 3x5 cell font. */
    Raw captchaImage() throws IOException {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        captcha = randomDigits(4);
        BufferedImage img = new BufferedImage(84, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 84; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, 0xFFFFFF);
        for (int i = 0; i < 4; i++) {
            String cells = font[captcha.charAt(i) - '0'];
            for (int k = 0; k < 15; k++) if (cells.charAt(k) == '1')
                for (int dx = 0; dx < 4; dx++) for (int dy = 0; dy < 4; dy++)
                    img.setRGB(8 + i * 18 + k % 3 * 4 + dx, 6 + k / 3 * 4 + dy, 0x1E3A8A);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    /** EntUpgrade JSON, AES with the login's key, Base64, in a zip (what UpdateContractServices reads). */
    static byte[] contactsPackage(Ent e, String key) throws Exception {
        String json = GSON.toJson(map("entId", e.id, "version", e.version, "updTime", OaData.now(),
                "deptList", e.depts, "userList", e.users, "deptUserList", e.positions));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(e.id + ".txt"));
            zip.write(Base64.getEncoder().encode(aes(Cipher.ENCRYPT_MODE, json.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8))));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // ---- the main screen ----

    private void mainRoutes() {
        route("/operatorplatform/terminal/info/add.action", true, c -> {
            c.session.terminals.add(GSON.fromJson(c.body(), Map.class));
            return ok(null);
        });
        route("/message/user/push/device/add.action", true, c -> {
            c.session.pushDevices.clear();
            c.session.pushDevices.add(GSON.fromJson(c.body(), Map.class));
            return ok(null);
        });
        route("/message/user/push/device/delete.action", true, c -> {
            int n = c.session.pushDevices.size();
            c.session.pushDevices.clear();
            return ok(String.valueOf(n));
        });
        route("/cms/notice/mobile/list.action", true, c -> page(c, ent(c.session).notices));
        route("/cms/newses/mobile/list.action", true, c -> page(c, ent(c.session).news));
        route("/cms/home/rotation/chart/list.action", true, c -> page(c, ent(c.session).banners));
        route("/workflow/entryRole/list/user.action", true, c -> ok(map("list", entries(c, ent(c.session).categories),
                "processCount", WorkflowRoutes.count(this, c, "0"), "launchCount", WorkflowRoutes.count(this, c, "7"),
                "copyCount", WorkflowRoutes.count(this, c, "4"))));
        route("/operatorplatform/op/open/push/list.action", true, c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : ent(c.session).pushes) {
                Map<String, Object> push = new LinkedHashMap<>(p);
                push.put("link", p.get("link") == null ? null : c.base + p.get("link"));
                list.add(push);
            }
            return ok(list);
        });
        route("/externalapplication/watermark/ent/use.action", true, c -> {
            User u = user(c.session);
            return ok(map("idList", ent(c.session).waterMarkIds, "img", null,
                    "text", u.name + " " + u.mobile.substring(u.mobile.length() - 4), "direction", 0));
        });
        route("/externalapplication/watermark/wap/path/relation/get.action", true, c -> ok(map(
                "mobilePayroll", "/payroll/mobile/index.html", "mobileNewsDetail", "/cms/mobile/detail.html",
                "mobileNoticeDetail", "/cms/mobile/detail.html")));
        route("/message/inter/offline/get.action", true, c -> {
            long since = c.num("transferTimeStamp", 0), last = since;
            List<String> list = new ArrayList<>();
            for (JsonObject m : offline.getOrDefault(user(c.session).id, new ArrayList<>())) {
                long t = m.get("transferTimeStamp").getAsLong();
                if (t > since) {
                    list.add(m.toString());
                    last = Math.max(last, t);
                }
            }
            if (list.isEmpty()) return ok("");
            return ok(GSON.toJson(map("type", MsgTypeEnum.OFFLINE_MSG.getType(), "fingerPrint",
                    UUID.randomUUID().toString(), "transferTimeStamp", last, "data", list)));
        });
    }

    /** The OA entries; a web page without single login (singleLogin 2) is given as a full URL on this server. */
    static List<Object> entries(Call c, List<Map<String, Object>> categories) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> cat : categories) {
            List<Object> items = new ArrayList<>();
            for (Object o : (List<?>) cat.get("entryItemList")) {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
                if ("URL".equals(item.get("itemType")) && Long.valueOf(2).equals(item.get("singleLogin")))
                    item.put("value", c.base + item.get("value"));
                items.add(item);
            }
            Map<String, Object> m = new LinkedHashMap<>(cat);
            m.put("entryItemList", items);
            list.add(m);
        }
        return list;
    }

    /** PageReq in (currentPage from 1, pageSize), PageResult out. */
    static Object page(Call c, List<?> all) {
        long page = Math.max(1, c.num("currentPage", 1)), size = Math.max(1, c.num("pageSize", 10));
        int from = (int) Math.min(all.size(), (page - 1) * size), to = (int) Math.min(all.size(), from + size);
        return ok(map("currentPage", page, "totalSize", (long) all.size(), "list", new ArrayList<>(all.subList(from, to))));
    }
}
