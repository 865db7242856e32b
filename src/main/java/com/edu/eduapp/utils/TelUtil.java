package com.edu.eduapp.utils;

public class TelUtil {
    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean authPhone(String tel) {
        return tel != null && tel.matches("1[3-9]\\d{9}");
    }

    /** Hides the middle four digits: 13812345678 becomes 138****5678. */
    public static String phoneHide(String tel) {
        // Null or shorter input is returned as is; longer input keeps everything after the seventh
        // character.
        if (tel == null || tel.length() < 11) return tel;
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }
}
