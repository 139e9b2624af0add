/*
 * Builds the request for one store's details for a given member. The constructor stores both ids
 * and the url, and then adds the two ids to the inherited params map.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * description: 获取 店铺详情
 */
public class GetStoreDetailReq extends RqUrl {

    /**
     * id : 1
     * memberId:int
     */

    private int storeId;
    private int memberId;

    public GetStoreDetailReq(int storeId, int memberId, String url) {
        super(url);
        this.storeId = storeId;
        this.memberId = memberId;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        // The store id is sent under the key "id", not "storeId", so params holds no storeId
        // entry.
        params.put("id", storeId);
        params.put("memberId", memberId);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
