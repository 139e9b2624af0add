/*
 * Full store record: profile, images, intro, open status and time, type name, score, location,
 * phone, discount and coupon, collected state, server and refund fields. It implements
 * Serializable, and every field is a String or an int, so Java serialization can write a whole
 * Store with default handling. No serialVersionUID is declared, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that id, and copies serialized before
 * the change can no longer be read back.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import java.io.Serializable;

public class Store implements Serializable {
    private int id;
    private int memberId;
    private String name;
    private String logo;
    private String hotImg;
    private String bannerImg;
    private String imgs;
    private String intro;
    private int openStatus;
    private String openTime;
    private String typeDicName;
    private int score;
    private String province;
    private String street;
    private String airportTerminal;
    private String phone;
    /**
     * discountId and couponId are Strings here, while HomeStore holds discountId as an int; code
     * that moves values between the two must convert.
     */
    private String discountId;
    private String discountName;
    private String couponId;
    private String counponName;
    /**
     * isCollected, server and drawback are int flags that are handed out exactly as held.
     */
    private int isCollected;
    private int server;
    private String brotherSellerName;
    private int drawback;
    private String drawbackProcess;

    public int getId() { return id; }
    public int getMemberId() { return memberId; }
    public String getName() { return name; }
    public String getLogo() { return logo; }
    public String getHotImg() { return hotImg; }
    public String getBannerImg() { return bannerImg; }
    public String getImgs() { return imgs; }
    public String getIntro() { return intro; }
    public int getOpenStatus() { return openStatus; }
    public String getOpenTime() { return openTime; }
    public String getTypeDicName() { return typeDicName; }
    public int getScore() { return score; }
    public String getProvince() { return province; }
    public String getStreet() { return street; }
    public String getAirportTerminal() { return airportTerminal; }
    public String getPhone() { return phone; }
    public String getDiscountId() { return discountId; }
    public String getDiscountName() { return discountName; }
    public String getCouponId() { return couponId; }
    public String getCounponName() { return counponName; }
    public int getIsCollected() { return isCollected; }
    public int getServer() { return server; }
    public String getBrotherSellerName() { return brotherSellerName; }
    public int getDrawback() { return drawback; }
    public String getDrawbackProcess() { return drawbackProcess; }
}
