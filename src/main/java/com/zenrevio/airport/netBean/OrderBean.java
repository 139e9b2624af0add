/*
 * Holds one order. It carries the status, refund status, comment flag, order number, time, amount,
 * postage, shipping code and number, source flag, store name and logo, and the goods lines. Each
 * OrderGoodsesBean is one line with goods id, name, image, spec, color, paid price and count. The
 * order's own fields have no setters, while a line's name, image, paid price and count can be
 * changed after it is built.
 */
package com.zenrevio.airport.netBean;

import java.util.List;

public class OrderBean {
    private int id;
    private int status;
    private int refundStatus;
    private int isComment;
    private String orderSn;
    private String addTime;
    /**
     * orderAmount is a String while postage is a double, so any sum of the two needs parsing
     * first.
     */
    private String orderAmount;
    private double postage;
    private String shippingCode;
    private String shippingSn;
    private int sourceFlag;
    private String storeName;
    private String storeLogo;
    private List<OrderGoodsesBean> orderGoodses;

    public int getId() { return id; }
    public int getStatus() { return status; }
    public int getRefundStatus() { return refundStatus; }
    public int getIsComment() { return isComment; }
    public String getOrderSn() { return orderSn; }
    public String getAddTime() { return addTime; }
    public String getOrderAmount() { return orderAmount; }
    public double getPostage() { return postage; }
    public String getShippingCode() { return shippingCode; }
    public String getShippingSn() { return shippingSn; }
    public int getSourceFlag() { return sourceFlag; }
    public String getStoreName() { return storeName; }
    public String getStoreLogo() { return storeLogo; }
    public List<OrderGoodsesBean> getOrderGoodses() { return orderGoodses; }

    /**
     * The setters on this line type cover only the display and money fields; ids, spec and color
     * stay as received.
     */
    public static class OrderGoodsesBean {
        private int id;
        private int orderId;
        private int goodsId;
        private String goodsName;
        private String goodsImg;
        private String goodsSpec;
        private String goodsColor;
        private double goodsPayPrice;
        private int goodsNum;

        public int getId() { return id; }
        public int getOrderId() { return orderId; }
        public int getGoodsId() { return goodsId; }
        public String getGoodsName() { return goodsName; }
        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
        public String getGoodsImg() { return goodsImg; }
        public void setGoodsImg(String goodsImg) { this.goodsImg = goodsImg; }
        public String getGoodsSpec() { return goodsSpec; }
        public String getGoodsColor() { return goodsColor; }
        public double getGoodsPayPrice() { return goodsPayPrice; }
        public void setGoodsPayPrice(double goodsPayPrice) { this.goodsPayPrice = goodsPayPrice; }
        public int getGoodsNum() { return goodsNum; }
        public void setGoodsNum(int goodsNum) { this.goodsNum = goodsNum; }
    }
}
