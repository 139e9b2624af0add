// Stand-in for Hyphenate's EMConversation: the messages with one user, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String mId;
    private final List<EMMessage> mMessages = new ArrayList<>();

    EMConversation(String id) {
        mId = id;
    }

    public String conversationId() {
        return mId;
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(mMessages);
    }

    void appendMessage(EMMessage message) {
        mMessages.add(message);
    }
}
