/*
 * Recommended user with avatar, name, signature and friend flag. Only isFriend has a setter, so it
 * can be updated locally after a follow action.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

public class RecommendUserBean {
    private int id;
    private String img;
    private String memberName;
    private String signature;
    private int isFriend;

    public int getId() { return id; }
    public String getImg() { return img; }
    public String getMemberName() { return memberName; }
    public String getSignature() { return signature; }
    public int getIsFriend() { return isFriend; }
    public void setIsFriend(int isFriend) { this.isFriend = isFriend; }
}
