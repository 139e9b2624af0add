/*
 * Builds the parameter set for adding a collect entry. The constructor stores the member, type and
 * business ids and then calls generateHttpParams. That method lets RqUrl fill params first and
 * then puts the three ints under their own names.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class AddCollectReq extends RqUrl {

    private int memberId;
    private int type;
    private int bizId;

    public AddCollectReq(int memberId, int type, int bizId, String key) {
        super(key);
        this.memberId = memberId;
        this.type = type;
        this.bizId = bizId;
        // Called after every field is assigned, so each put reads the constructor's arguments
        // rather than Java's default zeros.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        params.put("type", type);
        params.put("bizId", bizId);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
