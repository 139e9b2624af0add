/*
 * Builds the parameter set for deleting collect entries. The ids string is stored and put under
 * "ids" unchanged, so the caller formats any list.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class DeleteCollectReq extends RqUrl {

    private String ids;

    public DeleteCollectReq(String ids, String key) {
        super(key);
        this.ids = ids;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("ids", ids);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
