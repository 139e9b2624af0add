/*
 * Holds an id, search key, type and top value and puts all four into params after rq, with no
 * filtering of empty or sentinel values.
 */
package com.zenrevio.airport.netBean.CommunityNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class QueryCommunitysReq extends RqUrl {

    private int id;
    private String searchKey;
    private int type;
    private int top;

    /**
     * Stores the values only; generateHttpParams must be called before getParams returns a map.
     */
    public QueryCommunitysReq(int id, String searchKey, int type, int top, String rq) {
        super(rq);
        this.id = id;
        this.searchKey = searchKey;
        this.type = type;
        this.top = top;
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("id", id);
        params.put("searchKey", searchKey);
        params.put("type", type);
        params.put("top", top);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
