/*
 * Builds the parameter set for changing the status between a member and a friend. The constructor
 * stores three ints and calls generateHttpParams, which appends them after RqUrl's entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class UpdateFriendReq extends RqUrl {

    private int memberId;
    private int friendId;
    private int status;

    public UpdateFriendReq(int memberId, int friendId, int status, String key) {
        super(key);
        this.memberId = memberId;
        this.friendId = friendId;
        this.status = status;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        params.put("friendId", friendId);
        // The status int is sent as passed; GetFriendsReq filters on a status under the same key.
        params.put("status", status);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
