// Stand-in for Twitter Kit's SessionManager: nobody can sign in to Twitter here, so there is no active session.
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    public T getActiveSession() {
        return null;
    }
}
