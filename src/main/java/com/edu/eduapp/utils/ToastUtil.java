/*
 * Forwards a text or a string resource id to the hjq ToastUtils toast.
 */
package com.edu.eduapp.utils;

import com.hjq.toast.ToastUtils;

public class ToastUtil {
    public static void show(String msg) {
        ToastUtils.show(msg);
    }

    public static void show(int id) {
        ToastUtils.show(id);
    }
}
