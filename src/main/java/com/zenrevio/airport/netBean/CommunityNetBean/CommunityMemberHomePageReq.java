/*
 * Holds one integer id and sends it, after rq, as the parameters of a member home-page request.
 */
package com.zenrevio.airport.netBean.CommunityNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class CommunityMemberHomePageReq extends RqUrl {


    /**
     * id : 2
     */

    private int id;

    /**
     * Params are not built here, so generateHttpParams must run before getParams.
     */
    public CommunityMemberHomePageReq(int id, String rq) {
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
