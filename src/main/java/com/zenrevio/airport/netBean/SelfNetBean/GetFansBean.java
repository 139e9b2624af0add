/*
 * Holds one fan: member id, image, name, province, fan count and friend state. isFriend is the
 * only writable field, so only the friend state can change after the object is built.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

public class GetFansBean {
    private int memberId;
    private String img;
    private String memberName;
    private String province;
    private int fansNumber;
    private int isFriend;

    public int getMemberId() { return memberId; }
    public String getImg() { return img; }
    public String getMemberName() { return memberName; }
    public String getProvince() { return province; }
    public int getFansNumber() { return fansNumber; }
    public int getIsFriend() { return isFriend; }
    public void setIsFriend(int isFriend) { this.isFriend = isFriend; }
}
