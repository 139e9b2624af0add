/*
 * Routes permission results for request code 5 to WifiMangerActivity: a grant calls
 * requestContactSuccess, a denial calls requestContactFailed, and any other code does nothing.
 */
package com.zenrevio.airport.activity.home.awifi;

import com.zhy.m.permission.PermissionProxy;

public class WifiMangerActivity$$PermissionProxy implements PermissionProxy<WifiMangerActivity> {

    @Override
    public void denied(WifiMangerActivity instance, int requestCode) {
        switch (requestCode) {
            case 5:
                 instance.requestContactFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void grant(WifiMangerActivity instance, int requestCode) {
        switch (requestCode) {
            case 5:
                 instance.requestContactSuccess();
                break;
            default:
                break;
        }

    }

    @Override
    public void rationale(WifiMangerActivity instance, int requestCode) {
    }

    /**
     * Returning false here and leaving rationale empty means no explanation step is ever shown
     * before the request.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
