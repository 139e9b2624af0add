/*
 * Read-only holder for one place's id and its Chinese and English state, country and city names,
 * with no setters. Unlike AirportCityBean, each getter returns its raw field whatever the
 * language, and the id is an int rather than a String.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

public final class GetAirportAllCitiesInChinaRes {

    /**
     * id : 32
     * state : 美国
     * stateEn : United States
     * country : 美国
     * countryEn : United States
     * city : 华盛顿
     * cityEn : WASHINGTON DC
     */

    private int id;
    private String state;
    private String stateEn;
    private String country;
    private String countryEn;
    private String city;
    private String cityEn;

    public int getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getStateEn() {
        return stateEn;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public String getCity() {
        return city;
    }

    public String getCityEn() {
        return cityEn;
    }
}
