/*
 * Packages a new post's text, image value, member id, type and five address parts.
 * generateHttpParams maps each one under its own key after the base rq entry.
 */
package com.zenrevio.airport.netBean.CommunityNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

// 发布动态
public class IssueDynamicStateReq extends RqUrl {

    private String content;
    private String img;
    /**
     * Sent under the snake_case key member_id, while the other community requests use memberId.
     */
    private int member_id;
    private int type;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;

    /**
     * Seven of the ten arguments are Strings, so the order content, img, member_id, type, country,
     * province, city, district, street, rq must be kept exactly. Nothing is checked or built here.
     */
    public IssueDynamicStateReq(String content, String img, int member_id, int type, String country, String province, String city, String district, String street, String rq) {
        super(rq);
        this.content = content;
        this.img = img;
        this.member_id = member_id;
        this.type = type;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("img", img);
        params.put("member_id", member_id);
        params.put("type", type);
        params.put("country", country);
        params.put("content", content);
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
