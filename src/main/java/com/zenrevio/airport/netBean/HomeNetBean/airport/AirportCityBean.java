/*
 * Holds a place with Chinese and English state, country and city names and picks which set to show
 * from the language type. Entries are ordered by the first letter of a pinyin string built from
 * those names. getPinyin rebuilds that string on every call, and compareTo calls it on both
 * entries, so sorting needs no earlier setup. An isChecked flag marks selection.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

import android.text.TextUtils;

import com.zenrevio.airport.utils.PinYinUtil;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;

public class AirportCityBean implements Comparable<AirportCityBean> {

    /**
     * id : 32
     * state : 美国
     * stateEn : United States
     * country : 美国
     * countryEn : United States
     * city : 华盛顿
     * cityEn : WASHINGTON DC
     */

    private String id;
    private String state;
    private String stateEn;
    private String country;
    private String countryEn;
    private String city;
    private String cityEn;
    /**
     * A plain value that plays no part in pinyin or ordering.
     */
    private String superior;
    private String pinyin;
    /**
     * Both sides call getPinyin, so the order follows the current language. If an entry's state,
     * country and city are all empty, it keeps its previous pinyin, and that pinyin must then be
     * non-null and non-empty.
     */
    @Override
    public int compareTo(AirportCityBean airportCityBean) {
        // 按拼音首字母比较
        String  anotherPostageStr= airportCityBean.getPinyin();
        return Character.compare(getPinyin().toLowerCase().charAt(0), anotherPostageStr.toLowerCase().charAt(0));
    }

    public AirportCityBean() {

    }
    /**
     * Builds a country-only entry that starts checked. state and city stay null, so its pinyin
     * comes from the country.
     */
    public AirportCityBean(String country,String countryEn) {
        this.country=country;
        this.countryEn=countryEn;
        isChecked=true;
    }

    /**
     * Later assignments overwrite earlier ones, so city wins over country and country wins over
     * state. For example, state "Guangdong", country "China" and city "Shenzhen" give the pinyin
     * of "Shenzhen"; without a city, it is the pinyin of "China".
     */
    public String getPinyin() {
        String state=getState();
        String country=getCountry();
        String city=getCity();
        if(!TextUtils.isEmpty(state)){
            pinyin=PinYinUtil.toPinyin(state);
        }
        if(!TextUtils.isEmpty(country)){
            pinyin=PinYinUtil.toPinyin(country);
        }
        if(!TextUtils.isEmpty(city)){
            pinyin=PinYinUtil.toPinyin(city);
        }

        return pinyin;
    }

    public String getSuperior() {
        return superior;
    }

    public void setSuperior(String superior) {
        this.superior = superior;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Defaults to false; only the two-argument constructor starts it as true.
     */
    private boolean isChecked;

    /**
     * Language type 1 returns the English field, and any other value returns the Chinese one;
     * getCountry and getCity follow the same rule.
     */
    public String getState() {
        if (MultiLanguageUtil.getLanguageType() == 1) {
            return stateEn;
        } else {
            return state;
        }
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateEn() {
        return stateEn;
    }

    public void setStateEn(String stateEn) {
        this.stateEn = stateEn;
    }

    public String getCountry() {
        if (MultiLanguageUtil.getLanguageType() == 1) {
            return countryEn;
        } else {
            return country;
        }
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public String getCity() {

        if (MultiLanguageUtil.getLanguageType() == 1) {
            return cityEn;
        } else {
            return city;
        }
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityEn() {
        return cityEn;
    }

    public void setCityEn(String cityEn) {
        this.cityEn = cityEn;
    }
}
