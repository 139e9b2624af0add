/*
 * Pairs a display name with an id; toString returns only the name.
 */
package com.zenrevio.airport.bean;

public class CountryBean {
    private int id;
    private String name;

    public CountryBean(String name, int id) { this.name = name; this.id = id; }
    @Override
    public String toString() { return name; }
    public int getId() { return id; }
}
