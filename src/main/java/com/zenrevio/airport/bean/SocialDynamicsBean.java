/*
 * One feed post with author, text, street, counts, an image string and the viewer's like and
 * follow flags. Only likesCount, like and fans have setters, so those three can be changed locally
 * after a toggle.
 */
package com.zenrevio.airport.bean;

public class SocialDynamicsBean {
    private int id;
    private int memberId;
    private String memberName;
    private String memberImg;
    private String addTime;
    private String content;
    private String street;
    private int commentsCount;
    private int likesCount;
    private boolean like;
    private boolean fans;
    private String imgs;

    public int getId() { return id; }
    public int getMemberId() { return memberId; }
    public String getMemberName() { return memberName; }
    public String getMemberImg() { return memberImg; }
    public String getAddTime() { return addTime; }
    public String getContent() { return content; }
    public String getStreet() { return street; }
    public int getCommentsCount() { return commentsCount; }
    public int getLikesCount() { return likesCount; }
    /**
     * Not tied to setLike; toggling like leaves this count alone, so a caller updating both must
     * make two calls, e.g. setLike(true) and 4 to 5.
     */
    public void setLikesCount(int likesCount) { this.likesCount = likesCount; }
    public boolean isLike() { return like; }
    public void setLike(boolean like) { this.like = like; }
    public boolean isFans() { return fans; }
    public void setFans(boolean fans) { this.fans = fans; }
    public String getImgs() { return imgs; }
}
