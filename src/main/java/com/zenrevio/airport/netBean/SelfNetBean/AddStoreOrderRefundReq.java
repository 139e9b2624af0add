/*
 * Builds the parameter set for a store order refund. The constructor takes order and store ids
 * plus a reason and an image string, then calls generateHttpParams, which adds all four after
 * RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class AddStoreOrderRefundReq extends RqUrl {

    private int orderId;
    private int storeId;
    private String reason;
    private String imgs;

    public AddStoreOrderRefundReq(int orderId, int storeId, String reason, String imgs, String key) {
        super(key);
        this.orderId = orderId;
        this.storeId = storeId;
        this.reason = reason;
        this.imgs = imgs;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("orderId", orderId);
        params.put("storeId", storeId);
        params.put("reason", reason);
        // The image string is put as given; any joining of several images must happen before the
        // constructor.
        params.put("imgs", imgs);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
