/*
 * Public name and int value pair, set by the constructor; both fields can be changed directly
 * afterwards.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

public class CouponType {
    public String name;
    public int value;

    public CouponType(String name, int value) { this.name = name; this.value = value; }
}
