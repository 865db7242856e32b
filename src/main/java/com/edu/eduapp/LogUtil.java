package com.edu.eduapp;

import android.util.Log;

/**
 * Error log lines of the app, under the caller's tag.
 */
public class LogUtil {
    public static void e(String tag, String msg) {
        // String.valueOf logs a null message as "null" instead of throwing.
        Log.e(tag, String.valueOf(msg));
    }
}
