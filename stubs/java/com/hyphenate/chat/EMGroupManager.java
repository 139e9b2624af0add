// Stand-in for Hyphenate's EMGroupManager: no groups exist without the chat server.
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
