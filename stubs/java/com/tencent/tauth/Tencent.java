// Stand-in for QQ SDK's Tencent: holds the QQ token of a sign-in.
package com.tencent.tauth;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    /**
     * The stub QQToken drops expiresIn, where the QQ SDK keeps it as the token's expiry.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return mToken;
    }
}
