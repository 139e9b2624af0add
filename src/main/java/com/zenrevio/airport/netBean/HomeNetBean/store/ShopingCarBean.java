/*
 * Holds one store's group inside a shopping cart: the store id and name, the discount id and
 * ratio, and the goods lines. It also holds cart-side state the app writes back: selectAll,
 * discountPrice and couponPrice. Each StoreGoodsBean line has its own select flag and a writable
 * quantity. Group state and line state are separate fields, so updating one never changes the
 * other.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import java.util.List;

public class ShopingCarBean {
    private int storeId;
    private String storeName;
    private int serverId;
    private int discountId;
    private double ratio;
    private List<StoreGoodsBean> storeGoods;
    /**
     * selectAll is an int flag, not a boolean. Setting it does not touch the select flag of any
     * storeGoods line, so the caller keeps the group flag and the line flags in step.
     */
    private int selectAll;
    private double discountPrice;
    private double couponPrice;

    public int getStoreId() { return storeId; }
    public String getStoreName() { return storeName; }
    public int getServerId() { return serverId; }
    public int getDiscountId() { return discountId; }
    public double getRatio() { return ratio; }
    public List<StoreGoodsBean> getStoreGoods() { return storeGoods; }
    public int getSelectAll() { return selectAll; }
    public void setSelectAll(int selectAll) { this.selectAll = selectAll; }
    public void setDiscountPrice(double discountPrice) { this.discountPrice = discountPrice; }
    public double getCouponPrice() { return couponPrice; }
    public void setCouponPrice(double couponPrice) { this.couponPrice = couponPrice; }

    /**
     * One goods line in the cart. num is the quantity and the only writable value besides select;
     * price and postage stay as received.
     */
    public static class StoreGoodsBean {
        private int id;
        private int goodsSpecId;
        private String goodsName;
        private String goodsImg;
        private String specName;
        private String specColor;
        private double price;
        private int num;
        private double postage;
        /**
         * avgPostage is a String while postage is a double, so comparing or adding them needs
         * parsing first.
         */
        private String avgPostage;
        private boolean select;

        public int getId() { return id; }
        public int getGoodsSpecId() { return goodsSpecId; }
        public String getGoodsName() { return goodsName; }
        public String getGoodsImg() { return goodsImg; }
        public String getSpecName() { return specName; }
        public String getSpecColor() { return specColor; }
        public double getPrice() { return price; }
        public int getNum() { return num; }
        public void setNum(int num) { this.num = num; }
        public double getPostage() { return postage; }
        public String getAvgPostage() { return avgPostage; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
