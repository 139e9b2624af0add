/*
 * Builds a paged request for the reviews of one product. After the parent's entries, it puts
 * pageNum and goodsId into params.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * description: 获取店铺商品评价
 */
public class GetStoreGoodsCommentReq extends RqUrl {

    /**
     * pageNum: 1
     * goodsId:int
     */

    private int goodsId;
    private int pageNum;

    /**
     * goodsId comes first here, but pageNum is put into params first; the argument order is what
     * callers must follow.
     */
    public GetStoreGoodsCommentReq(int goodsId, int pageNum, String url) {
        super(url);
        this.goodsId = goodsId;
        this.pageNum = pageNum;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("pageNum", pageNum);
        params.put("goodsId", goodsId);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
