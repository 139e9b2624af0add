/*
 * Holds one purchasing order. It carries the status, comment flag, order number, time, count,
 * goods amount, shipping fee, shipping code and number, title, and the images of the post, seller
 * and buyer. Every field is read-only.
 */
package com.zenrevio.airport.netBean;

public class StarOrderBean {
    private int id;
    private int status;
    private int isComment;
    private String orderSn;
    private String addTime;
    private int num;
    private double goodsAmount;
    /**
     * shippingFee is held apart from goodsAmount, so a payable total is the caller's sum of the
     * two.
     */
    private double shippingFee;
    private String shippingCode;
    private String shippingSn;
    private String title;
    private String purchasingImg;
    private String sellerImg;
    private String buyerImg;

    public int getId() { return id; }
    public int getStatus() { return status; }
    public int getIsComment() { return isComment; }
    public String getOrderSn() { return orderSn; }
    public String getAddTime() { return addTime; }
    public int getNum() { return num; }
    public double getGoodsAmount() { return goodsAmount; }
    public double getShippingFee() { return shippingFee; }
    public String getShippingCode() { return shippingCode; }
    public String getShippingSn() { return shippingSn; }
    public String getTitle() { return title; }
    public String getPurchasingImg() { return purchasingImg; }
    public String getSellerImg() { return sellerImg; }
    public String getBuyerImg() { return buyerImg; }
}
