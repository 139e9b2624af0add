/*
 * Builds the request for the details of one store product, identified by a single id. The
 * constructor stores the id and then adds it to params.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * description: 返回店铺商品详情
 */
public class GetStoreGoodsDetailReq extends RqUrl {

    /**
     * id : 1
     */

    private int id;

    public GetStoreGoodsDetailReq(int id, String url) {
        super(url);
        this.id = id;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        // Sent under the generic key "id"; it is the only entry this class adds on top of the
        // parent's params.
        params.put("id", id);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
