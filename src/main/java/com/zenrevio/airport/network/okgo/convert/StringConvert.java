/*
 * Reads the whole response body as a String, or returns null when there is no body.
 */
package com.zenrevio.airport.network.okgo.convert;

import okhttp3.ResponseBody;

public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
