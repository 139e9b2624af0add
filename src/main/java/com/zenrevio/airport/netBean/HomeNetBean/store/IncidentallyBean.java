/*
 * Holds one purchasing post. It carries the post's title, intro, images, price, shipping fee and
 * stock, the country it is bought from, and its place with coordinates. It also carries the
 * poster's profile, view, comment and like counts, and the viewer's like, friend and collected
 * states as ints. Only likesCount and isLike have setters, so those two are the only fields that
 * can change after the object is built.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

public class IncidentallyBean {
    private int id;
    private int type;
    private String title;
    private String intro;
    private String imgs;
    private double price;
    private double shippingFee;
    private int storage;
    private int purchasingCountryId;
    private String purchasingCountryName;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    /**
     * longitude and latitude are doubles, so an unset position reads as 0.0, 0.0 rather than null.
     */
    private double longitude;
    private double latitude;
    private int goodsTypeId;
    private int goodsClassId;
    private int memberId;
    private String memberName;
    private String memberImg;
    private String memberSignature;
    private String addTime;
    private int viewsCount;
    private int commentsCount;
    private int likesCount;
    /**
     * isLike, isFriend and isCollected are int flags, not booleans, and are handed out exactly as
     * held.
     */
    private int isLike;
    private int isFriend;
    private int isCollected;

    public int getId() { return id; }
    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getIntro() { return intro; }
    public String getImgs() { return imgs; }
    public double getPrice() { return price; }
    public double getShippingFee() { return shippingFee; }
    public int getStorage() { return storage; }
    public int getPurchasingCountryId() { return purchasingCountryId; }
    public String getPurchasingCountryName() { return purchasingCountryName; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public double getLongitude() { return longitude; }
    public double getLatitude() { return latitude; }
    public int getGoodsTypeId() { return goodsTypeId; }
    public int getGoodsClassId() { return goodsClassId; }
    public int getMemberId() { return memberId; }
    public String getMemberName() { return memberName; }
    public String getMemberImg() { return memberImg; }
    public String getMemberSignature() { return memberSignature; }
    public String getAddTime() { return addTime; }
    public int getViewsCount() { return viewsCount; }
    public int getCommentsCount() { return commentsCount; }
    public int getLikesCount() { return likesCount; }
    /**
     * setLikesCount and setIsLike are independent. Changing the like state through one does not
     * adjust the other, so a caller that toggles a like must set both.
     */
    public void setLikesCount(int likesCount) { this.likesCount = likesCount; }
    public int getIsLike() { return isLike; }
    public void setIsLike(int isLike) { this.isLike = isLike; }
    public int getIsFriend() { return isFriend; }
    public int getIsCollected() { return isCollected; }
}
