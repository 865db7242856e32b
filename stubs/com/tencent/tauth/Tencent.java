package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

/**
 * Stand-in for the QQ SDK's entry point (QQ login is a sign-in service: not rebuilt). QQ is not
 * installed here, so a login reports that through its listener, later on the main thread as QQ's
 * answer would come; a session exists only once a token is set.
 */
public class Tencent {
    private static boolean permissionGranted;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /** The user allowed the app to use QQ login (privacy consent). */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return token.accessToken != null && token.openId != null;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        UiError error = permissionGranted ? new UiError(-6, "未安装QQ客户端，无法使用QQ登录", null)
                : new UiError(-7, "未同意使用QQ登录", null);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
        return -1;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        // expiresIn is ignored, so a session here never expires; the SDK's token also checks its
        // expiry time.
        token.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    public String getOpenId() {
        return token.openId;
    }

    public QQToken getQQToken() {
        return token;
    }
}
