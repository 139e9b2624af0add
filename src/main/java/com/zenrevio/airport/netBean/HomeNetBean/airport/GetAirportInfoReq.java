/*
 * Carries an airport id, an info type and a page number, and its constructor builds them into
 * params after rq.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetAirportInfoReq extends RqUrl {

    private int airportInfoId;//	int 机场id
    private int type;//	int 机场信息类型
    private int pageNum;


    public GetAirportInfoReq(int airportInfoId, int type, int pageNum, String rq) {
        super(rq);
        this.airportInfoId = airportInfoId;
        this.type = type;
        this.pageNum = pageNum;
        // Runs after all three assignments. The fields have no setters, so the params built here
        // stay as they are.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("airportInfoId", airportInfoId);
        params.put("type", type);
        params.put("pageNum", pageNum);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
