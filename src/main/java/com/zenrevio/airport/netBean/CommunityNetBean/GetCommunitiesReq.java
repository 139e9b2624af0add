/*
 * Carries the filters for a paged community list and builds them into HttpParams as soon as it is
 * constructed. memberId, topFlag and pageNum are put unconditionally. type and memberId2 are
 * skipped when null or -1, and searchKey is skipped when empty. The setters change only the
 * fields, not params that are already built.
 */
package com.zenrevio.airport.netBean.CommunityNetBean;

import android.text.TextUtils;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

public class GetCommunitiesReq extends RqUrl {
    /**
     * Boxed Integers let a caller pass null, and a null optional filter is then left out of
     * params.
     */
    private Integer memberId;
    private Integer topFlag;
    private Integer type;
    private String searchKey;
    private Integer pageNum;
    private Integer memberId2;

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Integer getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(Integer topFlag) {
        this.topFlag = topFlag;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * memberId2 is the second argument even though it is declared last. The closing
     * generateHttpParams call makes params ready right after construction, and later setter calls
     * need another generateHttpParams call to take effect.
     */
    public GetCommunitiesReq(Integer memberId, Integer memberId2, Integer topFlag, Integer type, String searchKey, Integer pageNum, String rq) {
        super(rq);
        this.memberId = memberId;
        this.topFlag = topFlag;
        this.type = type;
        this.memberId2 = memberId2;
        this.searchKey = searchKey;
        this.pageNum = pageNum;

        generateHttpParams();
    }

    @Override
    public void generateHttpParams() {
        super.generateHttpParams();
        params.put("memberId", memberId);
        params.put("topFlag", topFlag);
        // type、memberId2 为 -1 时不传
        if (type != null && type != -1) {
            params.put("type", type);
        }
        if (memberId2 != null && memberId2 != -1) {
            params.put("memberId2", memberId2);
        }
        // TextUtils.isEmpty is true for both null and "", so a blank search sends no searchKey.
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("searchKey", searchKey);
        }
        params.put("pageNum", pageNum);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
