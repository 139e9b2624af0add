// Stand-in for Twitter Kit's TwitterAuthToken (no session ever holds one here).
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
}
