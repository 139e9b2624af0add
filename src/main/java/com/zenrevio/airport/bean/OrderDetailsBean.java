/*
 * Holds one order with its invoice and purchased goods list. Nothing in the class assigns its
 * fields, so unset ones stay null, 0 or false. Money values are strings, so callers must parse
 * them before doing arithmetic. The outer fields use underscore names while OrderGoodsesBean uses
 * camelCase, and each getter follows its field's name.
 */
package com.zenrevio.airport.bean;

import com.zenrevio.airport.netBean.HomeNetBean.airport.more.InvoiceBean;
import java.util.List;

public class OrderDetailsBean {
    private int id;
    private int status;
    private int refund_status;
    private int is_comment;
    /**
     * Integer, unlike the other int ids, so it can be null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer invoice_id;
    private InvoiceBean invoice;
    /**
     * Strings, so they must be parsed before adding, e.g. "12.50" and "3.00" have to become
     * numbers before they can give 15.50.
     */
    private String order_amount;
    private String postage;
    private String coupon_amount;
    private String score_amount;
    private String discount_amount;
    private String recipient;
    private String recipient_mobile;
    private String recipient_address;
    private String order_sn;
    private String add_time;
    private int pay_channel;
    private String store_name;
    private String shipping_code;
    private String shipping_sn;
    /**
     * Null unless filled, so a caller iterating it must check first.
     */
    private List<OrderGoodsesBean> orderGoodses;

    public int getId() { return id; }
    public int getStatus() { return status; }
    public int getRefund_status() { return refund_status; }
    public int getIs_comment() { return is_comment; }
    public Integer getInvoice_id() { return invoice_id; }
    public InvoiceBean getInvoice() { return invoice; }
    public String getOrder_amount() { return order_amount; }
    public String getPostage() { return postage; }
    public String getCoupon_amount() { return coupon_amount; }
    public String getScore_amount() { return score_amount; }
    public String getDiscount_amount() { return discount_amount; }
    public String getRecipient() { return recipient; }
    public String getRecipient_mobile() { return recipient_mobile; }
    public String getRecipient_address() { return recipient_address; }
    public String getOrder_sn() { return order_sn; }
    public String getAdd_time() { return add_time; }
    public int getPay_channel() { return pay_channel; }
    public String getStore_name() { return store_name; }
    public String getShipping_code() { return shipping_code; }
    public String getShipping_sn() { return shipping_sn; }
    public List<OrderGoodsesBean> getOrderGoodses() { return orderGoodses; }

    /**
     * One purchased line of the order: product, spec, colour, paid price and quantity.
     */
    public static class OrderGoodsesBean {
        private int id;
        private int orderId;
        private int goodsId;
        private String goodsName;
        private String goodsImg;
        private String goodsSpec;
        private String goodsColor;
        /**
         * A string, so a line total needs parsing, e.g. "3.00" with goodsNum 2 gives 6.00.
         */
        private String goodsPayPrice;
        private int goodsNum;

        public int getId() { return id; }
        public int getOrderId() { return orderId; }
        public int getGoodsId() { return goodsId; }
        public String getGoodsName() { return goodsName; }
        public String getGoodsImg() { return goodsImg; }
        public String getGoodsSpec() { return goodsSpec; }
        public String getGoodsColor() { return goodsColor; }
        public String getGoodsPayPrice() { return goodsPayPrice; }
        public int getGoodsNum() { return goodsNum; }
    }
}
