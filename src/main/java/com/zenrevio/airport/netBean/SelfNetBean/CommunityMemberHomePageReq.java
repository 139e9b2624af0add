/*
 * Builds the parameter set for fetching a member's community home page. The single id is stored
 * and then put under "id" after RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class CommunityMemberHomePageReq extends RqUrl {

    private int id;

    public CommunityMemberHomePageReq(int id, String key) {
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
