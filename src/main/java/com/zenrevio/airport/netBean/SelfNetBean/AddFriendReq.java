/*
 * Builds the parameter set linking a member to a friend id. The constructor stores both ints and
 * calls generateHttpParams, which appends them after RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class AddFriendReq extends RqUrl {

    private int memberId;
    private int friendId;

    public AddFriendReq(int memberId, int friendId, String key) {
        super(key);
        this.memberId = memberId;
        this.friendId = friendId;
        // Placed after the assignments so both puts read the passed ids.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        params.put("friendId", friendId);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
