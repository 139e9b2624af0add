/*
 * Routes permission results for AutoSkipActivity by request code. A grant for code 12 calls
 * requestContactSuccess, and a denial calls requestContactFailed, while other codes do nothing. No
 * rationale is ever shown, because needShowRationale returns false for every code and rationale is
 * empty.
 */
package com.zenrevio.airport.activity.login;

import com.zhy.m.permission.PermissionProxy;

public class AutoSkipActivity$$PermissionProxy implements PermissionProxy<AutoSkipActivity> {

    @Override
    public void grant(AutoSkipActivity source, int requestCode) {
        switch (requestCode) {/*PERMISSIONS*/
            case 12:
                source.requestContactSuccess();
                break;
        }
    }

    @Override
    public void denied(AutoSkipActivity source, int requestCode) {
        switch (requestCode) {/*PERMISSIONS*/
            case 12:
                source.requestContactFailed();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {/*PERMISSIONS*/
        }
        return false;
    }

    @Override
    public void rationale(final AutoSkipActivity source, final int requestCode) {
        switch (requestCode) {/*PERMISSIONS*/
        }
    }
}
