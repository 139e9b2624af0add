/*
 * Implements the other permission library's callback interface for the activity. Every result
 * handler is empty. Only the synchronous-request entry point does anything: it makes a single
 * requestPermission call with request code 0.
 */
package com.zenrevio.airport.activity.me;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class SettingUserInfoActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<SettingUserInfoActivity> {
    @Override
    public void granted(SettingUserInfoActivity object, int requestCode) {

    }

    @Override
    public void denied(SettingUserInfoActivity object, int requestCode) {

    }

    @Override
    public void rationale(SettingUserInfoActivity object, int requestCode) {

    }

    @Override
    public boolean customRationale(SettingUserInfoActivity object, int requestCode) {
        return false;
    }

    @Override
    public void intent(SettingUserInfoActivity object, int requestCode, Intent intent) {

    }

    @Override
    public void startSyncRequestPermissionsMethod(SettingUserInfoActivity object) {
        Permissions4M.requestPermission(object, "null", 0);
    }
}
