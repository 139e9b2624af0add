/*
 * Saved address with recipient, phone, region fields and postcode. Because it is Serializable, a
 * whole instance can be put in an Intent extra or a Bundle. defaultAdd is an int flag with a
 * setter, so a caller can mark or clear the default locally.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private int id;
    private String trueName;
    private String mobile;
    private int defaultAdd;
    private String province;
    private String city;
    private String district;
    private String street;
    private String postcode;

    public int getId() { return id; }
    public String getTrueName() { return trueName; }
    public String getMobile() { return mobile; }
    public int getDefaultAdd() { return defaultAdd; }
    public void setDefaultAdd(int defaultAdd) { this.defaultAdd = defaultAdd; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getPostcode() { return postcode; }
}
