// Stand-in for AMap's Projection: Web Mercator between view pixels and coordinates, the camera target at the view's centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition mCamera;
    private final int mWidth, mHeight;

    Projection(CameraPosition camera, int width, int height) {
        mCamera = camera;
        mWidth = width;
        mHeight = height;
    }

    // World size in pixels: 256-pixel tiles, doubled per zoom level.
    private double worldSize() {
        return 256 * Math.pow(2, mCamera.zoom);
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /**
     * Ignores bearing and tilt, which AMap's projection applies; this stub's CameraPosition
     * carries neither.
     */
    public LatLng fromScreenLocation(Point point) {
        double wx = x(mCamera.target.longitude) + (point.x - mWidth / 2.0) / worldSize();
        double wy = y(mCamera.target.latitude) + (point.y - mHeight / 2.0) / worldSize();
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy)))), wx * 360 - 180);
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(mWidth / 2.0 + (x(latLng.longitude) - x(mCamera.target.longitude)) * worldSize()),
                (int) Math.round(mHeight / 2.0 + (y(latLng.latitude) - y(mCamera.target.latitude)) * worldSize()));
    }
}
