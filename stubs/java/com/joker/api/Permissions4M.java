// Stand-in for Permissions4M: requests permissions through the platform and hands results to the activity's <Target>$$PermissionsProxy.
package com.joker.api;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.joker.api.wrapper.AnnotationWrapper;

public class Permissions4M {

    public static AnnotationWrapper get(Activity activity) {
        return new AnnotationWrapper(activity);
    }

    public static void requestPermission(Object object, String permission, int requestCode) {
        get((Activity) object).requestPermissions(permission).requestCodes(requestCode).request();
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        AnnotationWrapper.PermissionsProxy<Activity> proxy = AnnotationWrapper.proxy(activity);
        if (proxy == null) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // Any refusal goes straight to denied. The library's rationale and customRationale
        // callbacks are never reached through this stub.
        if (granted) {
            proxy.granted(activity, requestCode);
        } else {
            proxy.denied(activity, requestCode);
        }
    }
}
