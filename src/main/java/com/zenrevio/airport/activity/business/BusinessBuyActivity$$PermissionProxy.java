/*
 * Routes permission results for BusinessBuyActivity by request code. Code 5 calls
 * requestContactSuccess when granted and requestContactFailed when denied, and any other code is
 * ignored. No rationale is ever shown: rationale does nothing, and needShowRationale returns false
 * for every code, including 5.
 */
package com.zenrevio.airport.activity.business;

import com.zhy.m.permission.PermissionProxy;

public class BusinessBuyActivity$$PermissionProxy implements PermissionProxy<BusinessBuyActivity> {
    @Override
    public void rationale(BusinessBuyActivity target, int requestCode) {

    }

    @Override
    public void grant(BusinessBuyActivity target, int requestCode) {
        switch (requestCode) {
            case 5:
                target.requestContactSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(BusinessBuyActivity target, int requestCode) {
        switch (requestCode) {
            case 5:
                target.requestContactFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case 5:
                break;
            default:
                return false;
        }
        return false;
    }
}
