/*
 * Builds the parameters for liking a community item: rq from the base class plus communityId and
 * memberId, added when generateHttpParams runs.
 */
package com.zenrevio.airport.netBean.CommunityNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

// 点赞
public class AddCommunityLikeReq extends RqUrl {


    /**
     * communityId : 1
     * memberId : 12
     */

    private int communityId;
    private int memberId;

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("communityId", communityId);
        params.put("memberId", memberId);
    }

    /**
     * Stores both ids without building params, so getParams returns null until generateHttpParams
     * runs.
     */
    public AddCommunityLikeReq(int communityId, int memberId, String rq) {
        super( rq);
        this.communityId = communityId;
        this.memberId = memberId;

    }


    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
