/*
 * Writes debug lines under one tag; String.valueOf turns a null message into the text null.
 */
package com.zenrevio.airport.utils;

import android.util.Log;

public class FLog {
    private static final String TAG = "FLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
