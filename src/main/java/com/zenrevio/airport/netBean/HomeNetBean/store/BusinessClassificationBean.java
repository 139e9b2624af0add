/*
 * Holds one business category with its child categories and a writable select flag. The
 * constructor sets only the name, so id stays 0 and childrenClasses stays null until they are set.
 * toString returns the name, so anything that prints the object shows the category name.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import java.util.List;

public class BusinessClassificationBean {
    private int id;
    private String name;
    private List<ChildrenClassesBean> childrenClasses;
    private boolean select;

    public BusinessClassificationBean(String name) { this.name = name; }
    @Override
    public String toString() { return name; }
    public int getId() { return id; }
    public String getName() { return name; }
    public List<ChildrenClassesBean> getChildrenClasses() { return childrenClasses; }
    public void setChildrenClasses(List<ChildrenClassesBean> childrenClasses) { this.childrenClasses = childrenClasses; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
