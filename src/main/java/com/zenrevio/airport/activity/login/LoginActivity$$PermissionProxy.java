/*
 * Routes MPermissions results to LoginActivity: request code 5 calls requestContactSuccess on
 * grant and requestContactFailed on denial, and any other code is ignored.
 */
package com.zenrevio.airport.activity.login;

import com.zhy.m.permission.PermissionProxy;

public class LoginActivity$$PermissionProxy implements PermissionProxy<LoginActivity> {
    @Override
    public void grant(LoginActivity target, int requestCode) {
        switch (requestCode){
            case 5:
                target.requestContactSuccess();
                break;
        }

    }

    @Override
    public void denied(LoginActivity target, int requestCode) {
        switch (requestCode){
            case 5:
                target.requestContactFailed();
                break;
        }

    }

    @Override
    public void rationale(LoginActivity target, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returning false means no rationale step is requested, so rationale stays empty.
        return false;
    }
}
