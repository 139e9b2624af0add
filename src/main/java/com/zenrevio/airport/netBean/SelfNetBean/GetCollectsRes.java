/*
 * Holds a list of collected stores, each with id, source flag, name, logo, score, street and
 * airport terminal. Unlike the page beans, it has no last-page flag.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

import java.util.List;

public class GetCollectsRes {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private int id;
        private int sourceFlag;
        private String name;
        private String logo;
        private int score;
        private String street;
        private String airportTerminal;

        public int getId() { return id; }
        public int getSourceFlag() { return sourceFlag; }
        public String getName() { return name; }
        public String getLogo() { return logo; }
        public int getScore() { return score; }
        public String getStreet() { return street; }
        public String getAirportTerminal() { return airportTerminal; }
    }
}
