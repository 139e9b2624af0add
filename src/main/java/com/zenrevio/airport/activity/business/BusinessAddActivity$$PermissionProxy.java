/*
 * Routes MPermissions results for request code 5 to BusinessAddActivity: a grant calls
 * requestContactSuccess, a denial calls requestContactFailed, and any other code does nothing.
 */
package com.zenrevio.airport.activity.business;

import com.zhy.m.permission.PermissionProxy;

public class BusinessAddActivity$$PermissionProxy implements PermissionProxy<BusinessAddActivity> {
    @Override
    public void grant(BusinessAddActivity o, int requestCode) {
        switch (requestCode) {
            case 5 :
                o.requestContactSuccess();
                break;
        }
    }

    @Override
    public void denied(BusinessAddActivity o, int requestCode) {
        switch (requestCode) {
            case 5 :
                o.requestContactFailed();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // The rationale is never shown, so rationale() is left empty.
        boolean showRationale = false;
        return showRationale;
    }

    @Override
    public void rationale(BusinessAddActivity o, int requestCode) {
    }
}
