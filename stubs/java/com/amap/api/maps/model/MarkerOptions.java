// Stand-in for AMap's MarkerOptions: what a marker shows and where.
package com.amap.api.maps.model;

/**
 * Stores values without getters, unlike AMap, whose MarkerOptions offers getPosition and getTitle.
 */
public class MarkerOptions {
    private BitmapDescriptor icon;
    private LatLng position;
    private String title, snippet;
    private int period;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }
}
