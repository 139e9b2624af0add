/*
 * Lets a callback implement only onSuccess and convertResponse, because onStart, onError and
 * onFinish do nothing unless overridden.
 */
package com.zenrevio.airport.network.okgo.callback;

import com.zenrevio.airport.network.okgo.model.Response;
import com.zenrevio.airport.network.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}
