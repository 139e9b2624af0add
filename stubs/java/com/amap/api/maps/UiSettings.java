// Stand-in for AMap's UiSettings: the plain map view draws no buttons, so there is nothing to switch.
package com.amap.api.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
