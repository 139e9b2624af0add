/*
 * A submitted entry with name, address, intro, time, an int reward, an int status and a verify
 * opinion string. Status values are not defined here, and the opinion is null unless filled.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

public class FindInsideBean {
    private String name;
    private String addressName;
    private String intro;
    private String addTime;
    private int reward;
    private int status;
    private String verifyOpinion;

    public String getName() { return name; }
    public String getAddressName() { return addressName; }
    public String getIntro() { return intro; }
    public String getAddTime() { return addTime; }
    public int getReward() { return reward; }
    public int getStatus() { return status; }
    public String getVerifyOpinion() { return verifyOpinion; }
}
