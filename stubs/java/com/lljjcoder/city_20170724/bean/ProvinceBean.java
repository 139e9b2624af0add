// Stand-in for CityPickerView's ProvinceBean: one province of the picker's data.
package com.lljjcoder.city_20170724.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
