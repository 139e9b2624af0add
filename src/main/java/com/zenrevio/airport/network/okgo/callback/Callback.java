/*
 * Extends Converter, so each callback also turns the raw response into T. Request calls onStart
 * first, then onSuccess or onError, then onFinish.
 */
package com.zenrevio.airport.network.okgo.callback;

import com.zenrevio.airport.network.okgo.convert.Converter;
import com.zenrevio.airport.network.okgo.model.Response;
import com.zenrevio.airport.network.okgo.request.base.Request;

/** 所有方法都在主线程回调 */
public interface Callback<T> extends Converter<T> {
    void onStart(Request<T, ? extends Request> request);
    void onSuccess(Response<T> response);
    void onError(Response<T> response);
    void onFinish();
}
