/*
 * Keeps app settings and cached lists in the private "config" preferences file. Lists are written
 * as one JSON array string and read back item by item through fromJson, which UserData also uses.
 */
package com.edu.eduapp.utils.share_data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's configuration and cached lists ("config" preferences). Lists are kept as JSON.
 */
public class ConfigUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string, which fromJson turns into an empty list.
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getString right after sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static <T> void putListData(Context context, String key, List<T> list) {
        putString(context, key, new Gson().toJson(list));
    }

    public static <T> List<T> getListData(Context context, String key, Class<T> clazz) {
        return fromJson(getString(context, key), clazz);
    }

    /** The items of a JSON array; an empty list when there is none. */
    static <T> List<T> fromJson(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) return list;
        Gson gson = new Gson();
        // Each element is parsed on its own with clazz because a List<T> type alone carries no T
        // at run time. A stored value that is not a JSON array makes getAsJsonArray throw.
        JsonParser.parseString(json).getAsJsonArray().forEach(item -> list.add(gson.fromJson(item, clazz)));
        return list;
    }

    public static void clear(Context context) {
        // Removes every key in "config", including cached lists, not just the ones this class
        // wrote.
        sp(context).edit().clear().apply();
    }
}
