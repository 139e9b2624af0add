// Stand-in for Hyphenate's EMClient: sign-in and sign-out of the chat, with the chat kept in memory; callbacks run at once on the caller's thread.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager mChatManager = new EMChatManager();
    private final EMGroupManager mGroupManager = new EMGroupManager();
    private String mCurrentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }

    public String getCurrentUser() {
        return mCurrentUser;
    }

    // There is no account server: any user name with a password signs in.
    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(101, "invalid user name");
        } else if (TextUtils.isEmpty(password)) {
            callback.onError(102, "invalid password");
        } else {
            mCurrentUser = username;
            callback.onSuccess();
        }
    }

    public int logout(boolean unbindToken) {
        mCurrentUser = null;
        return 0;
    }
}
