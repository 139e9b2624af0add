/*
 * Holds a member's profile details. All fields are public, so code can read or write them
 * directly. Getters exist for only some of the fields.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

public class GetMemberDetailRes {
    public int id;
    public String memberName;
    public String nickName;
    public String mobile;
    public String img;
    public String signature;
    /**
     * authId is an Integer, so it can be null, unlike the int fields, which read 0 when unset.
     */
    public Integer authId;
    public int vip;
    public int sex;
    public int age;
    public String birthday;
    public String constellation;
    public String province;
    public String city;
    public String district;
    /**
     * collectCount, fansCount and concernCount are Strings, so they need parsing before any
     * arithmetic.
     */
    public String collectCount;
    public String fansCount;
    public String concernCount;
    public int isFriend;

    public int getId() { return id; }
    public String getMemberName() { return memberName; }
    public String getImg() { return img; }
    public String getSignature() { return signature; }
    public Integer getAuthId() { return authId; }
    public int getSex() { return sex; }
    public int getAge() { return age; }
    public String getConstellation() { return constellation; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getFansCount() { return fansCount; }
    public String getConcernCount() { return concernCount; }
    public int getIsFriend() { return isFriend; }
}
