/*
 * Read-only coupon record with an id and a name. With no setters, its fields keep whatever they
 * were filled with.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

/**
 * 会员优惠券：满 limitAmount 减 amount，endTime 为到期时间
 */
public class CouponBean {

    private int id;
    private String name;
    private double amount;
    private double limitAmount;
    /**
     * endTime is a String, not a date type, so comparing expiry needs parsing first.
     */
    private String endTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public double getLimitAmount() {
        return limitAmount;
    }

    public String getEndTime() {
        return endTime;
    }
}
