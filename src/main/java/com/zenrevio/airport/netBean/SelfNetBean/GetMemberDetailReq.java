/*
 * Builds the parameter set for fetching one member's details. The member id is stored and put
 * under "memberId" after RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetMemberDetailReq extends RqUrl {

    private int memberId;

    public GetMemberDetailReq(int memberId, String key) {
        super(key);
        this.memberId = memberId;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
