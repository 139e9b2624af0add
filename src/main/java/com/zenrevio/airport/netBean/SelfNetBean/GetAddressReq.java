/*
 * Builds the parameter set for a page of a member's addresses. The constructor stores the member
 * id and page number, then generateHttpParams puts both after RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetAddressReq extends RqUrl {

    private int memberId;
    private int pageNum;

    public GetAddressReq(int memberId, int pageNum, String key) {
        super(key);
        this.memberId = memberId;
        this.pageNum = pageNum;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        // The page number is sent as given, with no check for zero or negatives.
        params.put("pageNum", pageNum);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
