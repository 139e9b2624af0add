/*
 * Process-wide holder of the OkHttpClient that every Request.execute sends through. It also offers
 * a factory for form POST requests and cancellation by tag.
 */
package com.zenrevio.airport.network.okgo;

import com.zenrevio.airport.network.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();
    /**
     * setOkHttpClient replaces this field. Request reads it at execute time, so calls started
     * earlier stay on the old client.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** 取消 tag 相同的排队中和执行中的请求 */
    public void cancelTag(Object tag) {
        // tag must not be null, because equals is called on it; a request with no tag never
        // matches. Only this client's dispatcher is searched, so calls started on a client that
        // has since been replaced are not cancelled.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
