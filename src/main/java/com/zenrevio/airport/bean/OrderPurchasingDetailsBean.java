/*
 * Describes one purchasing order: amount, fee and shipping data as strings, plus the seller, the
 * buyer and the purchased item as nested objects. Only status has a setter, so a caller can change
 * the shown state locally without fetching the order again. The nested objects are null unless
 * filled, so callers must check them before reading their fields.
 */
package com.zenrevio.airport.bean;

public class OrderPurchasingDetailsBean {
    private int id;
    private int status;
    /**
     * orderAmount and shippingFee are strings, while purchasingPrice is a double, so combining
     * them needs parsing on one side.
     */
    private String orderAmount;
    private String shippingFee;
    private String shippingCode;
    private String shippingSn;
    private String orderSn;
    private String addTime;
    private int payChannel;
    private String recipient;
    private String recipientMobile;
    private String recipientAddress;
    private SellerBean seller;
    private BuyerBean buyer;
    private PurchasingBean purchasing;

    public int getId() { return id; }
    public int getStatus() { return status; }
    /**
     * The only setter; it changes this local copy only.
     */
    public void setStatus(int status) { this.status = status; }
    public String getOrderAmount() { return orderAmount; }
    public String getShippingFee() { return shippingFee; }
    public String getShippingCode() { return shippingCode; }
    public String getShippingSn() { return shippingSn; }
    public String getOrderSn() { return orderSn; }
    public String getAddTime() { return addTime; }
    public int getPayChannel() { return payChannel; }
    public String getRecipient() { return recipient; }
    public String getRecipientMobile() { return recipientMobile; }
    public String getRecipientAddress() { return recipientAddress; }
    public SellerBean getSeller() { return seller; }
    public BuyerBean getBuyer() { return buyer; }
    public PurchasingBean getPurchasing() { return purchasing; }

    public static class SellerBean {
        private int sellerId;
        private String sellerName;
        private String sellerImg;

        public int getSellerId() { return sellerId; }
        public String getSellerName() { return sellerName; }
        public String getSellerImg() { return sellerImg; }
    }

    public static class BuyerBean {
        private int buyerId;
        private String buyerName;
        private String buyerImg;

        public int getBuyerId() { return buyerId; }
        public String getBuyerName() { return buyerName; }
        public String getBuyerImg() { return buyerImg; }
    }

    public static class PurchasingBean {
        private int purchasingId;
        private String purchasingTitle;
        private String purchasingImg;
        /**
         * A double, so results can carry floating-point error; e.g. 2.5 times a purchasingNum of 3
         * gives 7.5 exactly, but 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double purchasingPrice;
        private int purchasingNum;

        public int getPurchasingId() { return purchasingId; }
        public String getPurchasingTitle() { return purchasingTitle; }
        public String getPurchasingImg() { return purchasingImg; }
        public double getPurchasingPrice() { return purchasingPrice; }
        public int getPurchasingNum() { return purchasingNum; }
    }
}
