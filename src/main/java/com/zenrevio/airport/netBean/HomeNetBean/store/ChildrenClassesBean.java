/*
 * Holds one child category with its parent's id, name and image. toString returns the name, which
 * is null when no name was set.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

public class ChildrenClassesBean {
    private int id;
    private int parentId;
    private String name;
    private String img;

    @Override
    public String toString() { return name; }
    public int getId() { return id; }
    public int getParentId() { return parentId; }
    public String getName() { return name; }
    public String getImg() { return img; }
}
