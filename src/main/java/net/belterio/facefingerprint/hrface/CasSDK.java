package net.belterio.facefingerprint.hrface;

import android.content.Context;

/**
 * The CAS (central sign-in) module: the application context it works in, set when the app starts.
 */
public class CasSDK {
    /**
     * Must be set before a successful InterfaceData.getUserInfo, which writes through it.
     */
    public static Context context;
}
