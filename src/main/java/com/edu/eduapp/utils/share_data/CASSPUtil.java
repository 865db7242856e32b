/*
 * Every read and write goes to the private "cas" SharedPreferences file, where a missing key reads
 * as false. Writes use apply, so they reach memory at once and the disk later.
 */
package com.edu.eduapp.utils.share_data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The CAS settings ("cas" preferences): "openCas", "face", "fingerprint".
 */
public class CASSPUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("cas", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply returns before the disk write, and a read right after already sees the new value.
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** The user turned fingerprint login on. */
    public static boolean isOpenFingerprint(Context context) {
        return getBoolean(context, "fingerprint");
    }

    public static void clear(Context context) {
        // Removes every key, so afterwards "openCas", "face" and "fingerprint" all read false.
        sp(context).edit().clear().apply();
    }
}
