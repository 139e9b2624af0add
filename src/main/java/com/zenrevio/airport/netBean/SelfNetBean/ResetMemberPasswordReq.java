/*
 * Builds the parameter set for setting a member's password without the old one. The member id and
 * new password are stored, then put after RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class ResetMemberPasswordReq extends RqUrl {

    private int memberId;
    private String newPassword;

    public ResetMemberPasswordReq(int memberId, String newPassword, String key) {
        super(key);
        this.memberId = memberId;
        this.newPassword = newPassword;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        params.put("newPassword", newPassword);
    }

    @Override
    public String toString() {
        // Goes through GsonUtils.toString rather than the toJson call most request classes here
        // use.
        return GsonUtils.toString(this);
    }

}
