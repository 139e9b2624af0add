/*
 * Holds one entry of a member list with plain getters and setters and no request logic. Unlike the
 * request classes here, it does not extend RqUrl and builds no params. id and memberId are
 * separate fields, so an entry's own id and the listed member's id can differ.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

public class BlackListBean {

    private int id;
    private int memberId;
    private String img;
    private String province;
    private String memberName;
    /**
     * Kept as an int, so a missing count reads as 0.
     */
    private int fansCount;


    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberId() {
        return memberId;
    }

}
