/*
 * Builds the request for one airport's telephone book. It stores the url in RqUrl and the airport
 * id here, then fills params in the constructor.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * description: 机场电话簿Req
 */
public class GetAirportTelephonesReq extends RqUrl {

    /**
     * airportInfoId : 1
     */

    private int airportInfoId;

    public GetAirportTelephonesReq(int airportInfoId, String url) {
        super(url);
        this.airportInfoId = airportInfoId;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        // Added after super.generateHttpParams, so this key is written on top of whatever the
        // parent has already put into params.
        params.put("airportInfoId", airportInfoId);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
