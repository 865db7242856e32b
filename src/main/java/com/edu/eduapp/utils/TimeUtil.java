/*
 * Formats a millisecond timestamp into one date field at a time in the Chinese locale, so weekday
 * names come out in Chinese.
 */
package com.edu.eduapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static String format(String pattern, long time) {
        // A new SimpleDateFormat each call shares no instance between threads; the device's time
        // zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** e.g. "星期五" */
    public static String getWeek(long time) {
        return format("EEEE", time);
    }

    /** Two digits, e.g. "03" */
    public static String getMonth(long time) {
        return format("MM", time);
    }

    /** Two digits, e.g. "09" */
    public static String getDay(long time) {
        return format("dd", time);
    }
}
