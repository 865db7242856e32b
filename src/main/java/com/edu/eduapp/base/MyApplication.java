package com.edu.eduapp.base;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;

import net.belterio.facefingerprint.hrface.CasSDK;

public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        ToastUtils.init(this);
        CasSDK.context = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
