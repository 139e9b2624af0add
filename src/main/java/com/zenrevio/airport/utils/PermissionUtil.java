/*
 * Requests a single runtime permission through Permissions4M for an activity, tagged with a
 * caller-chosen request code; the constants supply codes for camera, storage writing and phone
 * state.
 */
package com.zenrevio.airport.utils;

import android.app.Activity;

import com.joker.api.Permissions4M;

public class PermissionUtil {
    public static final int CAMERA = 1;
    public static final int WRITE_EXTERNAL_STORAGE = 2;
    public static final int READ_PHONE_STATE = 3;

    public static void requestPermission(Activity activity, String permission, int code) {
        Permissions4M.get(activity).requestPermissions(permission).requestCodes(code)
                .requestPageType(0).request();
    }
}
