// Stand-in for AMap's CameraUpdate: a change of the camera's target and/or zoom.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    private final LatLng mTarget;
    private final float mZoom;

    CameraUpdate(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    CameraPosition apply(CameraPosition camera) {
        return new CameraPosition(mTarget != null ? mTarget : camera.target, Float.isNaN(mZoom) ? camera.zoom : Math.max(3, Math.min(20, mZoom)));
    }
}
