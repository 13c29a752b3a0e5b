package net.openmob.mobileimsdk.android;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.openmob.mobileimsdk.android.core.LocalUDPDataSender;
import net.openmob.mobileimsdk.android.event.ChatBaseEvent;
import net.openmob.mobileimsdk.android.event.ChatTransDataEvent;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for MobileIMSDK's Android client core (net.openmob.mobileimsdk, not served): one UDP
 * socket towards ConfigEntity's server and a thread reading it. A packet is one JSON protocol
 * object {type, dataContent, from, to, fp, QoS, typeu}; the login answer goes to the
 * ChatBaseEvent, passed-on messages and errors to the ChatTransDataEvent, receipts to
 * LocalUDPDataSender's QoS list.
 */
public class ClientCoreSDK {

    public static final int LOGIN = 0, COMMON_DATA = 2, LOGOUT = 3, RECEIVED = 4, LOGIN_RESPONSE = 50, ERROR = 52;

    /** The server's error for a packet from a user who is not logged in. */
    public static final int RESPONSE_FOR_UNLOGIN = 301;

    private static final ClientCoreSDK INSTANCE = new ClientCoreSDK();

    private Context context;
    private DatagramSocket socket;
    private volatile boolean initialed, loginHasInit;
    private volatile String currentLoginUserId;
    private ChatBaseEvent chatBaseEvent;
    private ChatTransDataEvent chatTransDataEvent;

    public static ClientCoreSDK getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (initialed) {
            return;
        }
        this.context = context.getApplicationContext();
        try {
            socket = new DatagramSocket();
        } catch (SocketException e) {
            throw new IllegalStateException(e);
        }
        DatagramSocket s = socket;
        Thread reader = new Thread(() -> read(s), "mobileimsdk-reader");
        reader.setDaemon(true);
        reader.start();
        initialed = true;
    }

    public synchronized void release() {
        loginHasInit = false;
        initialed = false;
        if (socket != null) {
            socket.close();
        }
    }

    public boolean isInitialed() {
        return initialed;
    }

    public boolean isLoginHasInit() {
        return loginHasInit;
    }

    public String getCurrentLoginUserId() {
        return currentLoginUserId;
    }

    public void setCurrentLoginUserId(String currentLoginUserId) {
        this.currentLoginUserId = currentLoginUserId;
    }

    public DatagramSocket getSocket() {
        return socket;
    }

    public ChatBaseEvent getChatBaseEvent() {
        return chatBaseEvent;
    }

    public void setChatBaseEvent(ChatBaseEvent chatBaseEvent) {
        this.chatBaseEvent = chatBaseEvent;
    }

    public ChatTransDataEvent getChatTransDataEvent() {
        return chatTransDataEvent;
    }

    public void setChatTransDataEvent(ChatTransDataEvent chatTransDataEvent) {
        this.chatTransDataEvent = chatTransDataEvent;
    }

    private void read(DatagramSocket s) {
        byte[] buf = new byte[65507];
        while (!s.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                s.receive(p);
                handle(JsonParser.parseString(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (IOException e) {
                // closed by release()
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void handle(JsonObject p) {
        String content = p.has("dataContent") && !p.get("dataContent").isJsonNull() ? p.get("dataContent").getAsString() : null;
        switch (p.get("type").getAsInt()) {
            case LOGIN_RESPONSE:
                int code = JsonParser.parseString(content).getAsJsonObject().get("code").getAsInt();
                loginHasInit = code == 0;
                if (chatBaseEvent != null) {
                    chatBaseEvent.onLoginMessage(code);
                }
                break;
            // The message is passed on without answering the server, whereas MobileIMSDK's client
            // sends a RECEIVED packet back for a message marked QoS.
            case COMMON_DATA:
                if (chatTransDataEvent != null) {
                    chatTransDataEvent.onTransBuffer(p.get("fp").getAsString(), p.get("from").getAsString(), content, p.get("typeu").getAsInt());
                }
                break;
            case RECEIVED:
                LocalUDPDataSender.getInstance(context).received(p.get("fp").getAsString());
                break;
            case ERROR:
                JsonObject e = JsonParser.parseString(content).getAsJsonObject();
                int errorCode = e.get("errorCode").getAsInt();
                if (errorCode == RESPONSE_FOR_UNLOGIN) {
                    loginHasInit = false;
                    if (chatBaseEvent != null) {
                        chatBaseEvent.onLinkCloseMessage(errorCode);
                    }
                }
                if (chatTransDataEvent != null) {
                    chatTransDataEvent.onErrorResponse(errorCode, e.get("errorMsg").getAsString());
                }
                break;
            // Every other type, such as the server's keep-alive answer, is dropped; this stub
            // sends no keep-alive and never logs in again by itself, unlike MobileIMSDK's client.
            default:
                break;
        }
    }
}
