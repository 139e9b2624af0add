// Stand-in for AMap's AMap: keeps the camera and the my-location fix of a MapView and reports camera moves.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class AMap {
    private final MapView mView;
    private final UiSettings mUiSettings = new UiSettings();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // AMap's own starting camera.
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private Location mMyLocation;
    private OnCameraChangeListener mOnCameraChangeListener;

    AMap(MapView view) {
        mView = view;
    }

    // There are no map tiles to label in either language.
    public void setMapLanguage(String language) {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setLocationSource(LocationSource source) {
        mLocationSource = source;
    }

    // Turning the layer on activates the location source, whose fixes become the my-location dot.
    public void setMyLocationEnabled(boolean enabled) {
        if (mLocationSource != null && enabled != mMyLocationEnabled) {
            if (enabled) {
                mLocationSource.activate(new LocationSource.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        mMyLocation = location;
                        mView.invalidate();
                    }
                });
            } else {
                mLocationSource.deactivate();
            }
        }
        mMyLocationEnabled = enabled;
    }

    Location getMyLocation() {
        return mMyLocationEnabled ? mMyLocation : null;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mOnCameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    // The camera moves at once; the listener hears of it on the main thread afterwards.
    public void moveCamera(CameraUpdate update) {
        final CameraPosition camera = update.apply(mCamera);
        mCamera = camera;
        mView.invalidate();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnCameraChangeListener != null) {
                    mOnCameraChangeListener.onCameraChange(camera);
                    mOnCameraChangeListener.onCameraChangeFinish(camera);
                }
            }
        });
    }

    public Projection getProjection() {
        return new Projection(mCamera, mView.getWidth(), mView.getHeight());
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
