/*
 * Builds the parameter set for a page of a member's friends filtered by status. All three ints are
 * stored and then put by generateHttpParams.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetFriendsReq extends RqUrl {

    private int memberId;
    private int status;
    private int pageNum;

    public GetFriendsReq(int memberId, int status, int pageNum, String key) {
        super(key);
        this.memberId = memberId;
        this.status = status;
        this.pageNum = pageNum;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        // status is an int sent as passed; UpdateFriendReq puts a status under the same key name.
        params.put("status", status);
        params.put("pageNum", pageNum);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
