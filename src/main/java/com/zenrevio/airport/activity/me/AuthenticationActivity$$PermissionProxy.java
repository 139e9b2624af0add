/*
 * Routes permission results for AuthenticationActivity back to it: a grant for request code 5
 * calls requestContactSuccess, a denial calls requestContactFailed, and any other code is ignored.
 * needShowRationale reports false for every code, and rationale does nothing.
 */
package com.zenrevio.airport.activity.me;

import com.zhy.m.permission.PermissionProxy;

public class AuthenticationActivity$$PermissionProxy implements PermissionProxy<AuthenticationActivity> {

    @Override
    public void grant(AuthenticationActivity source, int requestCode) {
        if(requestCode == 5) {
            source.requestContactSuccess();
        }

    }

    @Override
    public void denied(AuthenticationActivity source, int requestCode) {
        if(requestCode == 5) {
            source.requestContactFailed();
        }

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(AuthenticationActivity source, int requestCode) {


    }

}
