/*
 * A single search keyword name, read through its getter.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

public class SearchKeyBean {
    private String name;

    public String getName() { return name; }
}
