/*
 * Wraps the list of AddressBean entries, which stays null unless filled.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import java.util.List;

public class AddressMangeBean {
    private List<AddressBean> list;

    public List<AddressBean> getList() { return list; }
}
