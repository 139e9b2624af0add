/*
 * Login request holding a login id and password, which are copied into the inherited params as
 * loginId and password once the base class has taken the URL.
 */
package com.zenrevio.airport.netBean.loginNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class LoginReq extends RqUrl {

    private String loginId;
    private String password;

    public LoginReq(String loginId, String password, String url) {
        super(url);
        this.loginId = loginId;
        this.password = password;
        // The fields must be assigned before this call, since generateHttpParams reads them.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("loginId", loginId);
        params.put("password", password);
    }

    @Override
    public String toString() {
        // Renders the fields as JSON through GsonUtils.
        return GsonUtils.toJson(this);
    }

}
