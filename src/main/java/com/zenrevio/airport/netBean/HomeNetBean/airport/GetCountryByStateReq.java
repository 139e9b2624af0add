/*
 * Sends one state or province value, after rq, as the parameters of a country lookup.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

// 根据州/省获取国家
public class GetCountryByStateReq extends RqUrl {

    private String state;//州/省


    /**
     * Stores the state only; params stays null until generateHttpParams runs.
     */
    public GetCountryByStateReq(String state, String rq) {
        super(rq);
        this.state = state;

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("state", state);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
