/*
 * One page of Store records with the current page number, the total page count and a last-page
 * flag.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import java.util.List;

public class TopStores {
    private List<Store> list;
    private boolean isLastPage;
    private int pages;
    private int pageNum;

    public List<Store> getList() { return list; }
    public boolean isIsLastPage() { return isLastPage; }
    public int getPages() { return pages; }
    public int getPageNum() { return pageNum; }
}
