/*
 * Builds the OkHttp request for a POST. Every param value becomes a form field, and the headers
 * and tag are copied in.
 */
package com.zenrevio.airport.network.okgo.request;

import com.zenrevio.airport.network.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/** 以表单(application/x-www-form-urlencoded)提交 params */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            // A key with several values adds one field per value, in the order they were put.
            for (String value : entry.getValue()) body.add(entry.getKey(), value);
        }
        // headers.build() takes a snapshot, so headers set after this request is generated do not
        // reach it.
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag).post(body.build()).build();
    }
}
