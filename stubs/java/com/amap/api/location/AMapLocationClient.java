// Stand-in for AMap's AMapLocationClient: reports the platform LocationManager's newest last-known fix (any provider) on the main thread, or an error code when there is none.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            // Each report reads the platform's stored fix again and never asks for a new one,
            // whereas AMap's client locates afresh each interval, so the same fix can be reported
            // many times.
            if (!mOption.isOnceLocation()) mHandler.postDelayed(this, mOption.getInterval());
            if (mListener != null) mListener.onLocationChanged(locate());
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mReport);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(false)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) best = fix;
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
        }
        return best == null ? new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "no location fix available") : new AMapLocation(best);
    }
}
