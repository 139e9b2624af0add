/*
 * Builds the request for one airport's big-screen data. The constructor passes the url to RqUrl,
 * stores the airport id, and then fills the inherited params map.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * description: 机场大屏Req
 */
public class GetAirportBigScreenReq extends RqUrl {

    /**
     * airportInfoId : 1
     */

    private int airportInfoId;

    public GetAirportBigScreenReq(int airportInfoId, String url) {
        super(url);
        this.airportInfoId = airportInfoId;
        // Runs after the field is set, so the map receives the id that was passed in rather than
        // the default 0.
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
