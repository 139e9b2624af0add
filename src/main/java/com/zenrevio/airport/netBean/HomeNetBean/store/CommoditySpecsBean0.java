/*
 * Holds one spec for the goods with goodsId: its name, color and price. check is the only writable
 * field; it is a selection flag that starts as false.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

public class CommoditySpecsBean0 {
    private int id;
    private int goodsId;
    private String name;
    private String color;
    private double price;
    private boolean check;

    public int getId() { return id; }
    public int getGoodsId() { return goodsId; }
    public String getName() { return name; }
    public String getColor() { return color; }
    public double getPrice() { return price; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
