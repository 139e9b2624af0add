/*
 * Passes permission results for request code 5 back to AirportAddFoundActivity. A grant calls
 * requestContactSuccess and a denial calls requestContactFailed; other codes do nothing.
 */
package com.zenrevio.airport.activity.home.airport;

import com.zhy.m.permission.PermissionProxy;

public class AirportAddFoundActivity$$PermissionProxy implements PermissionProxy<AirportAddFoundActivity> {
    @Override
    public void grant(AirportAddFoundActivity source, int requestCode) {
        switch (requestCode) {
            case 5:
                source.requestContactSuccess();
                break;
        }
    }

    @Override
    public void denied(AirportAddFoundActivity source, int requestCode) {
        switch (requestCode) {
            case 5:
                source.requestContactFailed();
                break;
        }
    }

    /**
     * Returns false for every request code, so no rationale step is ever requested. The rationale
     * method below takes no action.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case 5:
                break;
        }
        return false;
    }

    @Override
    public void rationale(AirportAddFoundActivity source, int requestCode) {
        switch (requestCode) {
            case 5:
                break;
        }
    }
}
