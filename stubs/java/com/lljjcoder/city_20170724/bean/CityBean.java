// Stand-in for CityPickerView's CityBean: one city of the picker's data.
package com.lljjcoder.city_20170724.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
