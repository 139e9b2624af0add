/*
 * Holds one transport guide entry for an airport: line, beginPoint, beginEnd, price, interval,
 * station, firstRound and lastRound, plus the entry and airport ids. Every value except the two
 * ids is a String, so prices and times stay as text and are not parsed or checked here. The
 * getters and setters only copy values in and out.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

/**
 * description: 机场交通指南实体类
 */
public final class AirportTraffics {

    /**
     * id: 0
     * airportInfoId: 0
     * line: String
     * beginPoint: String
     * beginEnd: String
     * price: String
     * interval: String
     * station: String
     * firstRound: String
     * lastRound: String
     */

    private int id;
    private int airportInfoId;
    private String line;
    private String beginPoint;
    private String beginEnd;
    /**
     * Held as text, so any caller that adds or compares prices must parse it first and must handle
     * null.
     */
    private String price;
    private String interval;
    private String station;
    /**
     * firstRound and lastRound are plain Strings; comparing them orders by characters, not by
     * time, unless the text format makes the two orders agree.
     */
    private String firstRound;
    private String lastRound;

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

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getBeginPoint() {
        return beginPoint;
    }

    public void setBeginPoint(String beginPoint) {
        this.beginPoint = beginPoint;
    }

    public String getBeginEnd() {
        return beginEnd;
    }

    public void setBeginEnd(String beginEnd) {
        this.beginEnd = beginEnd;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getFirstRound() {
        return firstRound;
    }

    public void setFirstRound(String firstRound) {
        this.firstRound = firstRound;
    }

    public String getLastRound() {
        return lastRound;
    }

    public void setLastRound(String lastRound) {
        this.lastRound = lastRound;
    }
}
