/*
 * Callback that receives a position whenever onScroll is reported.
 */
package com.zenrevio.airport.network;

public interface ExpandedListener {
    void onScroll(int postion);

}
