/*
 * Builds the parameter set for saving an address. The constructor stores ten values and then calls
 * generateHttpParams, which adds them after RqUrl's entries. Only id and postcode are optional
 * keys.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import android.text.TextUtils;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class MergeAddressReq extends RqUrl {

    private int id;
    private int memberId;
    private String trueName;
    private String mobile;
    private int defaultAdd;
    private String province;
    private String city;
    private String district;
    private String postcode;
    private String street;

    /**
     * postcode is the sixth argument, before province, though it follows district among the
     * fields. Callers must pass it in that position.
     */
    public MergeAddressReq(int id, int memberId, String trueName, String mobile, int defaultAdd, String postcode,
                           String province, String city, String district, String street, String key) {
        super(key);
        this.id = id;
        this.memberId = memberId;
        this.trueName = trueName;
        this.mobile = mobile;
        this.defaultAdd = defaultAdd;
        this.province = province;
        this.city = city;
        this.district = district;
        this.postcode = postcode;
        this.street = street;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        // -1 marks an absent id. For example, id -1 leaves the "id" key out, while id 12 sends
        // id=12.
        if (id != -1) {
            params.put("id", id);
        }
        params.put("memberId", memberId);
        params.put("trueName", trueName);
        // TextUtils.isEmpty is true for both null and "", so either one drops the postcode key,
        // and any other string is sent as given.
        if (!TextUtils.isEmpty(postcode))
            params.put("postcode", postcode);
        params.put("mobile", mobile);
        // defaultAdd is an int put as passed, with no range check.
        params.put("defaultAdd", defaultAdd);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("street", street);
    }


    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
