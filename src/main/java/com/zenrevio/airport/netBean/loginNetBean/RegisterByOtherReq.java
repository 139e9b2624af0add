/*
 * Registration request built from details supplied by another sign-in source: type, memberName,
 * sex and img are stored as strings and then put into the inherited params under the same names.
 */
package com.zenrevio.airport.netBean.loginNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class RegisterByOtherReq extends RqUrl {

    private String type;
    private String memberName;
    private String sex;
    private String img;

    public RegisterByOtherReq(String type, String memberName, String sex, String img, String url) {
        super(url);
        this.type = type;
        this.memberName = memberName;
        this.sex = sex;
        this.img = img;

        // This is called last so that all four fields already hold the constructor arguments when
        // they are copied into params.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        // The key order here does not matter for a map lookup; each value is stored under its own
        // field name.
        params.put("memberName", memberName);
        params.put("type", type);
        params.put("sex", sex);
        params.put("img", img);

    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
