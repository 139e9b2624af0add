/*
 * Holds a payment reply: the signing fields a client payment call needs, and the ids of the orders
 * being paid.
 */
package com.zenrevio.airport.netBean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderPayBean {
    private SignInfoBean signInfo;
    private List<OrdersBean> orders;

    public SignInfoBean getSignInfo() { return signInfo; }
    public List<OrdersBean> getOrders() { return orders; }

    public static class SignInfoBean {
        private String appid;
        private String noncestr;
        /**
         * The JSON key is package, which is a Java keyword, so Gson's SerializedName maps that key
         * onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        /**
         * timestamp and the other sign fields are all Strings, so they pass through without any
         * number formatting.
         */
        private String timestamp;
        private String sign;

        public String getAppid() { return appid; }
        public String getNoncestr() { return noncestr; }
        public String getPackageX() { return packageX; }
        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getTimestamp() { return timestamp; }
        public String getSign() { return sign; }
    }

    public static class OrdersBean {
        private int id;

        public int getId() { return id; }
    }
}
