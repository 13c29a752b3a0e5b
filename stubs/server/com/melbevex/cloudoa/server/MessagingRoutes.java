package com.melbevex.cloudoa.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbevex.cloudoa.communication.constants.MsgTypeEnum;
import com.melbevex.cloudoa.server.OaData.Session;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the IM server behind the app's MobileIMSDK client: a UDP relay on loopback, on the
 * same port number as the OA server's HTTP (where CommunicationServices looks for it). A user logs
 * in with his token; a MsgData that he sends to "0" is answered with a receipt (QoS) and passed on:
 * CHAT to its receiveUserID, GROUP_CHAT to the group's other members (GroupRoutes), ACK clears the acked
 * messages from his offline list. Every message passed on is kept in the receiver's offline list
 * (OaServer.offline, served by /message/inter/offline/get.action) until he acks it, and sent at
 * once when he is logged in. Packets are the client stand-in's JSON {type, dataContent, from, to,
 * fp, QoS, typeu}; a QoS packet sent again (same fp) is answered again but passed on once.
 */
public class MessagingRoutes {

    static final int LOGIN = 0, COMMON_DATA = 2, LOGOUT = 3, RECEIVED = 4, LOGIN_RESPONSE = 50, ERROR = 52;

    private final OaServer s;
    private final DatagramSocket udp;
    /** Logged-in users and where their client listens. */
    final Map<String, SocketAddress> online = new HashMap<>();
    /** Fingerprints of the QoS packets passed on, so that a packet sent again is answered but not passed on twice. */
    private final Set<String> received = new HashSet<>();
    private long lastTransfer;

    private MessagingRoutes(OaServer s) throws IOException {
        this.s = s;
        udp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(s.url().replaceAll(".*:", ""))));
        Thread t = new Thread(this::read, "oa-im-relay");
        t.setDaemon(true);
        t.start();
    }

    static MessagingRoutes add(OaServer s) throws IOException {
        return new MessagingRoutes(s);
    }

    /** Passes a MsgData from the server itself ("0") to the user, e.g. a workflow push. */
    public void push(String userId, JsonObject msgData) {
        synchronized (s) {
            if (!msgData.has("fingerPrint")) msgData.addProperty("fingerPrint", UUID.randomUUID().toString());
            if (!msgData.has("sendTime")) msgData.addProperty("sendTime", OaData.now());
            deliver("0", userId, msgData);
        }
    }

    /** The messages kept for the user until he acks them. */
    public List<JsonObject> kept(String userId) {
        synchronized (s) {
            return new ArrayList<>(s.offline.getOrDefault(userId, new ArrayList<>()));
        }
    }

    public boolean isOnline(String userId) {
        synchronized (s) {
            return online.containsKey(userId);
        }
    }

    private void read() {
        byte[] buf = new byte[65507];
        while (!udp.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                udp.receive(p);
                JsonObject pro = JsonParser.parseString(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8)).getAsJsonObject();
                synchronized (s) {
                    handle(pro, p.getSocketAddress());
                }
            } catch (IOException e) {
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void handle(JsonObject p, SocketAddress from) {
        String content = str(p, "dataContent"), user = str(p, "from");
        switch (p.get("type").getAsInt()) {
            case LOGIN:
                JsonObject login = JsonParser.parseString(content).getAsJsonObject();
                Session session = s.session(str(login, "loginToken"));
                boolean ok = session != null && session.expires >= s.now() && str(login, "loginUserId").equals(session.userId);
                if (ok) {
                    online.values().remove(from);
                    online.put(session.userId, from);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("code", ok ? 0 : 1);
                send(from, packet(LOGIN_RESPONSE, answer.toString(), "0", user, null));
                break;
            case LOGOUT:
                online.values().remove(from);
                break;
            case COMMON_DATA:
                if (user == null || !from.equals(online.get(user))) {
                    JsonObject error = new JsonObject();
                    error.addProperty("errorCode", 301);
                    error.addProperty("errorMsg", "未登录");
                    send(from, packet(ERROR, error.toString(), "0", user, null));
                    return;
                }
                if (p.get("QoS").getAsBoolean()) {
                    send(from, packet(RECEIVED, null, "0", user, str(p, "fp")));
                    if (!received.add(str(p, "fp"))) return;
                }
                relay(user, JsonParser.parseString(content).getAsJsonObject());
                break;
            default:
                break;
        }
    }

    private void relay(String sender, JsonObject msgData) {
        MsgTypeEnum type = MsgTypeEnum.getEnum(str(msgData, "type"));
        if (type == null) return;
        switch (type) {
            case CHAT:
                deliver(sender, str(msgData.getAsJsonObject("data"), "receiveUserID"), msgData);
                break;
            case GROUP_CHAT:
                for (String member : GroupRoutes.of(s).members(str(msgData.getAsJsonObject("data"), "receiveUserID")))
                    if (!member.equals(sender)) deliver(sender, member, msgData);
                break;
            case ACK:
                List<String> acked = new ArrayList<>();
                for (JsonElement a : msgData.getAsJsonArray("data")) acked.add(str(a.getAsJsonObject(), "fingerPrint"));
                List<JsonObject> kept = s.offline.get(sender);
                if (kept != null) kept.removeIf(m -> acked.contains(str(m, "fingerPrint")));
                break;
            default:
                break;
        }
    }

    /** Keeps a copy for the receiver until acked, and sends it now if he is logged in. */
    private void deliver(String sender, String userId, JsonObject msgData) {
        if (userId == null) return;
        JsonObject m = msgData.deepCopy();
        lastTransfer = Math.max(s.now(), lastTransfer + 1);
        m.addProperty("transferTimeStamp", lastTransfer);
        s.addOffline(userId, m);
        SocketAddress to = online.get(userId);
        if (to != null) send(to, packet(COMMON_DATA, m.toString(), sender, userId, str(m, "fingerPrint")));
    }

    private static JsonObject packet(int type, String dataContent, String from, String to, String fp) {
        JsonObject p = new JsonObject();
        p.addProperty("type", type);
        p.addProperty("dataContent", dataContent);
        p.addProperty("from", from);
        p.addProperty("to", to);
        p.addProperty("fp", fp);
        p.addProperty("QoS", false);
        p.addProperty("typeu", 0);
        return p;
    }

    private void send(SocketAddress to, JsonObject p) {
        byte[] b = p.toString().getBytes(StandardCharsets.UTF_8);
        try {
            udp.send(new DatagramPacket(b, b.length, to));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    void stop() {
        udp.close();
    }
}
