/*
 * A traveler posting with trip data (airports, take-off time, flight), the author's profile, and
 * int flags for same flight, same origin, same destination and friendship. No field has a setter,
 * so every value stays as received. memberName and member_name are separate fields with separate
 * getters, so either can be null while the other is set.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

public class TravelersBean {
    private int id;
    private int memberId;
    private String title;
    private String fromAirportName;
    private String toAirportName;
    private String takeOffTime;
    private String flight;
    private String memberImg;
    private String memberName;
    /**
     * Independent of memberName; a caller must choose which of the two to read.
     */
    private String member_name;
    private int memberAge;
    private String province;
    private String city;
    private String constellation;
    private String intro;
    /**
     * Int flags whose values are not defined in this class.
     */
    private int isSameFlight;
    private int isSameFrom;
    private int isSameTo;
    private int isFriend;

    public int getId() { return id; }
    public int getMemberId() { return memberId; }
    public String getTitle() { return title; }
    public String getFromAirportName() { return fromAirportName; }
    public String getToAirportName() { return toAirportName; }
    public String getTakeOffTime() { return takeOffTime; }
    public String getFlight() { return flight; }
    public String getMemberImg() { return memberImg; }
    public String getMemberName() { return memberName; }
    public String getMember_name() { return member_name; }
    public int getMemberAge() { return memberAge; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getConstellation() { return constellation; }
    public String getIntro() { return intro; }
    public int getIsSameFlight() { return isSameFlight; }
    public int getIsSameFrom() { return isSameFrom; }
    public int getIsSameTo() { return isSameTo; }
    public int getIsFriend() { return isFriend; }
}
