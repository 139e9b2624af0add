/*
 * Links permission request code 5, which OrderRefundActivity.addPermissions uses, to that
 * activity's callbacks: grant calls requestContactSuccess, denied calls requestContactFailed, and
 * any other code is ignored. needShowRationale returns false for every code and rationale does
 * nothing, so no explanation step comes between the request and its result.
 */
package com.zenrevio.airport.activity.business;

import com.zhy.m.permission.PermissionProxy;

@SuppressWarnings("unchecked")
public class OrderRefundActivity$$PermissionProxy implements PermissionProxy<OrderRefundActivity> {

    @Override
    public void grant(OrderRefundActivity target, int requestCode) {
        switch (requestCode) {
        case 5:
        target.requestContactSuccess();
            break;
        default: break;
        }
    }

    @Override
    public void denied(OrderRefundActivity target, int requestCode) {
        switch (requestCode) {
        case 5:
        target.requestContactFailed();
            break;
        default: break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
        case 5:
        default: break;
        }
        return false;
    }

    @Override
    public void rationale(OrderRefundActivity target, int requestCode) {
        switch (requestCode) {
        case 5:

            break;
        default: break;
        }
    }
}
