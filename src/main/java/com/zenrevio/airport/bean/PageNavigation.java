/*
 * Generic page of results: the item list plus a flag saying whether this page is the last.
 */
package com.zenrevio.airport.bean;

import java.util.List;

public class PageNavigation<T> {
    private List<T> list;
    private boolean isLastPage;

    public List<T> getList() { return list; }
    public boolean isIsLastPage() { return isLastPage; }
}
