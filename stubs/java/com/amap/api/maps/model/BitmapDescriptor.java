// Stand-in for AMap's BitmapDescriptor: the image of a marker, kept as its drawable resource.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }
}
