/*
 * Fills an empty SwipeMenu with items; SwipeMenuListView calls it once for each row it builds.
 */
package com.zenrevio.airport.widget.swipelistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
