/*
 * Routes the results of permission request code 5 to ShopFoodActivity: a grant calls
 * requestContactSuccess and a denial calls requestContactFailed. Any other code falls through each
 * switch and does nothing. needShowRationale returns false for every code, so the rationale path
 * here has no case to run.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import com.zhy.m.permission.PermissionProxy;

public class ShopFoodActivity$$PermissionProxy implements PermissionProxy<ShopFoodActivity> {

    @Override
    public void grant(ShopFoodActivity target, int requestCode) {
        switch (requestCode) {
            case 5:
                target.requestContactSuccess();
                break;
        }
    }

    @Override
    public void denied(ShopFoodActivity target, int requestCode) {
        switch (requestCode) {
            case 5:
                target.requestContactFailed();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case 5:
                return false;
        }
        return false;
    }

    @Override
    public void rationale(ShopFoodActivity target, int requestCode) {
        switch (requestCode) {
        }
    }
}
