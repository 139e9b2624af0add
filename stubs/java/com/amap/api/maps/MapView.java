// Stand-in for AMap's MapView: a plain view that keeps its map's camera (also across a saved state) and draws the camera target and my-location dot.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends View {
    private static final String KEY_CAMERA = "amap_camera";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap mMap;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE6EEE2);
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public AMap getMap() {
        if (mMap == null) mMap = new AMap(this);
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null) getMap().moveCamera(new CameraUpdate(new LatLng(camera[0], camera[1]), (float) camera[2]));
    }

    // Nothing renders in the background, so there is nothing to pause or resume.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Only switches the my-location layer off, which deactivates the location source; AMap's
        // own onDestroy also releases the map.
        if (mMap != null) mMap.setMyLocationEnabled(false);
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = getMap().getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = getMap().getCameraPosition();
        mPaint.setColor(0xFF555555);
        // No map is drawn here: the camera target is written at the centre with five decimals,
        // such as 39.90923, 116.39743 for the starting camera.
        canvas.drawText(String.format("%.5f, %.5f", camera.target.latitude, camera.target.longitude), getWidth() / 2f, getHeight() / 2f, mPaint);
        Location me = mMap.getMyLocation();
        if (me != null) {
            Point p = mMap.getProjection().toScreenLocation(new LatLng(me.getLatitude(), me.getLongitude()));
            mPaint.setColor(0xFF1E88E5);
            canvas.drawCircle(p.x, p.y, mPaint.getTextSize() / 2, mPaint);
        }
    }
}
