/*
 * Short Toast helpers for text or a string resource, and the slide animation for returning to the
 * previous screen.
 */
package com.zenrevio.airport.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class UIUtils {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 返回上一页的切换动画
     */
    public static void slide2PreviousScreen(Activity activity) {
        // Takes effect only when called right after finish or startActivity, for that transition.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
