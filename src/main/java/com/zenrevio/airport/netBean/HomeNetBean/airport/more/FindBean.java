/*
 * One page of FindInsideBean items with a last-page flag; the list is null unless filled.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import java.util.List;

public class FindBean {
    private List<FindInsideBean> list;
    private boolean isLastPage;

    public List<FindInsideBean> getList() { return list; }
    public boolean isIsLastPage() { return isLastPage; }
}
