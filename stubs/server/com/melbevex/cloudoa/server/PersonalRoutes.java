package com.melbevex.cloudoa.server;

import com.melbevex.cloudoa.dto.qr.QrCode;
import com.melbevex.cloudoa.server.OaData.Ent;
import com.melbevex.cloudoa.server.OaData.Session;
import com.melbevex.cloudoa.server.OaData.User;
import com.melbevex.cloudoa.server.OaServer.Fail;
import com.melbevex.cloudoa.server.OaServer.Raw;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.melbevex.cloudoa.server.OaServer.FAILED;
import static com.melbevex.cloudoa.server.OaServer.OK;
import static com.melbevex.cloudoa.server.OaServer.map;
import static com.melbevex.cloudoa.server.OaServer.ok;
import static com.melbevex.cloudoa.server.OaServer.resp;

/**
 * Stands in for the server's personal part: a user's head image, feedback, the PC login by QR
 * code (the PC page asks for a code, the app confirms it, the PC then finds its token), new app
 * releases and their packages, and the mobile web pages (/wap/) that the app opens.
 */
public class PersonalRoutes {

    private static final Map<OaServer, PersonalRoutes> OF = new HashMap<>();
    static final long QR_TTL = 5 * 60_000L;

    /** A feedback as it reached the server. */
    public static class Feedback {
        public String userId, content, time;
    }

    /** A PC login waiting for its QR code to be confirmed by the app. */
    public static class PcLogin {
        public String code, userId;
        public long expires;
        public Session pc;
    }

    public final List<Feedback> feedbacks = new ArrayList<>();
    public final Map<String, PcLogin> pcLogins = new LinkedHashMap<>();

    public static PersonalRoutes of(OaServer s) {
        return OF.get(s);
    }

    static void add(OaServer s) {
        PersonalRoutes r = new PersonalRoutes();
        OF.put(s, r);
        s.route("/organization/user/headImage/set.action", true, c -> {
            String id = c.str("headImageId");
            if (id.trim().isEmpty()) throw new Fail(FAILED, "请选择头像");
            Ent e = s.ent(c.session);
            e.user(c.session.userId).headImageId = id;
            // the contacts package carries the head image, so it changes with it
            e.version++;
            return resp(OK, "头像设置成功", null);
        });
        s.route("/externalapplication/feedBack/add.action", true, c -> {
            String content = c.str("content").trim();
            if (content.isEmpty()) throw new Fail(FAILED, "反馈内容不能为空");
            if (content.length() > 500) throw new Fail(FAILED, "反馈内容不能超过500字");
            Feedback f = new Feedback();
            f.userId = s.user(c.session).id;
            f.content = content;
            f.time = OaData.now();
            r.feedbacks.add(f);
            return resp(OK, "感谢您的反馈", null);
        });
        // the PC login page: a new code (what its QR code shows), then its state until confirmed
        s.route("/organization/sync/qr-code/get.action", false, c -> {
            PcLogin p = new PcLogin();
            p.code = UUID.randomUUID().toString().replace("-", "");
            p.expires = s.now() + QR_TTL;
            r.pcLogins.put(p.code, p);
            return ok(map("type", QrCode.PC_LOGIN, "code", p.code));
        });
        s.route("/organization/sync/qr-code/state.action", false, c -> {
            PcLogin p = r.pcLogin(s, c.str("code"));
            return ok(p.pc == null ? null : map("token", p.pc.token, "refreshToken", p.pc.refreshToken));
        });
        s.route("/organization/sync/qr-code/dispose.action", true, c -> {
            if (!QrCode.PC_LOGIN.equals(c.str("type"))) throw new Fail(FAILED, "不支持的二维码");
            PcLogin p = r.pcLogin(s, c.str("code"));
            if (p.pc != null) throw new Fail(FAILED, "二维码已使用");
            User u = s.user(c.session);
            Session pc = new Session();
            pc.mobile = c.session.mobile;
            pc.entId = c.session.entId;
            pc.userId = u.id;
            pc.deviceId = "pc";
            s.issue(pc);
            p.userId = u.id;
            p.pc = pc;
            return resp(OK, "登录成功", map("token", pc.token, "refreshToken", pc.refreshToken));
        });
        // a release's package (fileUrl of version/mobile/get.action)
        s.route("/filestorage/app/", false, c -> {
            for (Map<String, Object> v : s.releases.values())
                if (c.path.equals(v.get("fileUrl"))) return new Raw("application/vnd.android.package-archive",
                        ("release " + v.get("normalClientVersion")).getBytes(StandardCharsets.UTF_8));
            throw new Fail(FAILED, "文件不存在");
        });
        s.route("/wap/", false, c -> page(c));
        s.route("/wap/agreement/", false, c -> page(c));
    }

    /** Publishes a release for a mobile model, as the server's console would. */
    public void release(OaServer s, String model, int normal, int min, String desc) {
        synchronized (s) {
            s.releases.put(model, map("normalClientVersion", normal, "minClientVersion", min, "silentClientVersion", normal,
                    "fileUrl", "/filestorage/app/cloudoa-" + normal + ".apk", "fileDesc", desc, "fileSize", 0,
                    "distributeTime", OaData.now()));
        }
    }

    PcLogin pcLogin(OaServer s, String code) {
        PcLogin p = pcLogins.get(code);
        if (p == null || p.expires < s.now()) throw new Fail(FAILED, "二维码已失效，请刷新后重试");
        return p;
    }

    /**
     * The mobile pages (agreements and the single-login pages); their script asks the app for the
     * token and closes the page through the "ipi" bridge.
     */
    static Raw page(OaServer.Call c) {
        String name = c.path.substring(c.path.lastIndexOf('/') + 1);
        String html = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<title>" + name + "</title></head><body><h3>" + name + "</h3><p id=\"user\"></p>"
                + "<script>if (window.ipi) document.getElementById('user').textContent = ipi.getToken() ? '已登录' : '未登录';</script>"
                + "<button onclick=\"window.ipi && ipi.closeView()\">返回</button></body></html>";
        return new Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
