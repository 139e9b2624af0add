/*
 * Builds the parameter set for a page of a member's fans. The member id and page number are
 * stored, then put after RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetFansesReq extends RqUrl {

    private int memberId;
    private int pageNum;

    public GetFansesReq(int memberId, int pageNum, String key) {
        super(key);
        this.memberId = memberId;
        this.pageNum = pageNum;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        // pageNum is passed through unchecked, so paging rules rest with the caller.
        params.put("pageNum", pageNum);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
