/*
 * Reorder result: an isNormal int flag, cartIds held as one string, and a list of goods marked
 * unnormal that carries only each item's name.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import java.util.List;

public class BuyAgainBean {
    private int isNormal;
    private String cartIds;
    private List<UnnormalGoodsesBean> unnormalGoodses;

    public int getIsNormal() { return isNormal; }
    public String getCartIds() { return cartIds; }
    public List<UnnormalGoodsesBean> getUnnormalGoodses() { return unnormalGoodses; }

    public static class UnnormalGoodsesBean {
        private String goodsName;

        public String getGoodsName() { return goodsName; }
    }
}
