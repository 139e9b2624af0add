/*
 * Builds the parameter set for listing a member's collect entries of one type. Both ints are
 * stored and then put by generateHttpParams.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetCollectsReq extends RqUrl {

    private int memberId;
    private int type;

    public GetCollectsReq(int memberId, int type, String key) {
        super(key);
        this.memberId = memberId;
        this.type = type;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        // type is sent as passed; the values AddCollectReq uses for the same key must match for
        // the lists to line up.
        params.put("type", type);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
