/*
 * OkHttp interceptor that logs each request and its response through java.util.logging under the
 * logger named by the given tag. printLevel picks how much is logged. NONE passes the call
 * straight through. BASIC logs the method, URL, status and elapsed time. HEADERS adds headers, and
 * BODY adds bodies too. Every line goes out at colorLevel, which starts as INFO.
 */
package com.zenrevio.airport.network.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {NONE, BASIC, HEADERS, BODY}

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        // HEADERS and BODY both print headers, and only BODY prints bodies.
        boolean headers = printLevel != Level.BASIC, body = printLevel == Level.BODY;
        logger.log(colorLevel, "--> " + request.method() + ' ' + request.url());
        if (headers) logger.log(colorLevel, request.headers().toString());
        if (body && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log(colorLevel, buffer.readUtf8());
        }
        // The time covers only the rest of the chain and the network. Nanoseconds are divided by
        // 1,000,000, so 250,000,000 ns logs as 250ms.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        logger.log(colorLevel, "<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        if (headers) logger.log(colorLevel, response.headers().toString());
        // peekBody copies the body without consuming it, so whoever receives the response can
        // still read the body in full.
        if (body && response.body() != null) logger.log(colorLevel, response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}
