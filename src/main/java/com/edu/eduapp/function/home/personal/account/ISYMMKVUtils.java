/*
 * Keeps login-time password data in the MMKV instance with id "ISY". saveInfo copies four values
 * from a CASLoginBean under the key constants that PasswordUtil reads back. put stores one value
 * chosen by its runtime type, getString reads one back with "" as the default, and clear empties
 * the store.
 */
package com.edu.eduapp.function.home.personal.account;

import com.tencent.mmkv.MMKV;

import net.belterio.facefingerprint.httpnetwork.bean.CASLoginBean;

public class ISYMMKVUtils {
    public static String ISY = "ISY";

    public static String PASSWORD_STATUS = "passwordStatus";
    public static String PASSWORD_RULE = "passwordRule";
    public static String PASSWORD_TIP = "passwordTip";
    public static String LOGIN_NAME = "loginName";

    /**
     * Each call overwrites all four keys with the bean's current values.
     */
    public static void saveInfo(CASLoginBean loginBean) {
        MMKV mmkv = MMKV.mmkvWithID(ISY);
        mmkv.encode(PASSWORD_STATUS, loginBean.isChangeTip());
        mmkv.encode(PASSWORD_RULE, loginBean.getPasswordRule());
        mmkv.encode(PASSWORD_TIP, loginBean.getRegularRemarksTips());
        mmkv.encode(LOGIN_NAME, loginBean.getLoginName());
    }

    public static void clear() {
        MMKV mmkv = MMKV.mmkvWithID(ISY);
        mmkv.clear();
    }

    /**
     * The type checks run in order. Anything else, for example a Double 1.5, is stored as its
     * toString "1.5", and a null obj throws NullPointerException at toString.
     */
    public static void put(Object obj, String key) {
        MMKV mmkv = MMKV.mmkvWithID(ISY);
        if (obj instanceof String) {
            mmkv.encode(key, (String) obj);
        } else if (obj instanceof Integer) {
            mmkv.encode(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            mmkv.encode(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            mmkv.encode(key, (Float) obj);
        } else if (obj instanceof Long) {
            mmkv.encode(key, (Long) obj);
        } else {
            mmkv.encode(key, obj.toString());
        }
    }

    public static String getString(String key) {
        MMKV mmkv = MMKV.mmkvWithID(ISY);
        // A missing key yields "" rather than null.
        return mmkv.decodeString(key, "");
    }
}
