// Stand-in for Permissions4M's request builder and its PermissionsProxy, which the generated <Target>$$PermissionsProxy classes implement.
package com.joker.api.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class AnnotationWrapper {
    private final Activity mActivity;
    private String[] mPermissions = new String[0];
    private int[] mCodes = new int[0];

    public AnnotationWrapper(Activity activity) {
        mActivity = activity;
    }

    public AnnotationWrapper requestPermissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public AnnotationWrapper requestCodes(int... codes) {
        mCodes = codes;
        return this;
    }

    // The page type picks the settings page a permanent denial leads to; there is none here.
    public AnnotationWrapper requestPageType(int pageType) {
        return this;
    }

    // Each permission goes with the request code at the same index.
    public void request() {
        PermissionsProxy<Activity> proxy = proxy(mActivity);
        for (int i = 0; i < mPermissions.length && i < mCodes.length; i++) {
            if (ContextCompat.checkSelfPermission(mActivity, mPermissions[i]) == PackageManager.PERMISSION_GRANTED) {
                if (proxy != null) proxy.granted(mActivity, mCodes[i]);
            } else {
                ActivityCompat.requestPermissions(mActivity, new String[]{mPermissions[i]}, mCodes[i]);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static PermissionsProxy<Activity> proxy(Activity activity) {
        try {
            return (PermissionsProxy<Activity>) Class.forName(activity.getClass().getName() + "$$PermissionsProxy").newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public interface PermissionsProxy<T> {
        void granted(T object, int code);

        void denied(T object, int code);

        void rationale(T object, int code);

        boolean customRationale(T object, int code);

        void intent(T object, int code, Intent intent);

        void startSyncRequestPermissionsMethod(T object);
    }
}
