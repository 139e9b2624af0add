/*
 * A picked map location: address parts plus lon and lat as doubles, each with a getter and a
 * setter so it can be filled one field at a time. Being Serializable, it can travel whole in an
 * Intent or a Bundle. lon and lat default to 0.0, which is also a valid coordinate, so 0.0 cannot
 * mark a position as unset.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import java.io.Serializable;

public class MapAddressBean implements Serializable {
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private double lon;
    private double lat;

    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
}
