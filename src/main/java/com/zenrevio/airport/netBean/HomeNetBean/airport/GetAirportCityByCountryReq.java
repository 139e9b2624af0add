/*
 * Sends one country value, after rq, as the parameters of a city-by-country request.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetAirportCityByCountryReq extends RqUrl {
    private String country;
    /**
     * This does not build params, so generateHttpParams must run before getParams.
     */
    public GetAirportCityByCountryReq(String country, String rq) {
        super(rq);
        this.country = country;
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("country", country);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
