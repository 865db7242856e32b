package net.belterio.facefingerprint.httpnetwork;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the CAS server told about the signed-in account, kept by InterfaceData.getUserInfo: its SDK
 * token, whether it has a face enrolled, and its phone number.
 */
public class InterfaceCode {
    static SharedPreferences sp(Context context) {
        // The same preferences file that InterfaceData.getUserInfo writes.
        return context.getSharedPreferences("cas_sdk", Context.MODE_PRIVATE);
    }

    public static String getSdkToken(Context context) {
        return sp(context).getString("sdkToken", null);
    }

    public static boolean getFaceStatus(Context context) {
        return sp(context).getBoolean("faceStatus", false);
    }

    public static String getCasTel(Context context) {
        // Unset values read as a null token, false for the face and an empty phone.
        return sp(context).getString("casTel", "");
    }
}
