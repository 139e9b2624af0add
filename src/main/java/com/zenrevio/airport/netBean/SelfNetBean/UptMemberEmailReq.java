/*
 * Builds the parameter set for changing a member's email. The member id and email are stored, then
 * put after RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class UptMemberEmailReq extends RqUrl {

    private int memberId;
    private String email;

    public UptMemberEmailReq(int memberId, String email, String key) {
        super(key);
        this.memberId = memberId;
        this.email = email;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        params.put("email", email);
    }

    @Override
    public String toString() {
        // Uses GsonUtils.toString, not toJson.
        return GsonUtils.toString(this);
    }

}
