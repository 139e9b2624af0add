/*
 * Builds a paged request for the order reviews of one store. The constructor stores storeId and
 * pageNum and then adds them to params after the parent's entries.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * description: 获取店铺订单评价
 */
public class GetStoreOrderCommentsReq extends RqUrl {

    /**
     * pageNum: 1
     * storeId : int
     */

    private int storeId;
    private int pageNum;

    /**
     * storeId comes before pageNum in the arguments; because both are ints, passing them the other
     * way round still compiles but sends the wrong values.
     */
    public GetStoreOrderCommentsReq(int storeId, int pageNum, String url) {
        super(url);
        this.storeId = storeId;
        this.pageNum = pageNum;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("pageNum", pageNum);
        params.put("storeId", storeId);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
