// Stand-in for Twitter Kit's AccountService: without a signed-in session every call fails.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

public class AccountService {

    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return new Call<User>() {
            @Override
            public void enqueue(Callback<User> callback) {
                callback.failure(new TwitterException("not signed in to Twitter"));
            }
        };
    }

    // Stands in for the retrofit2 call the real service returns.
    public interface Call<T> {
        void enqueue(Callback<T> callback);
    }
}
