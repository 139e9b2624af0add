/*
 * Plain data holder for a nearby airport: Chinese and English names, an id, a list of arrival or
 * departure types and a list of terminal names. Each has a getter and a setter. The nested
 * DepartureTypesBean pairs a type's display name with its numeric id. Unlike AirportBean, this
 * class picks no name by language and computes no pinyin.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

import java.util.List;

public class NearbyAirportBean {
    private String airportName;//机场名称
    private String airportNameEn;//机场名称英文
    private int airportInfoId;//	int 机场id
    /**
     * The setter stores and the getter returns the same list reference, so callers share one list
     * object.
     */
    private List<DepartureTypesBean> departureTypes;//	到达/出发类型

    private List<String> terminals;// 航站楼

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public int getAirportInfoId() {
        return airportInfoId;
    }

    public void setAirportInfoId(int airportInfoId) {
        this.airportInfoId = airportInfoId;
    }

    public List<DepartureTypesBean> getDepartureTypes() {
        return departureTypes;
    }

    public void setDepartureTypes(List<DepartureTypesBean> departureTypes) {
        this.departureTypes = departureTypes;
    }

    public String getAirportNameEn() {
        return airportNameEn;
    }

    public void setAirportNameEn(String airportNameEn) {
        this.airportNameEn = airportNameEn;
    }

    public List<String> getTerminals() {
        return terminals;
    }

    public void setTerminals(List<String> terminals) {
        this.terminals = terminals;
    }

    /**
     * Static nested, so it can be created without a NearbyAirportBean instance.
     */
    public static class DepartureTypesBean {
        private String departureTypeName;//	string 到达或出发名称
        private int departureTypeId;//	int 到达或出发类型id


        public String getDepartureTypeName() {
            return departureTypeName;
        }

        public void setDepartureTypeName(String departureTypeName) {
            this.departureTypeName = departureTypeName;
        }

        public int getDepartureTypeId() {
            return departureTypeId;
        }

        public void setDepartureTypeId(int departureTypeId) {
            this.departureTypeId = departureTypeId;
        }
    }
}
