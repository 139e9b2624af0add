/*
 * An id with a discount ratio held as a double; its scale is not defined here.
 */
package com.zenrevio.airport.bean;

public class StoreDiscountsBean {
    private int id;
    private double ratio;

    public int getId() { return id; }
    public double getRatio() { return ratio; }
}
