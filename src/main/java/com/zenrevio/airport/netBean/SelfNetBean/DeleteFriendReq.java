/*
 * Builds the parameter set for deleting friends. As in DeleteCollectReq, the ids string is passed
 * through unchanged under "ids".
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class DeleteFriendReq extends RqUrl {

    private String ids;

    public DeleteFriendReq(String ids, String key) {
        super(key);
        this.ids = ids;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("ids", ids);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
