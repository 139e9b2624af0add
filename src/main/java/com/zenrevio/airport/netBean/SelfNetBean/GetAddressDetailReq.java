/*
 * Builds the parameter set for fetching one address. The id is stored and put under "id" after
 * RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetAddressDetailReq extends RqUrl {

    private int id;

    public GetAddressDetailReq(int id, String key) {
        super(key);
        this.id = id;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("id", id);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
