/*
 * Builds the parameter set for changing a member's mobile number. The member id and mobile string
 * are stored, then put after RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class UptMemberMobileReq extends RqUrl {

    private int memberId;
    private String mobile;

    public UptMemberMobileReq(int memberId, String mobile, String key) {
        super(key);
        this.memberId = memberId;
        this.mobile = mobile;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        params.put("mobile", mobile);
    }

    @Override
    public String toString() {
        // Uses GsonUtils.toString, not toJson.
        return GsonUtils.toString(this);
    }

}
