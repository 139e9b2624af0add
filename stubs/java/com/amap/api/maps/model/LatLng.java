// Stand-in for AMap's LatLng: a latitude/longitude pair (latitude clamped, longitude wrapped to [-180, 180)).
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90, Math.min(90, latitude));
        this.longitude = longitude >= -180 && longitude < 180 ? longitude : ((longitude - 180) % 360 + 360) % 360 - 180;
    }

    @Override
    public LatLng clone() {
        return new LatLng(latitude, longitude);
    }
}
