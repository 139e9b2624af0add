/*
 * Screen-size and dp-to-pixel helpers that read the context's display metrics, plus a helper that
 * places a phone call directly.
 */
package com.zenrevio.airport.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AndroidUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dipTopx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getDP2PX(Context context, float dp) {
        // Adding 0.5 before truncating rounds half up: at density 1.5, 11 dp is 16.5 px and
        // becomes 17.
        return (int) (dipTopx(context, dp) + 0.5f);
    }

    /**
     * 直接拨打电话（调用方需已获得 CALL_PHONE 权限）
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // NEW_TASK lets the call start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
