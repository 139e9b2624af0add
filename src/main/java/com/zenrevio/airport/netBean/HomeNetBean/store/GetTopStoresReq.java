/*
 * Builds a paged request for the popular stores near an airport. The constructor stores the
 * airport id and the page number, and then adds both to the inherited params map.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * description: 获取附近热门店铺
 */
public class GetTopStoresReq extends RqUrl {

    /**
     * pageNum: 1
     * airportInfoId:int
     */

    private int airportInfoId;
    private int pageNum;

    /**
     * airportInfoId comes before pageNum; both are ints, so swapping them compiles but sends an
     * airport id as the page number.
     */
    public GetTopStoresReq(int airportInfoId, int pageNum, String url) {
        super(url);
        this.airportInfoId = airportInfoId;
        this.pageNum = pageNum;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("pageNum", pageNum);
        // Put after pageNum; in the params map each key holds its own value, so the order in which
        // they are put changes nothing.
        params.put("airportInfoId", airportInfoId);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
