/*
 * Builds the JSON envelopes the relay hands to clients. Each one has a string type ("1" chat, "3"
 * workflow, "4" notice) and a data object with that kind's fields.
 */
package com.melbevex.cloudoa.message;

import com.google.gson.JsonObject;

/** MsgData documents as the OA server pushes them through the relay. */
public class Pushes {

    public static JsonObject chat(String from, String to, String text) {
        // Uses content type "1", which the chat tests treat as plain text.
        return chat(from, to, "1", text);
    }

    /** A one-to-one message of a ChatMessageTypeEnum type with its content. */
    public static JsonObject chat(String from, String to, String type, String content) {
        JsonObject data = new JsonObject();
        data.addProperty("sendUserID", from);
        data.addProperty("receiveUserID", to);
        data.addProperty("type", type);
        data.addProperty("data", content);
        return msg("1", data);
    }

    public static JsonObject workflow(String insName) {
        JsonObject data = new JsonObject();
        data.addProperty("insName", insName);
        return msg("3", data);
    }

    public static JsonObject notice(String message, String url) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        data.addProperty("data", url);
        return msg("4", data);
    }

    /**
     * Wraps a kind-specific data object under "data" next to its type code. The chat, workflow and
     * notice builders all end here.
     */
    public static JsonObject msg(String type, JsonObject data) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.add("data", data);
        return m;
    }
}
