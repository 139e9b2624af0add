/*
 * Builds a paged request for one member's footmarks. The constructor stores both ints and then
 * adds pageNum and memberId to params after the parent's entries.
 */
package com.zenrevio.airport.netBean.HomeNetBean.founds;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * description: 获取多边行迹
 */
public class GetFootmarkReq extends RqUrl {

    private int pageNum;
    private int memberId;

    /**
     * Takes memberId before pageNum, although the fields and params list pageNum first, so callers
     * must pass the arguments in this order.
     */
    public GetFootmarkReq(int memberId, int pageNum, String url) {
        super(url);
        this.pageNum = pageNum;
        this.memberId = memberId;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("pageNum", pageNum);
        params.put("memberId", memberId);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
