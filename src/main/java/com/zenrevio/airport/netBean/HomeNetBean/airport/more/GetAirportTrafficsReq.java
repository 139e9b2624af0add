/*
 * Builds the request for one airport's transport guide. The constructor stores the url and the
 * airport id, and then puts airportInfoId into the inherited params map.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * description: 机场交通指南Req
 */
public class GetAirportTrafficsReq extends RqUrl {

    /**
     * airportInfoId : 1
     */

    private int airportInfoId;

    public GetAirportTrafficsReq(int airportInfoId, String url) {
        super(url);
        this.airportInfoId = airportInfoId;
        // Must follow the field assignment; calling it earlier would send 0 as airportInfoId.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("airportInfoId", airportInfoId);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
