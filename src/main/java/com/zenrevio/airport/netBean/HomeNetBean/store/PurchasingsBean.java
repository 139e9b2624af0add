/*
 * One page of purchasing posts, with a flag that tells whether it is the last page.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import java.util.List;

public class PurchasingsBean {
    private List<IncidentallyBean> list;
    private boolean isLastPage;

    public List<IncidentallyBean> getList() { return list; }
    public boolean isIsLastPage() { return isLastPage; }
}
