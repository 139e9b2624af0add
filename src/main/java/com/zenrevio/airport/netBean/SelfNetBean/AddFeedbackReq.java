/*
 * Builds the parameter set for submitting feedback. The constructor stores a member id and three
 * strings, then calls generateHttpParams, which puts them into params after RqUrl's own entries.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class AddFeedbackReq extends RqUrl {

    private int memberId;
    private String content;
    private String phone;
    private String imgs;

    public AddFeedbackReq(int memberId, String content, String phone, String imgs, String key) {
        super(key);
        this.memberId = memberId;
        this.content = content;
        this.phone = phone;
        this.imgs = imgs;
        // Runs last so the overriding method sees the assigned fields.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        params.put("content", content);
        params.put("phone", phone);
        // The imgs field goes out under the singular key "img", while AddStoreOrderRefundReq sends
        // its imgs under "imgs".
        params.put("img", imgs);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
