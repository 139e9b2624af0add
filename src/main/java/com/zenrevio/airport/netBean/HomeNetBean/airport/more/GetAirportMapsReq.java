/*
 * Builds the request for one airport's maps. The url goes to RqUrl, and the airport id is added to
 * params after the parent's own entries.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * description: 机场地图req
 */
public class GetAirportMapsReq extends RqUrl {

    /**
     * airportInfoId : 1
     */

    private int airportInfoId;

    public GetAirportMapsReq(int airportInfoId, String url) {
        super(url);
        this.airportInfoId = airportInfoId;
        // Called last so that params holds the airportInfoId argument rather than the field's
        // default 0.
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
