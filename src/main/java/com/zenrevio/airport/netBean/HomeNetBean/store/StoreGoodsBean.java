/*
 * One page of a store's goods, with a last-page flag. Each ListBean holds one goods item's name,
 * price, sales count, good-comment ratio, images and selling point.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import java.util.List;

public class StoreGoodsBean {
    private List<ListBean> list;
    private boolean isLastPage;

    public List<ListBean> getList() { return list; }
    public boolean isIsLastPage() { return isLastPage; }

    public static class ListBean {
        private int id;
        private String name;
        private double price;
        private int saleNum;
        /**
         * goodCommentRatio is a String while price is a double, so it cannot be used as a number
         * without parsing.
         */
        private String goodCommentRatio;
        private String img;
        private String hotImg;
        private String sellingPoint;

        public int getId() { return id; }
        public String getName() { return name; }
        public double getPrice() { return price; }
        public int getSaleNum() { return saleNum; }
        public String getGoodCommentRatio() { return goodCommentRatio; }
        public String getImg() { return img; }
        public String getHotImg() { return hotImg; }
        public String getSellingPoint() { return sellingPoint; }
    }
}
