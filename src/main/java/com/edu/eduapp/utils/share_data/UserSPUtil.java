package com.edu.eduapp.utils.share_data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in user's data ("user" preferences): "userId", "tel", "identity", "userOld", "userNew".
 */
public class UserSPUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** No user is signed in. */
    public static boolean notLogin(Context context) {
        // An unset or empty userId means signed out; no other key is checked.
        return TextUtils.isEmpty(getString(context, "userId"));
    }

    /** The signed-in account is blocked ("accessStatus" "0"). */
    public static boolean notAllowAccessTo(Context context) {
        // Only exactly "0" blocks; an unset status reads as empty and allows access.
        return "0".equals(getString(context, "accessStatus"));
    }

    public static void clear(Context context) {
        // Clears only the "user" file; "cas", "config" and "user_data" keep their keys.
        sp(context).edit().clear().apply();
    }
}
