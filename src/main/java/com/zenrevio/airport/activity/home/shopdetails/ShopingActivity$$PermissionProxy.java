/*
 * Routes permission results for ShopingActivity to its annotated methods by request code; only
 * code 5 is recognised.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import com.zhy.m.permission.PermissionProxy;

public class ShopingActivity$$PermissionProxy implements PermissionProxy<ShopingActivity> {

    /**
     * Code 5 calls requestContactSuccess; any other code is ignored.
     */
    @Override
    public void grant(ShopingActivity source, int requestCode) {
        switch (requestCode){
            case 5:
                source.requestContactSuccess();
                break;

        }
    }

    /**
     * Code 5 calls requestContactFailed; other codes do nothing.
     */
    @Override
    public void denied(ShopingActivity source, int requestCode) {
        switch (requestCode){
            case 5:
                source.requestContactFailed();
                break;

        }
    }

    /**
     * Returns false for every code, so no rationale step is ever requested.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode){
            case 5:
                return false;
            default:
                break;
        }
        return false;
    }

    /**
     * Does nothing for any code, including 5.
     */
    @Override
    public void rationale(ShopingActivity source, int requestCode) {
        switch (requestCode){
            case 5:
                break;
        }
    }
}
