/*
 * Builds the form parameters for posting a comment on a community item. The constructor stores the
 * ids, the text and rq. generateHttpParams then adds them to the HttpParams map, which the base
 * class starts with an rq entry.
 */
package com.zenrevio.airport.netBean.CommunityNetBean;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

// 添加评论
public class AddCommunityCommentReq extends RqUrl {

    /**
     * communityId : 1
     * memberId : 2
     * parentMemberId : 1
     * parentCommentId : 0
     * content : string字符串
     */

    private int communityId;
    private int memberId;
    private int parentMemberId;
    private int parentCommentId;
    private String context;// 评论内容，以 "content" 提交


    /**
     * This only stores values. params stays null until generateHttpParams runs, so that call must
     * come before getParams.
     */
    public AddCommunityCommentReq(int communityId, int memberId, int parentMemberId, int parentCommentId, String context, String rq) {
        super(rq);
        this.communityId = communityId;
        this.memberId = memberId;
        this.parentMemberId = parentMemberId;
        this.parentCommentId = parentCommentId;
        this.context = context;
    }

    @Override
    protected void generateHttpParams() {
        // This call must stay first because it replaces params with a new map, and any key put
        // before it would be lost.
        super.generateHttpParams();
        params.put("communityId", communityId);
        params.put("memberId", memberId);
        params.put("parentMemberId", parentMemberId);
        params.put("parentCommentId", parentCommentId);
        params.put("content", context);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
