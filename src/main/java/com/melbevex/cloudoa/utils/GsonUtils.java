/*
 * Turns a JSON array string into a typed list by parsing it into a tree and converting each
 * element with one Gson.
 */
package com.melbevex.cloudoa.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Gson<br/>
 */
public class GsonUtils {

    /**
     * JSON数组 -> 列表; blank text gives an empty list
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        Gson gson = new Gson();
        // Text that is not a JSON array throws from getAsJsonArray; element order is kept.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
