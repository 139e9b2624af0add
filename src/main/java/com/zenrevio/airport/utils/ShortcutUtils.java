/*
 * Asks the launcher to pin a home-screen shortcut that opens the app's launch activity; it does
 * nothing when there is no launch intent or pinning is unsupported.
 */
package com.zenrevio.airport.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.zenrevio.airport.R;

/**
 * 桌面快捷方式
 */
public class ShortcutUtils {

    public static void addShortcut(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || !ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return;
        // Shortcut intents must carry an action, so the launch intent is given ACTION_MAIN.
        launch.setAction(Intent.ACTION_MAIN);
        // The package name serves as the shortcut id, so repeated requests reuse one id.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, context.getPackageName())
                .setShortLabel(context.getString(R.string.app_name))
                .setIcon(IconCompat.createWithResource(context, R.drawable.airport_logo))
                .setIntent(launch)
                .build();
        // With a null callback, no notification arrives when the user accepts the pin.
        ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }
}
