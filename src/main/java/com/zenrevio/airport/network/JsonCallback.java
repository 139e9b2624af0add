/*
 * Callback contract for HttpUitl requests: the OkGo start, success, error and finish events are
 * relayed into these four methods.
 */
package com.zenrevio.airport.network;

import com.zenrevio.airport.network.okgo.request.base.Request;

public interface JsonCallback {
    void onstart(Request<String, ? extends Request> request);
    void onSuccess(String data);
    void onError(String message);
    void onComplete();

}
