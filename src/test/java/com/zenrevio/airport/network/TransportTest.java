/*
 * Tests that requests built by RequestPackage reach the test server and that its replies, its
 * errors and an expired token come back to the caller in the right form. Recorder subclasses
 * JsonCallBackWrapper, still calling the wrapper's own handlers, and keeps the last payload or
 * error message for the assertions. The tests share the running server and the token cached in
 * ACache: a login must first fetch a token and then send it, and stopping or restarting the server
 * changes which of those steps fails.
 */
package com.zenrevio.airport.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.login.AirprotFirstActivity;
import com.zenrevio.airport.activity.login.LoginActivity;
import com.zenrevio.airport.activity.me.AccountSettingActivity;
import com.zenrevio.airport.netBean.loginNetBean.LoginRes;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.security.MD5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.Socket;
import java.net.URI;

/** RequestPackage -> HttpUitl -> okgo -> stubs/server and back to the caller's JsonCallback. */
public class TransportTest extends AppTestCase {

    /**
     * Both fields stay null until the matching callback runs, which is how a test tells success
     * from failure.
     */
    private static class Recorder extends JsonCallBackWrapper<String> {
        String data, error;

        Recorder(MosActivity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(String result) {
            // The superclass runs first so the wrapper's own reaction still happens; the error
            // test also checks the toast, not only the recorded message.
            super.onSuccess(result);
            data = result;
        }

        @Override
        public void onError(String message) {
            super.onError(message);
            error = message;
        }
    }

    private Recorder login(MosActivity screen, String password) {
        Recorder recorder = new Recorder(screen);
        // The phone number is fixed and the password goes out as its MD5 digest: "123456" is
        // accepted and "654321" is rejected.
        RequestPackage.AccountPackage.login(screen, "13800138000", new MD5Util().MD5Encode(password, false), recorder);
        settle();
        return recorder;
    }

    @Test
    public void replyReachesOnSuccessWithTokenFetchedFirst() {
        LoginActivity screen = launch(LoginActivity.class, null);
        // The token cache starts empty, so this login has to fetch a token before the login
        // request itself.
        assertNull(ACache.get(screen).getAsString("token"));
        Recorder recorder = login(screen, "123456");
        // the server answers only a request that carries a token it issued as req_token
        assertNull(recorder.error);
        LoginRes res = GsonUtils.fromJson(recorder.data, LoginRes.class);
        assertEquals(1, res.getId());
        assertEquals("13800138000", res.getLoginId());
        assertTrue(ACache.get(screen).getAsString("token").length() > 0);
    }

    @Test
    public void closingAScreenLeavesTheRequestsOfTheOthers() throws Exception {
        LoginActivity screen = launch(LoginActivity.class, null);
        ActivityController<LoginActivity> other = Robolectric.buildActivity(LoginActivity.class).setup();
        Recorder recorder = new Recorder(screen);
        // Host and port of the test server, used to open a raw socket beside the app's client.
        URI address = URI.create(server.baseUrl());
        // a slow request holds the server, so the login is still running when the other screen closes
        try (Socket slow = new Socket(address.getHost(), address.getPort())) {
            // The header promises a 9-byte body that is never written, so the server keeps waiting
            // on this connection until the socket closes when the try block ends.
            slow.getOutputStream().write("POST / HTTP/1.1\r\nHost: stub\r\nContent-Length: 9\r\n\r\n".getBytes());
            Thread.sleep(200);
            RequestPackage.AccountPackage.login(screen, "13800138000", new MD5Util().MD5Encode("123456", false), recorder);
            // The pauses let the raw request be accepted before the login starts, and let the
            // login be sent before the other screen is destroyed.
            Thread.sleep(200);
            other.destroy();
        }
        // The raw socket is closed by now, so the server is free to answer the login that was
        // waiting.
        settle();
        assertNotNull("the login still gets its reply", recorder.data);
        assertEquals(1, GsonUtils.fromJson(recorder.data, LoginRes.class).getId());
    }

    @Test
    public void errorsReachOnError() {
        LoginActivity screen = launch(LoginActivity.class, null);
        String unknown = screen.getString(R.string.what_error);
        // With the server down the token fetch fails, and the caller gets the app's generic
        // what_error text rather than a server message.
        server.stop();
        assertEquals("token fetch failed", unknown, login(screen, "123456").error);
        startServer();
        // Once a token exists, a wrong password returns the server's own message verbatim.
        assertEquals("Wrong account or password", login(screen, "654321").error);
        assertEquals("Wrong account or password", toast());
        // A token is cached now, so this failure comes from the login request itself and still
        // maps to the generic text.
        server.stop();
        assertEquals("request failed", unknown, login(screen, "123456").error);
        assertEquals(unknown, toast());
    }

    @Test
    public void expiredTokenTakesUserBackToLoginAndTheyLogInAgain() {
        login();
        AccountSettingActivity screen = launch(AccountSettingActivity.class, null);
        dropStarted();
        // A token the server never issued; 3600 is the entry's lifetime in seconds, so it is not
        // dropped locally before the request.
        ACache.get(screen).put("token", "expired", 3600);
        RequestPackage.Self.updateMember(screen, ACache.memberId, ACache.memberId, new Recorder(screen));
        settle();
        assertEquals(screen.getString(R.string.token_failure), toast());
        Intent next = nextStarted(screen);
        assertEquals(AirprotFirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The forced logout clears the saved user, and the final login shows a fresh login still
        // works.
        assertNull(SystemPrefs.readUserInfo(screen));
        login();
    }
}
