// Stand-in for Twitter Kit's TwitterApiClient.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

public class TwitterApiClient {
    private final AccountService mAccountService = new AccountService();

    public AccountService getAccountService() {
        return mAccountService;
    }
}
