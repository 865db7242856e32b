package com.tencent.connect.auth;

/** Stand-in for the QQ SDK's signed-in QQ account: its app, token and open id. */
public class QQToken {
    public String appId;
    public String accessToken;
    public String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
