package com.melbevex.cloudoa.server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.melbevex.cloudoa.server.OaServer.FAILED;
import static com.melbevex.cloudoa.server.OaServer.map;
import static com.melbevex.cloudoa.server.OaServer.ok;

/**
 * Stands in for the OA server's file store (FileService: multipart upload, download by id) and
 * its mobile-contacts backups (ContactsService: backup and recovery lists per user).
 */
public class ContactsRoutes {
    private static final Map<OaServer, ContactsRoutes> ALL = new WeakHashMap<>();

    /** Stored files by id: {name, bytes}. */
    public final Map<String, Object[]> files = new HashMap<>();
    /** Each user's backups, oldest first: fileId, createTime, contactsCount. */
    public final Map<String, List<Map<String, Object>>> backups = new HashMap<>();

    public static synchronized ContactsRoutes of(OaServer s) {
        return ALL.get(s);
    }

    static synchronized void add(OaServer s) {
        ContactsRoutes r = new ContactsRoutes();
        ALL.put(s, r);
        s.route("/filestorage/file/upload.action", true, c -> {
            // one part "file": Content-Disposition with its filename, then the bytes up to the boundary
            String body = new String(c.raw, StandardCharsets.ISO_8859_1);
            String boundary = body.substring(0, body.indexOf("\r\n"));
            int start = body.indexOf("\r\n\r\n") + 4, end = body.indexOf("\r\n" + boundary, start);
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(body.substring(0, start));
            if (start < 4 || end < 0 || !m.find()) throw new OaServer.Fail(FAILED, "没有文件");
            byte[] bytes = body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
            String id = UUID.randomUUID().toString().replace("-", "");
            String name = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            r.files.put(id, new Object[]{name, bytes});
            return ok(map("id", id, "name", name, "size", bytes.length,
                    "type", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : ""));
        });
        s.route("/filestorage/file/download.action", false, c -> {
            Object[] f = r.files.get(c.query.get("id"));
            if (f == null) throw new OaServer.Fail(FAILED, "文件不存在");
            return new OaServer.Raw("application/octet-stream", (byte[]) f[1]);
        });
        s.route("/externalapplication/mobileContacts/backup.action", true, c -> {
            if (!r.files.containsKey(c.str("fileId"))) throw new OaServer.Fail(FAILED, "备份文件不存在");
            r.backups.computeIfAbsent(s.user(c.session).id, k -> new ArrayList<>()).add(map(
                    "fileId", c.str("fileId"),
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(s.now())),
                    "contactsCount", (int) c.num("contactsCount", 0)));
            return ok(null);
        });
        s.route("/externalapplication/mobileContacts/recovery.action", true, c -> {
            List<Map<String, Object>> list = new ArrayList<>(r.backups.getOrDefault(s.user(c.session).id, new ArrayList<>()));
            java.util.Collections.reverse(list);
            return ok(list);
        });
    }
}
