/*
 * Read-only store summary with id, source flag, name, hot image, score, street, airport terminal,
 * and discount and coupon ids. The discount id is an int while the coupon id is a String, so an
 * unset discount reads 0 and an unset coupon reads null.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

public class HomeStore {
    private int id;
    private int sourceFlag;
    private String name;
    private String hotImg;
    private int discountId;
    private String couponId;
    private int score;
    private String street;
    private String airportTerminal;

    public int getId() { return id; }
    public int getSourceFlag() { return sourceFlag; }
    public String getName() { return name; }
    public String getHotImg() { return hotImg; }
    public int getDiscountId() { return discountId; }
    public String getCouponId() { return couponId; }
    public int getScore() { return score; }
    public String getStreet() { return street; }
    public String getAirportTerminal() { return airportTerminal; }
}
