/*
 * Turns a raw OkHttp response into a T and may throw any Throwable, which Request reports as an
 * error.
 */
package com.zenrevio.airport.network.okgo.convert;

public interface Converter<T> {
    /**
     * Request.execute calls this on OkHttp's worker thread, before it posts the result to the main
     * thread.
     */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
