// Stand-in for AMap search's RegeocodeAddress: the parts of a found address (empty where nothing is known).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String mFormatAddress;

    public RegeocodeAddress(String formatAddress) {
        mFormatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return mFormatAddress;
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getStreetNumber() {
        return "";
    }
}
