/*
 * Reads and writes the debug screen's values in the private "debug" preferences file, which sp()
 * opens again on every call. An unset string reads as "" and an unset flag as false.
 */
package com.edu.eduapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values saved by the debug address screen ("COMB_URL", "COMB_IM_URL", "WEB_TEST", "CAS_TEST").
 */
public class DebugUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("debug", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // The empty default lets callers such as CombAppConfig fall back with ifEmpty when no
        // address was saved.
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
