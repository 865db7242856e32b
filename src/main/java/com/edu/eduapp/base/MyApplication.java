/*
 * Keeps the running application as a static instance and, at start, sets up MMKV storage, the
 * toast library and CasSDK's context. logout() clears the user's data and returns to the login
 * screen.
 */
package com.edu.eduapp.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.edu.eduapp.function.home.personal.account.ISYMMKVUtils;
import com.edu.eduapp.function.login.LoginOutActivity;
import com.edu.eduapp.utils.share_data.UserSPUtil;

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

    /**
     * Signs the user out: their data is cleared but for the account, and the welcome-back login
     * for it opens in place of every screen.
     */
    public void logout() {
        // The account is read before clear() so that it survives, and it is written back right
        // after.
        String account = UserSPUtil.getString(this, "keyId");
        UserSPUtil.clear(this);
        UserSPUtil.putString(this, "keyId", account);
        ISYMMKVUtils.clear();
        // The new-task flag is needed to start a screen from the application context, and
        // clear-task removes every screen already open.
        startActivity(new Intent(this, LoginOutActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
