package com.edu.eduapp.utils;

import android.content.Context;

import java.util.Locale;

/**
 * The language sent with each request, e.g. "zh-CN", taken from the app's configuration.
 */
public class LanguageUtil {
    public static String getLanguage(Context context) {
        // Without a context the device default is used instead of the app's configured locale.
        Locale locale = context == null ? Locale.getDefault() : context.getResources().getConfiguration().locale;
        return locale.toLanguageTag();
    }
}
