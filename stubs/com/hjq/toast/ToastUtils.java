package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for the Toaster library's ToastUtils (not served here): shows a system toast on the
 * main thread, from whatever thread it is called.
 */
public class ToastUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(int id) {
        show(application.getString(id));
    }

    public static void show(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
    }
}
