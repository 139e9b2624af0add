/*
 * Airport summary with id, address, telephone and an int server code whose values are not defined
 * here.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

public class AirportSimpleInfoBean {
    private int id;
    private String addr;
    private String tele;
    private int server;

    public int getId() { return id; }
    public String getAddr() { return addr; }
    public String getTele() { return tele; }
    public int getServer() { return server; }
}
