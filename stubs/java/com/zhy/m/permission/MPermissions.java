// Stand-in for MPermissions: asks the platform for permissions and hands the outcome to the target's <Target>$$PermissionProxy.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        request(activity, activity, requestCode, permissions);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        request(fragment, fragment.getActivity(), requestCode, permissions);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(fragment, requestCode, grantResults);
    }

    private static void request(Object target, Activity activity, int requestCode, String[] permissions) {
        List<String> denied = new ArrayList<>();
        boolean rationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        PermissionProxy<Object> proxy = proxy(target);
        if (denied.isEmpty()) {
            proxy.grant(target, requestCode);
        } else if (rationale && proxy.needShowRationale(requestCode)) {
            proxy.rationale(target, requestCode);
        } else if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(denied.toArray(new String[0]), requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    private static void dispatch(Object target, int requestCode, int[] grantResults) {
        // Empty grantResults count as denied in this stub, while the library grants whenever no
        // result is denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        PermissionProxy<Object> proxy = proxy(target);
        if (granted) {
            proxy.grant(target, requestCode);
        } else {
            proxy.denied(target, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> proxy(Object target) {
        try {
            return (PermissionProxy<Object>) Class.forName(target.getClass().getName() + "$$PermissionProxy").newInstance();
        } catch (Exception e) {
            throw new RuntimeException("no PermissionProxy for " + target.getClass().getName(), e);
        }
    }
}
