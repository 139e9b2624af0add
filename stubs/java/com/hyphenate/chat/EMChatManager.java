// Stand-in for Hyphenate's EMChatManager: each signed-in user's conversations, kept in memory in the process.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> mConversations = new HashMap<>();
    // No chat server delivers messages here, so the listeners never hear of one.
    private final List<EMMessageListener> mListeners = new ArrayList<>();

    private Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        Map<String, EMConversation> map = mConversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            if (user != null) mConversations.put(user, map);
        }
        return map;
    }

    // A copy, so callers may delete conversations while going through it.
    public Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations());
    }

    public EMConversation getConversation(String username) {
        return conversations().get(username);
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations().remove(username) != null;
    }

    // Conversations are already in memory.
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        mListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        mListeners.remove(listener);
    }

    // Stores the message in its conversation and reports success; without a signed-in user it fails.
    public void sendMessage(EMMessage message) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            if (message.mCallback != null) message.mCallback.onError(201, "not logged in");
            return;
        }
        Map<String, EMConversation> map = conversations();
        EMConversation conversation = map.get(message.getTo());
        if (conversation == null) {
            conversation = new EMConversation(message.getTo());
            map.put(message.getTo(), conversation);
        }
        conversation.appendMessage(message);
        if (message.mCallback != null) message.mCallback.onSuccess();
    }
}
