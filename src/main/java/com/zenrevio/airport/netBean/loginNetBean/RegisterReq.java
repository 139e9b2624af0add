/*
 * Registration request carrying a login id, a numeric registerType and a password; the constructor
 * stores them and then copies them into the inherited params map.
 */
package com.zenrevio.airport.netBean.loginNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class RegisterReq extends RqUrl {

    private int registerType;
    private String password;
    private String loginId;

    /**
     * The argument order is loginId, registerType, password, url, which differs from the order of
     * the fields.
     */
    public RegisterReq(String loginId, int registerType, String password, String url) {
        super(url);
        this.registerType = registerType;
        this.password = password;
        this.loginId = loginId;
        // The fields must already be set here, or params would receive null and 0.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("registerType", registerType);
        params.put("password", password);
        params.put("loginId", loginId);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
