/*
 * Carries the filter groups for airport bookings: a list of departure types, each a name paired
 * with a numeric id, and a list of terminal names. The setters store the list reference they are
 * given without copying it, so later changes to that list show through the getters, and an unset
 * list reads null.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import java.util.List;

/**
 * description: 机场预约筛选的组别
 */
public final class AirportSelectBean {

    private List<DepartureTypesBean> departureTypes;
    private List<String> terminals;

    public List<DepartureTypesBean> getDepartureTypes() {
        return departureTypes;
    }

    public void setDepartureTypes(List<DepartureTypesBean> departureTypes) {
        this.departureTypes = departureTypes;
    }

    public List<String> getTerminals() {
        return terminals;
    }

    public void setTerminals(List<String> terminals) {
        this.terminals = terminals;
    }

    /**
     * Holds one departure-type choice: a display name and the int id that goes with it.
     */
    public static class DepartureTypesBean {
        /**
         * departureTypeName : String
         * departureTypeId : 0
         */

        private String departureTypeName;
        private int departureTypeId;

        public String getDepartureTypeName() {
            return departureTypeName;
        }

        public void setDepartureTypeName(String departureTypeName) {
            this.departureTypeName = departureTypeName;
        }

        public int getDepartureTypeId() {
            return departureTypeId;
        }

        public void setDepartureTypeId(int departureTypeId) {
            this.departureTypeId = departureTypeId;
        }

        /**
         * Returns only the name, so anything that shows this object through toString shows the
         * name and never the id; it returns null when no name was set.
         */
        @Override
        public String toString() {
            return departureTypeName;
        }
    }

}
