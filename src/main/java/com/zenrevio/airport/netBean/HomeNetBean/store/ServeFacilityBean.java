/*
 * Holds a list of service names; the list can be null.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import java.util.List;

public class ServeFacilityBean {
    private List<String> serviceName;

    public List<String> getServiceName() { return serviceName; }
}
