/*
 * Request body for asking the server to send a code by text message: the mobile number and type
 * are stored, then copied into the inherited params under mobile and type.
 */
package com.zenrevio.airport.netBean.loginNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetSmsCodeReq extends RqUrl {

    private String mobile;
    private int type;

    public GetSmsCodeReq(String mobile, int type, String url) {
        super(url);
        this.mobile = mobile;
        this.type = type;
        // This runs after the fields are set because generateHttpParams reads them; before that,
        // mobile is null and type is 0.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("mobile", mobile);
        params.put("type", type);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
