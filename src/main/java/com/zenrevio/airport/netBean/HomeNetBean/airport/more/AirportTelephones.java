/*
 * One phone directory entry: department, number, terminal and floor, all stored as strings.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

public class AirportTelephones {
    private String department;
    private String telephone;
    private String terminal;
    private String floor;

    public String getDepartment() { return department; }
    public String getTelephone() { return telephone; }
    public String getTerminal() { return terminal; }
    public String getFloor() { return floor; }
}
