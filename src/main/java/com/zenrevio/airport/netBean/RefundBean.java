/*
 * Holds one goods line being refunded: order id and number, goods image, name, spec, paid price,
 * count and postage. Unlike the order beans, every field has a setter, so a RefundBean can be
 * built field by field. Any field never set keeps its Java default: 0 for ids and counts, 0.0 for
 * money, null for text.
 */
package com.zenrevio.airport.netBean;

public class RefundBean {
    private int id;
    private int orderId;
    private String orderSn;
    private String goodsImg;
    private String goodsName;
    private String goodsSpec;
    /**
     * goodsPayPrice and postage are separate doubles. A refund total made from them is left to the
     * caller.
     */
    private double goodsPayPrice;
    private int goodsNum;
    private double postage;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getOrderId() { return orderId; }
    public void setOrderId(int orderId) { this.orderId = orderId; }
    public String getOrderSn() { return orderSn; }
    public void setOrderSn(String orderSn) { this.orderSn = orderSn; }
    public String getGoodsImg() { return goodsImg; }
    public void setGoodsImg(String goodsImg) { this.goodsImg = goodsImg; }
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public String getGoodsSpec() { return goodsSpec; }
    public void setGoodsSpec(String goodsSpec) { this.goodsSpec = goodsSpec; }
    public double getGoodsPayPrice() { return goodsPayPrice; }
    public void setGoodsPayPrice(double goodsPayPrice) { this.goodsPayPrice = goodsPayPrice; }
    public int getGoodsNum() { return goodsNum; }
    public void setGoodsNum(int goodsNum) { this.goodsNum = goodsNum; }
    public double getPostage() { return postage; }
    public void setPostage(double postage) { this.postage = postage; }
}
