/*
 * Request body for asking the server to send a code by email: the email and type are stored, then
 * copied into the inherited params map under the keys email and type.
 */
package com.zenrevio.airport.netBean.loginNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetEmailCodeReq extends RqUrl {

    private String email;
    private int type;

    public GetEmailCodeReq(String email, int type, String url) {
        super(url);
        this.email = email;
        this.type = type;
        // This must come after the field assignments because generateHttpParams reads them; called
        // earlier it would put null and 0 into params.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        // The base class's parameters are added first, then these two keys.
        params.put("email", email);
        params.put("type", type);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
