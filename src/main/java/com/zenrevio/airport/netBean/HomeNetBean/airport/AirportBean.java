/*
 * Describes one airport with Chinese and English names and orders airports by the first letter of
 * a pinyin string. That string is set only as a side effect of getAirportName, which also picks
 * the name by language type. So getAirportName must run on each bean before a list is sorted.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

import com.zenrevio.airport.utils.PinYinUtil;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;

import java.io.Serializable;

public class AirportBean implements Serializable,Comparable<AirportBean> {
    private int id;// 机场id
    private int countryCityId;// 国家城市id
    private String airportName;//string 机场名称
    private String airportNameEn;

    private String iata;//IATA三码
    private String addr;// 机场地址
    /**
     * There is no setter; this is written only by getAirportName, from whichever name that call
     * returns.
     */
    private String pinyin;

    /**
     * Only the first lowercased character is compared, so "beijing" and "baoshan" tie at 'b' and
     * return 0. It also returns 0 when this pinyin is null, but the other bean's pinyin must be
     * non-null and non-empty.
     */
    @Override
    public int compareTo(AirportBean airportBean) {
        // 按拼音首字母比较
        String anotherPostageStr = airportBean.getPinyin();
        if(this.pinyin!=null){
            return Character.compare(this.pinyin.toLowerCase().charAt(0), anotherPostageStr.toLowerCase().charAt(0));
        }else {
            return 0;
        }
    }

    public int getId() {
        return id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCountryCityId() {
        return countryCityId;
    }

    public void setCountryCityId(int countryCityId) {
        this.countryCityId = countryCityId;
    }

    /**
     * Language type 1 selects the English name, and either branch recomputes pinyin from the
     * chosen name.
     */
    public String getAirportName() {
        if (MultiLanguageUtil.getLanguageType() == 1) {
            pinyin = PinYinUtil.toPinyin(airportNameEn);
            return airportNameEn;
        } else {
            pinyin = PinYinUtil.toPinyin(airportName);
            return airportName;
        }
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public String getAirportNameEn() {
        return airportNameEn;
    }

    public void setAirportNameEn(String airportNameEn) {
        this.airportNameEn = airportNameEn;
    }

    public String getIata() {
        return iata;
    }

    public void setIata(String iata) {
        this.iata = iata;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
