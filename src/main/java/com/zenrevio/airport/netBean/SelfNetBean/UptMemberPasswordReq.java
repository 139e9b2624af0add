/*
 * Builds the parameter set for changing a member's password given the old one. The constructor
 * stores the id and both password strings and calls generateHttpParams, which puts them after
 * RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class UptMemberPasswordReq extends RqUrl {

    private int memberId;
    private String oldPassword;
    private String newPassword;

    /**
     * oldPassword precedes newPassword in the arguments, and both are strings, so swapping them
     * compiles silently.
     */
    public UptMemberPasswordReq(int memberId, String oldPassword, String newPassword, String key) {
        super(key);
        this.memberId = memberId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
    }

    @Override
    public String toString() {
        // Uses GsonUtils.toString, as the other member update requests here do.
        return GsonUtils.toString(this);
    }

}
