/*
 * Sends server calls as POST requests to the base address from ServerIPConfig and turns each JSON
 * reply into JsonCallback events. upString adds an Accept-Language header and, when a token is
 * needed, the cached req_token header; if no token is cached it first fetches and caches one
 * through requestToken, then sends the original request. requestUrl and upToken share the same
 * reply handling: code 200 passes the data string to onSuccess, any other code passes message to
 * onError, and empty or unparsable replies report a resource string. setOkHttpClient installs the
 * OkHttp client that OkGo uses.
 */
package com.zenrevio.airport.network;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.app.MosApplication;
import com.zenrevio.airport.netBean.loginNetBean.TokenRes;
import com.zenrevio.airport.network.okgo.OkGo;
import com.zenrevio.airport.network.okgo.callback.AbsCallback;
import com.zenrevio.airport.network.okgo.convert.StringConvert;
import com.zenrevio.airport.network.okgo.interceptor.HttpLoggingInterceptor;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.network.okgo.model.Response;
import com.zenrevio.airport.network.okgo.request.PostRequest;
import com.zenrevio.airport.network.okgo.request.base.Request;
import com.zenrevio.airport.system.ServerIPConfig;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUitl {

    private static final String TAG = HttpUitl.class.getSimpleName();

    /**
     * 公用请求服务器的获取
     *
     * @param context
     * @param httpParams 请求参数
     * @param is         是否需要token
     * @param callback   请求回调
     */
    public static void upString(final Context context, final HttpParams httpParams, final boolean is, final JsonCallback callback) {
        // Calls made through upString all go to the same base address and differ only in their
        // params and headers.
        PostRequest request = OkGo.post(ServerIPConfig.getServerBaseAddress());
        request.tag(context);
        // The language defaults to zh-CN, and only language type 1 switches it to en-GB; any other
        // value keeps zh-CN.
        String languageType = "zh-CN";
        if (MultiLanguageUtil.getLanguageType() == 1) {
            languageType = "en-GB";
        }
        // When is is true, a cached token is attached directly; otherwise requestToken fetches one
        // first and sends this request only if that fetch succeeds.
        if (is) {
            // The token is read from ACache under the key token, which is where requestToken
            // stores it, so an absent or empty entry triggers a fresh fetch.
            final String token = ACache.get(context).getAsString("token");
            request.headers("Accept-Language", languageType);
            if (TextUtils.isEmpty(token)) {
                requestToken(context, httpParams, request, callback);
            } else {
                request.headers("req_token", token);
                requestUrl(context, httpParams, callback, request);
            }
        } else {
            request.headers("Accept-Language", languageType);
            requestUrl(context, httpParams, callback, request);
        }

    }

    /**
     * 获取token
     *
     * @param httpParams
     * @param callback
     */
    public static void upToken(final HttpParams httpParams, final JsonCallback callback) {
        // Unlike upString, this call sets no tag, no Accept-Language header and no token header.
        PostRequest mPostRequest = OkGo.post(ServerIPConfig.getServerBaseAddress());
        mPostRequest.params(httpParams).converter(new StringConvert()).execute(new AbsCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                callback.onstart(request);
            }

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {

                return null;
            }

            @Override
            public void onSuccess(final Response<String> response) {

                if (response == null) {
                    // No context is passed to this method, so error text comes from the
                    // application instance's resources.
                    callback.onError(MosApplication.getInstance().getString(R.string.what_error));
                    return;
                }

                String responseString = response.body();
                if (StringUtils.isEmpty(responseString)) {
                    callback.onError(MosApplication.getInstance().getString(R.string.what_error));
                    return;
                }
                JSONObject result = null;
                try {
                    result = new JSONObject(responseString);

                    if (result == null) {
                        callback.onError(MosApplication.getInstance().getString(R.string.what_error));

                        return;
                    }

                    // getInt throws a JSONException when code is missing or not numeric; the catch
                    // below then reports server_error.
                    final int statusCode = result.getInt("code");
                    if (statusCode == 200) {
                        // The data value is handed on as a string for the caller to parse; a
                        // missing data key throws and ends in the server_error branch.
                        final String data = result.getString("data");
                        callback.onSuccess(data);
                    } else {
                        String message = result.getString("message");
                        callback.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(MosApplication.getInstance().getString(R.string.server_error));
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Transport failures all map to the generic what_error text, and no server message
                // is read.
                callback.onError(MosApplication.getInstance().getString(R.string.what_error));
            }

            @Override
            public void onFinish() {
                // onFinish becomes onComplete, which JsonCallBackWrapper uses to hide its loading
                // view and drop its screen reference.
                callback.onComplete();
            }

        });
    }

    /**
     * Sends the prepared request with httpParams and handles the reply in the same way as upToken,
     * except that error strings come from the given context and success goes only to a live
     * Activity.
     */
    private static void requestUrl(final Context context, HttpParams httpParams, final JsonCallback callback, PostRequest request) {
        request.params(httpParams).converter(new StringConvert()).execute(new AbsCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                callback.onstart(request);
            }

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (response == null) {
                    callback.onError(context.getResources().getString(R.string.what_error));
                    return;
                }
                String responseString = response.body();
                // An empty or missing body reports what_error, while a body that fails to parse
                // reports server_error, so the two texts separate "no reply" from "bad JSON".
                if (StringUtils.isEmpty(responseString)) {

                    callback.onError(context.getResources().getString(R.string.what_error));
                    return;
                }
                JSONObject result;
                try {
                    result = new JSONObject(responseString);

                    if (result == null) {
                        callback.onError(context.getResources().getString(R.string.what_error));
                        return;
                    }

                    final int statusCode = result.getInt("code");
                    if (statusCode == 200) {
                        final String data = result.getString("data");
                        Log.d("DATA", "==" + data);
                        // onSuccess is delivered only when context is an Activity that is not
                        // finishing; for any other context, or a finishing Activity, onSuccess is
                        // skipped, though onFinish still leads to onComplete.
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {
                                callback.onSuccess(data);
                            }
                        }

                    } else {
                        // A 401 passes its message on exactly as other codes do;
                        // JsonCallBackWrapper is the part that reacts to the exact text TOKEN失效 by
                        // calling backToLogin.
                        if (statusCode == 401) {
                            String message = result.getString("message");
                            if (message.equalsIgnoreCase("TOKEN失效")) {
                                callback.onError(message);
                            } else {
                                callback.onError(message);
                            }
                        } else {
                            String message = result.getString("message");
                            callback.onError(message);
                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(context.getResources().getString(R.string.server_error));
                }
            }

            @Override
            public void onError(Response<String> response) {
                callback.onError(context.getResources().getString(R.string.what_error));
            }

            @Override
            public void onFinish() {
                callback.onComplete();
            }

        });
    }

    /**
     * Fetches a token through RequestPackage, caches it, and then sends the original request with
     * it. The wrapper is bound to the context only when that context is a MosActivity; otherwise
     * it gets null and shows no loading view.
     */
    private static void requestToken(final Context context, final HttpParams httpParams, final PostRequest request, final JsonCallback callback) {
        RequestPackage.AccountPackage.getTokenInfo(new JsonCallBackWrapper(context instanceof MosActivity ? (MosActivity) context : null) {
            @Override
            public void onSuccess(String result) {
                TokenRes loginRes = GsonUtils.fromJson(result, TokenRes.class);
                // A reply with no usable token stops here with what_error, and the original
                // request is never sent.
                if (loginRes == null || StringUtils.isEmpty(loginRes.token)) {
                    callback.onError(context.getResources().getString(R.string.what_error));
                    return;
                }
                // The token is stored under the same key that upString reads, with expires as the
                // ACache save time, so later calls skip the fetch while the entry is still held.
                ACache.get(context).put("token", loginRes.token, loginRes.expires);

                // The header is added to the request already built in upString, which carries
                // Accept-Language.
                request.headers("req_token", loginRes.token);
                requestUrl(context, httpParams, callback, request);

            }

            @Override
            public void onError(String message) {
                // On this path the caller's onstart and onComplete are never called; only onError
                // receives the message.
                callback.onError(message);
            }
        });
    }

    /**
     * Builds the OkHttp client used by OkGo; these settings apply only to requests sent through
     * the client installed here.
     */
    public static void setOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // With print level NONE the interceptor is attached but writes no request or response
        // lines.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        // 1 * 60 * 1000 ms is 60000 ms, so the read, write and connect timeouts are each one
        // minute.
        builder.readTimeout(1 * 60 * 1000, TimeUnit.MILLISECONDS);

        builder.writeTimeout(1 * 60 * 1000, TimeUnit.MILLISECONDS);

        builder.connectTimeout(1 * 60 * 1000, TimeUnit.MILLISECONDS);

        // Default platform certificate and hostname verification are used.
        OkGo.getInstance().setOkHttpClient(builder.build());
    }

}
