/*
 * Builds the parameter set for fetching a member's scores. The single member id is stored and then
 * put under "memberId".
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetScoresReq extends RqUrl {

    private int memberId;

    public GetScoresReq(int memberId, String key) {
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
