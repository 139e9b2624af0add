/*
 * Routes MPermissions results for request code 5 to ChatActivity. A grant calls
 * requestContactSuccess and a denial calls requestContactFailed. No rationale is ever shown, and
 * every other request code is ignored.
 */
package com.zenrevio.airport.activity.chat;

import com.zhy.m.permission.PermissionProxy;

public class ChatActivity$$PermissionProxy implements PermissionProxy<ChatActivity> {
    @Override
    public void grant(ChatActivity target, int requestCode) {
        switch (requestCode) {
        case 5:
            target.requestContactSuccess();
            break;
        }
    }

    @Override
    public void denied(ChatActivity target, int requestCode) {
        switch (requestCode) {
        case 5:
            target.requestContactFailed();
            break;
        }
    }

    /**
     * This returns false for code 5 and for any other code, so rationale() is never needed and is
     * left empty.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
        case 5:
            return false;
        }
        return false;
    }

    @Override
    public void rationale(ChatActivity target, int requestCode) {}
}
