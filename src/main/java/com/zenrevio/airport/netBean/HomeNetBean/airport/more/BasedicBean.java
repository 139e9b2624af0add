/*
 * A list of dictionary entries with id and name. The check field is local selection state: it
 * starts false unless filled and has a setter, so a list can toggle entries.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import java.util.List;

public class BasedicBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private int id;
        private String dicName;
        private boolean check;

        public int getId() { return id; }
        public String getDicName() { return dicName; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
