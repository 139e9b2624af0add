/*
 * Base request class that keeps rq. Its generateHttpParams starts a fresh HttpParams holding rq,
 * which subclasses then extend.
 */
package com.zenrevio.airport.netBean;

import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.GsonUtils;

public class RqUrl{

    protected String rq;
    protected HttpParams params;

    public HttpParams getParams() {
        return params;
    }

    public RqUrl(String rq) {
        this.rq = rq;
    }
    /**
     * Each call discards the previous map, so calling it again rebuilds params from scratch.
     */
    protected void generateHttpParams(){
        params =new HttpParams();
        params.put("rq",rq);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }


}
