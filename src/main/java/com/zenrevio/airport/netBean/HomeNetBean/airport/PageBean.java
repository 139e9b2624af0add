/*
 * Wraps a list of AirportBean items, which stays null unless filled.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

import java.util.List;

public class PageBean {
    private List<AirportBean> list;

    public List<AirportBean> getList() { return list; }
}
