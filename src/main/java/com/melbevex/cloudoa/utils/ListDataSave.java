/*
 * Persists string lists per tag as JSON strings in one private SharedPreferences file opened at
 * construction.
 */
package com.melbevex.cloudoa.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表存储<br/>
 * A list of strings kept as JSON in the given preferences file.
 */
public class ListDataSave {

    private final SharedPreferences preferences;

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public void setDataList(String tag, List<String> dataList) {
        // apply() writes to disk in the background; a null list is stored as JSON null and reads
        // back as null.
        preferences.edit().putString(tag, new Gson().toJson(dataList)).apply();
    }

    public List<String> getDataList(String tag) {
        String json = preferences.getString(tag, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the List<String> element type that erasure would otherwise lose.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
