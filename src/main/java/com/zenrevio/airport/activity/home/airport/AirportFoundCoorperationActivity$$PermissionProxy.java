/*
 * Routes permission results for request code 5 to the activity: a grant calls
 * requestContactSuccess, a denial calls requestContactFailed, and other codes do nothing.
 * needShowRationale always returns false, so the rationale hook is left empty.
 */
package com.zenrevio.airport.activity.home.airport;

import com.zhy.m.permission.PermissionProxy;

public class AirportFoundCoorperationActivity$$PermissionProxy implements PermissionProxy<AirportFoundCoorperationActivity> {
    @Override
    public void grant(AirportFoundCoorperationActivity target, int requestCode) {
        if (requestCode == 5) {
            target.requestContactSuccess();
        }
    }

    @Override
    public void denied(AirportFoundCoorperationActivity target, int requestCode) {
        if (requestCode == 5) {
            target.requestContactFailed();
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(AirportFoundCoorperationActivity target, int requestCode) {
    }
}
