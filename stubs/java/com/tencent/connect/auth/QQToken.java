// Stand-in for QQ SDK's QQToken: app id, open id and access token.
package com.tencent.connect.auth;

public class QQToken {
    private final String mAppId;
    private String mOpenId;
    private String mAccessToken;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
    }

    public String getOpenId() {
        return mOpenId;
    }
}
