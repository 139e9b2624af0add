// Stand-in for Hyphenate's EMTextMessageBody: the text of a message.
package com.hyphenate.chat;

public class EMTextMessageBody {
    private final String mMessage;

    public EMTextMessageBody(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
