/*
 * A list of map plans with one location. LocationBean keeps latitude and longitude as strings, so
 * they need parsing before use as numbers.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import java.util.List;

public class AirportMapsNew {
    private List<AirportMaps> plans;
    private LocationBean location;

    public List<AirportMaps> getPlans() { return plans; }
    public LocationBean getLocation() { return location; }

    public static class LocationBean {
        private String latitude;
        private String longitude;

        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
    }
}
