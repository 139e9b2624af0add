/*
 * Base of the fluent request builder. Subclasses build the OkHttp request, and execute sends it on
 * OkGo's shared client and routes the outcome to a Callback on the main thread. The setters return
 * R, the concrete subclass type, so calls can be chained. The order is onStart, then onSuccess
 * with the converted body or onError, then onFinish. Conversion itself runs on OkHttp's worker
 * thread.
 */
package com.zenrevio.airport.network.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenrevio.airport.network.okgo.OkGo;
import com.zenrevio.airport.network.okgo.callback.Callback;
import com.zenrevio.airport.network.okgo.convert.Converter;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.network.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();
    protected HttpParams params = new HttpParams();
    protected Converter<T> converter;
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        // set replaces any earlier value under the same header name instead of adding a second
        // header.
        headers.set(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        // The whole param set is swapped, not merged; a null argument keeps the current set.
        if (params != null) this.params = params;
        return (R) this;
    }

    /** OkGo.cancelTag(tag) 取消带此 tag 的请求 */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** 设置后优先于 callback 自己的 convertResponse */
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    /** 异步执行, callback 的各方法都在主线程回调 */
    public void execute(final Callback<T> callback) {
        // onStart runs before the call is built. When execute is called off the main thread,
        // onStart is posted and may run after the request is already under way.
        runOnUiThread(() -> callback.onStart(this));
        Call call;
        // If generateRequest or newCall throws a RuntimeException, the error goes to onResult with
        // no Call, so onError and onFinish still run.
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (RuntimeException e) {
            onResult(null, callback, null, e);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResult(call, callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                Throwable error = null;
                try {
                    // A non-2xx status becomes an IOException, so it reaches onError without the
                    // converter ever seeing the body.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    body = (converter != null ? converter : callback).convertResponse(response);
                } catch (Throwable t) {
                    error = t;
                } finally {
                    // The response is closed in finally, so the converter must read all it needs
                    // before it returns.
                    response.close();
                }
                onResult(call, callback, body, error);
            }
        });
    }

    // 被 cancel 的请求只回调 onFinish
    private void onResult(Call call, final Callback<T> callback, final T body, final Throwable error) {
        // canceled is read on the worker thread before posting. A canceled call that carries an
        // error skips the log and onError but still gets onFinish.
        final boolean canceled = call != null && call.isCanceled();
        if (error != null && !canceled) Log.e("OkGo", url, error);
        runOnUiThread(() -> {
            // A null error counts as success even when body is null, as with StringConvert on a
            // response that has no body.
            if (error == null) {
                callback.onSuccess(new Response<>(body));
            } else if (!canceled) {
                callback.onError(new Response<T>(null));
            }
            callback.onFinish();
        });
    }

    private static void runOnUiThread(Runnable runnable) {
        // Running inline on the main thread makes the callback happen at once; from any other
        // thread the runnable is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
