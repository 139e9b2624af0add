/*
 * Routes the permission library's results for request code 5 to the activity. A grant calls
 * requestContactSuccess and a denial calls requestContactFailed. Other codes are ignored, and no
 * rationale is ever asked for.
 */
package com.zenrevio.airport.activity.me;

import com.zhy.m.permission.PermissionProxy;

public class SettingUserInfoActivity$$PermissionProxy implements PermissionProxy<SettingUserInfoActivity> {

    @Override
    public void grant(SettingUserInfoActivity object, int requestCode) {
        if (requestCode == 5)
            object.requestContactSuccess();
    }

    @Override
    public void denied(SettingUserInfoActivity object, int requestCode) {
        if (requestCode == 5)
            object.requestContactFailed();
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(SettingUserInfoActivity object, int requestCode) {

    }
}
