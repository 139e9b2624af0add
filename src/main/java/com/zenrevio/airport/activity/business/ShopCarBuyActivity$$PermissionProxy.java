/*
 * Routes permission results for ShopCarBuyActivity by request code: code 5 calls
 * requestContactSuccess on grant and requestContactFailed on denial, while needShowRationale
 * returns false and rationale does nothing for every code.
 */
package com.zenrevio.airport.activity.business;

import com.zhy.m.permission.PermissionProxy;

public class ShopCarBuyActivity$$PermissionProxy implements PermissionProxy<ShopCarBuyActivity> {
    public ShopCarBuyActivity$$PermissionProxy() {
    }

    public boolean needShowRationale(int requestCode) {
        boolean showRationale = false;
        switch(requestCode) {
        // Case 5 falls into default, which returns the same false value, so no code asks for a
        // rationale.
        case 5:
            showRationale = false;
        default:
            return showRationale;
        }
    }

    public void grant(ShopCarBuyActivity activity, int requestCode) {
        switch(requestCode) {
        case 5:
            activity.requestContactSuccess();
        default:
        }
    }

    public void denied(ShopCarBuyActivity activity, int requestCode) {
        switch(requestCode) {
        case 5:
            activity.requestContactFailed();
        default:
        }
    }

    public void rationale(ShopCarBuyActivity activity, int requestCode) {
        switch(requestCode) {
        default:
        }
    }
}
