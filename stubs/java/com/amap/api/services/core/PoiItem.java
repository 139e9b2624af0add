// Stand-in for AMap search's PoiItem: one place found by a POI search.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint mPoint;

    public PoiItem(LatLonPoint point) {
        mPoint = point;
    }

    public LatLonPoint getLatLonPoint() {
        return mPoint;
    }
}
