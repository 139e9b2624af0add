// Stand-in for Twitter Kit's TwitterLoginButton: a Button whose click reports that Twitter sign-in is not available here.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {
    private Callback<TwitterSession> mCallback;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) mCallback.failure(new TwitterException("Twitter sign-in is not available"));
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        mCallback = callback;
    }

    // No sign-in activity was started, so no result belongs to this button.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
