package com.melbevex.cloudoa.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.melbevex.cloudoa.server.OaServer.FAILED;
import static com.melbevex.cloudoa.server.OaServer.map;
import static com.melbevex.cloudoa.server.OaServer.ok;

/**
 * Stands in for the OA server's mobile-contacts backups (ContactsService): each user's backups
 * of a file in the store of {@link OcrFileRoutes}, listed newest first for recovery.
 */
public class ContactsRoutes {
    private static final Map<OaServer, ContactsRoutes> ALL = new WeakHashMap<>();

    /** Each user's backups, oldest first: fileId, createTime, contactsCount. */
    public final Map<String, List<Map<String, Object>>> backups = new HashMap<>();

    public static synchronized ContactsRoutes of(OaServer s) {
        return ALL.get(s);
    }

    static synchronized void add(OaServer s) {
        ContactsRoutes r = new ContactsRoutes();
        ALL.put(s, r);
        s.route("/externalapplication/mobileContacts/backup.action", true, c -> {
            if (!OcrFileRoutes.of(s).files.containsKey(c.str("fileId"))) throw new OaServer.Fail(FAILED, "备份文件不存在");
            r.backups.computeIfAbsent(s.user(c.session).id, k -> new ArrayList<>()).add(map(
                    "fileId", c.str("fileId"),
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(s.now())),
                    "contactsCount", (int) c.num("contactsCount", 0)));
            return ok(null);
        });
        s.route("/externalapplication/mobileContacts/recovery.action", true, c -> {
            List<Map<String, Object>> list = new ArrayList<>(r.backups.getOrDefault(s.user(c.session).id, new ArrayList<>()));
            Collections.reverse(list);
            return ok(list);
        });
    }
}
