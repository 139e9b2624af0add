/*
 * Holds one airport map entry: a record id, the owning airport's id, terminal and terminalEn, a
 * floor label and a plan value. Every member is a plain getter or setter that copies the value in
 * or out with no checks.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

/**
 * description: 机场地图实体类
 */
public final class AirportMaps {

    /**
     * id : 0
     * airportInfoId : 0
     * terminal : String
     * terminalEn : String
     * floor : String
     * plan : String
     */

    private int id;
    /**
     * Kept as an int, so an entry whose airport id was never set reads 0 rather than null.
     */
    private int airportInfoId;
    private String terminal;
    private String terminalEn;
    private String floor;
    private String plan;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAirportInfoId() {
        return airportInfoId;
    }

    public void setAirportInfoId(int airportInfoId) {
        this.airportInfoId = airportInfoId;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getTerminalEn() {
        return terminalEn;
    }

    public void setTerminalEn(String terminalEn) {
        this.terminalEn = terminalEn;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
