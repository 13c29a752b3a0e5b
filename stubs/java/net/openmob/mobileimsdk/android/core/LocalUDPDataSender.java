package net.openmob.mobileimsdk.android.core;

import android.content.Context;

import com.google.gson.JsonObject;

import net.openmob.mobileimsdk.android.ClientCoreSDK;
import net.openmob.mobileimsdk.android.conf.ConfigEntity;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for MobileIMSDK's LocalUDPDataSender (not served): builds the client's packets and
 * sends them to ConfigEntity's server. A QoS packet is sent again every 3 s, at most twice, until
 * the server's receipt (ClientCoreSDK.RECEIVED with its fingerprint) arrives. Answers 0 when sent,
 * 203 before ClientCoreSDK.init, 201 for data before a login, 202 when the socket fails.
 */
public class LocalUDPDataSender {

    private static final int QOS_INTERVAL = 3000, QOS_RESENDS = 2;

    private static LocalUDPDataSender instance;

    /** QoS packets waiting for their receipt, by fingerprint, with the resends done. */
    private final Map<String, Object[]> sent = new ConcurrentHashMap<>();
    private Timer qos;

    public static synchronized LocalUDPDataSender getInstance(Context context) {
        if (instance == null) {
            instance = new LocalUDPDataSender();
        }
        return instance;
    }

    public int sendLogin(String loginUserId, String loginToken) {
        JsonObject login = new JsonObject();
        login.addProperty("loginUserId", loginUserId);
        login.addProperty("loginToken", loginToken);
        ClientCoreSDK.getInstance().setCurrentLoginUserId(loginUserId);
        return send(packet(ClientCoreSDK.LOGIN, login.toString(), loginUserId, "0", null, false, -1));
    }

    public int sendLoginout() {
        int code = send(packet(ClientCoreSDK.LOGOUT, null, ClientCoreSDK.getInstance().getCurrentLoginUserId(), "0", null, false, -1));
        ClientCoreSDK.getInstance().release();
        return code;
    }

    public int sendCommonData(String dataContentWidthStr, String to_user_id, boolean QoS, String fingerPrint, int typeu) {
        if (!ClientCoreSDK.getInstance().isLoginHasInit()) {
            return 201;
        }
        JsonObject p = packet(ClientCoreSDK.COMMON_DATA, dataContentWidthStr, ClientCoreSDK.getInstance().getCurrentLoginUserId(), to_user_id, fingerPrint, QoS, typeu);
        if (QoS) {
            sent.put(fingerPrint, new Object[]{p, 0});
            startQoS();
        }
        return send(p);
    }

    /** The server's receipt for a QoS packet. */
    public void received(String fingerPrint) {
        // Only the waiting entry goes; MobileIMSDK also reports the receipt through its
        // MessageQoSEvent.
        sent.remove(fingerPrint);
    }

    private synchronized void startQoS() {
        if (qos != null) {
            return;
        }
        qos = new Timer("mobileimsdk-qos", true);
        qos.schedule(new TimerTask() {
            @Override
            public void run() {
                for (Map.Entry<String, Object[]> e : sent.entrySet()) {
                    int resends = (Integer) e.getValue()[1];
                    if (resends >= QOS_RESENDS) {
                        // A packet still unanswered after its last resend is dropped without
                        // notice here, whereas MobileIMSDK reports such packets as lost through
                        // its MessageQoSEvent.
                        sent.remove(e.getKey());
                    } else {
                        e.getValue()[1] = resends + 1;
                        send((JsonObject) e.getValue()[0]);
                    }
                }
            }
        }, QOS_INTERVAL, QOS_INTERVAL);
    }

    private static JsonObject packet(int type, String dataContent, String from, String to, String fp, boolean QoS, int typeu) {
        JsonObject p = new JsonObject();
        p.addProperty("type", type);
        p.addProperty("dataContent", dataContent);
        p.addProperty("from", from);
        p.addProperty("to", to);
        p.addProperty("fp", fp);
        p.addProperty("QoS", QoS);
        p.addProperty("typeu", typeu);
        return p;
    }

    private int send(JsonObject p) {
        ClientCoreSDK core = ClientCoreSDK.getInstance();
        if (!core.isInitialed()) {
            return 203;
        }
        byte[] b = p.toString().getBytes(StandardCharsets.UTF_8);
        try {
            core.getSocket().send(new DatagramPacket(b, b.length, InetAddress.getByName(ConfigEntity.serverIP), ConfigEntity.serverUDPPort));
            return 0;
        } catch (IOException e) {
            return 202;
        }
    }
}
