// Stand-in for Hyphenate's EMMessage: a text message between two users.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMMessage {
    private final String mFrom;
    private final String mTo;
    private final EMTextMessageBody mBody;
    EMCallBack mCallback;

    private EMMessage(String from, String to, EMTextMessageBody body) {
        mFrom = from;
        mTo = to;
        mBody = body;
    }

    // A text message from the signed-in user to username.
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username, new EMTextMessageBody(content));
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }

    public EMTextMessageBody getBody() {
        return mBody;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        mCallback = callback;
    }
}
