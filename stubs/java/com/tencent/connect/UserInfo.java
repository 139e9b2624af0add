// Stand-in for QQ SDK's UserInfo: QQ's servers cannot be reached here, so asking for the user's profile reports an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "QQ service is not available", "openid " + mToken.getOpenId()));
    }
}
