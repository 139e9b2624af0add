/*
 * Full view of one post: author, type code, text, image string, address parts, coordinates,
 * counts, and viewer flags stored as ints rather than booleans. Only likesCount can be changed
 * locally; hasLiked has no setter, so a like toggle cannot update that flag here.
 */
package com.zenrevio.airport.bean;

public class SocialDynamicsDetailBean {
    private int id;
    private int memberId;
    private String memberName;
    private String memberImg;
    private String addTime;
    private int type;
    private String content;
    private String imgs;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    /**
     * Coordinates are strings, so they must be parsed before any numeric use.
     */
    private String longitude;
    private String latitude;
    private int viewsCount;
    private int commentsCount;
    private int likesCount;
    /**
     * Int flags, unlike the boolean flags in SocialDynamicsBean; their values are not defined in
     * this class.
     */
    private int hasLiked;
    private int isFriend;
    private int isCollected;

    public int getId() { return id; }
    public int getMemberId() { return memberId; }
    public String getMemberName() { return memberName; }
    public String getMemberImg() { return memberImg; }
    public String getAddTime() { return addTime; }
    public int getType() { return type; }
    public String getContent() { return content; }
    public String getImgs() { return imgs; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getLongitude() { return longitude; }
    public String getLatitude() { return latitude; }
    public int getViewsCount() { return viewsCount; }
    public int getCommentsCount() { return commentsCount; }
    public int getLikesCount() { return likesCount; }
    /**
     * The only setter; hasLiked keeps the value it was given.
     */
    public void setLikesCount(int likesCount) { this.likesCount = likesCount; }
    public int getHasLiked() { return hasLiked; }
    public int getIsFriend() { return isFriend; }
    public int getIsCollected() { return isCollected; }
}
