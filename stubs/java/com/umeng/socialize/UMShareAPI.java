// Stand-in for UMeng share's UMShareAPI: no platform app is installed here, so a sign-in through one reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    static final int ACTION_AUTHORIZE = 0;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_AUTHORIZE, new Throwable(platform + " app is not installed"));
    }

    // No platform app was started, so no result belongs to this API.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
