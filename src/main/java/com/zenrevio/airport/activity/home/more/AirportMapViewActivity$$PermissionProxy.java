/*
 * Maps request code 5 to AirportMapViewActivity's grant or denial handler; any other code does
 * nothing.
 */
package com.zenrevio.airport.activity.home.more;

import com.zhy.m.permission.PermissionProxy;

// Dispatches permission results to the annotated methods of AirportMapViewActivity
public class AirportMapViewActivity$$PermissionProxy implements PermissionProxy<AirportMapViewActivity> {
    @Override
    public void grant(AirportMapViewActivity target, int requestCode) {
        // Code 5 must match the code given to MPermissions.requestPermissions and the
        // @PermissionGrant(5)/@PermissionDenied(5) annotations.
        switch (requestCode){
            case 5:
                target.requestContactSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(AirportMapViewActivity target, int requestCode) {
        switch (requestCode){
            case 5:
                target.requestContactFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returns false for every request code.
        return false;
    }

    @Override
    public void rationale(AirportMapViewActivity target,int requestCode) {
    }

}
