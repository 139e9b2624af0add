/*
 * Routes permission results for request code 5 back to FeedBackActivity. A grant calls
 * requestContactSuccess and a denial calls requestContactFailed. Any other request code is
 * ignored, and no rationale is ever shown because needShowRationale always returns false.
 */
package com.zenrevio.airport.activity.me;

import com.zhy.m.permission.PermissionProxy;

public class FeedBackActivity$$PermissionProxy implements PermissionProxy<FeedBackActivity> {
    public void grant(FeedBackActivity target, int requestCode) {
        switch (requestCode) {

            case 5:
                target.requestContactSuccess();
                break;
        }
    }

    public void denied(FeedBackActivity target, int requestCode) {
        switch (requestCode) {

            case 5:
                target.requestContactFailed();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(FeedBackActivity target, int requestCode) {
    }

}
