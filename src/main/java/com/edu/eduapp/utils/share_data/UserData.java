/*
 * Caches lists per user in the private "user_data" preferences file, reached through the
 * application context. Each list is stored as JSON under userId + "_" + key and read back through
 * ConfigUtil.fromJson.
 */
package com.edu.eduapp.utils.share_data;

import android.content.Context;
import android.content.SharedPreferences;

import com.edu.eduapp.base.MyApplication;
import com.google.gson.Gson;

import java.util.List;

/**
 * Lists cached per user ("user_data" preferences, keyed by user id and name).
 */
public class UserData {
    private static final UserData instance = new UserData();

    public static UserData getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    public <T> void putListData(String userId, String key, List<T> list) {
        // Example: user "42" with key "menu" is stored under "42_menu".
        sp().edit().putString(userId + "_" + key, new Gson().toJson(list)).apply();
    }

    public <T> List<T> getListData(String userId, String key, Class<T> clazz) {
        return ConfigUtil.fromJson(sp().getString(userId + "_" + key, ""), clazz);
    }
}
