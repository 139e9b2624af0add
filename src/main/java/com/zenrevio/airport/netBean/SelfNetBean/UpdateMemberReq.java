/*
 * Builds the parameter set for updating a member's profile. The constructor stores an int id, an
 * int sex and ten strings, then calls generateHttpParams. That method puts all twelve after
 * RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class UpdateMemberReq extends RqUrl {

    private int id;
    private String memberName;
    private String img;
    private int sex;
    private String birthday;
    private String constellation;
    private String signature;
    private String province;
    private String city;
    private String district;
    private String longitude;
    private String latitude;

    /**
     * Argument order differs from field order: img comes after constellation, not after
     * memberName. The coordinates come just before key.
     */
    public UpdateMemberReq(int id, String memberName, int sex,
                           String birthday, String constellation,
                           String img, String signature, String province, String city, String district,
                           String longitude, String latitude, String key) {
        super(key);
        this.id = id;
        this.memberName = memberName;
        this.sex = sex;
        this.birthday = birthday;
        this.constellation = constellation;
        this.img = img;
        this.signature = signature;
        this.province = province;
        this.city = city;
        this.district = district;
        this.longitude = longitude;
        this.latitude = latitude;
        // Must stay last so every put reads an assigned field.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        // Unlike MergeAddressReq, there are no null or empty checks here. Every key is put on each
        // call, even when its string argument is null or "".
        super.generateHttpParams();
        params.put("id", id);
        params.put("memberName", memberName);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("constellation", constellation);
        params.put("img", img);
        params.put("signature", signature);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        // longitude and latitude travel as strings, so their number format is fixed by the caller.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
