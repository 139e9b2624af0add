/*
 * Sends city and country, after rq, as request parameters and builds them as soon as the object is
 * constructed.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetAirportCityInfoReq extends RqUrl {
    private String city;
    private String country;
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
    public GetAirportCityInfoReq(String city, String country, String rq) {
        super(rq);
        this.city = city;
        this.country = country;
        // Called last so that both fields are set before they are put; getParams is usable right
        // after construction.
        generateHttpParams();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("city", city);
        params.put("country", country);
    }

}
