/*
 * Sends a single String id, after rq, as the parameters of a detail request.
 */
package com.zenrevio.airport.netBean.CommunityNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

// 获取专栏详情
public class GetCommunityDetailReq extends RqUrl {
    private String id;


    /**
     * id is a String here, unlike the int ids in the other requests, and params is built later by
     * generateHttpParams.
     */
    public GetCommunityDetailReq(String id, String rq) {
        super(rq);
        this.id = id;

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("id", id);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
