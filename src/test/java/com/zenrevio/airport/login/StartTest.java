/*
 * Covers what follows the splash screen: the guide on a first start, going straight home once a
 * member has logged in, and the update offer for an older installed version. splash() launches the
 * splash, requires it to finish, and returns the intent it started. guide() follows that intent
 * into the guide, pages to its last page to reveal the start button, and returns what the button
 * starts. Version names are changed on the package info that the shadow package manager holds.
 */
package com.zenrevio.airport.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.GuideActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.activity.login.AutoSkipActivity;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.SharedHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The splash, the guide on a first start, straight to home on a later start. */
public class StartTest extends AppTestCase {

    /** Opens the splash and returns what it starts once the server's version check is in. */
    private Intent splash() {
        // The splash must have finished and started its next screen by the time launch returns.
        Activity splash = launch(AutoSkipActivity.class, null);
        Intent next = nextStarted(splash);
        assertTrue("the splash moved on", splash.isFinishing());
        return next;
    }

    private Intent guide() throws Exception {
        Intent next = splash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        Activity guide = follow(next);
        View start = guide.findViewById(R.id.tv_start);
        // The start button stays invisible until the last guide page is shown.
        assertEquals(View.INVISIBLE, start.getVisibility());
        ViewPager pager = guide.findViewById(R.id.vpager_one);
        // Jumping to the adapter's last index (count - 1) reaches the last page, and settle lets
        // the visibility change happen.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        assertEquals(View.VISIBLE, start.getVisibility());
        click(start);
        return nextStarted(guide);
    }

    @Test
    public void firstStartShowsGuideThenHome() throws Exception {
        assertEquals(HomePageActivity.class.getName(), guide().getComponent().getClassName());
        assertEquals("YES", SharedHelper.getString("GUIDE"));
        assertEquals(-1, ACache.memberId);
    }

    @Test
    public void versionWithABuildSuffixStillStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A version name with a "-beta" suffix must still lead to the guide.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0-beta";
        assertEquals(GuideActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void laterStartGoesStraightHomeAsTheSavedMember() throws Exception {
        guide();
        login();
        int member = ACache.memberId;
        // dropStarted clears the intents queued by the guide and login, so the splash's own intent
        // is read next.
        dropStarted();
        ACache.memberId = -1; // a new process: only what was saved remains
        assertEquals(HomePageActivity.class.getName(), splash().getComponent().getClassName());
        assertEquals(member, ACache.memberId);
        // After the splash's home intent, no other start is queued.
        assertNull("nothing more over home", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void olderVersionAsksToUpdateAndGoesOnEitherWay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.9";
        // the user denies the storage permission: no offer, the start goes on
        Activity splash = launch(AutoSkipActivity.class, null);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Both results are denied, so no update offer is shown and the start goes on to the guide.
        splash.onRequestPermissionsResult(12, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals(GuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        // the user allows it, taps update, and comes back from the browser
        grant(asked);
        // A fresh splash is built with the permission now granted, and settle lets its update
        // dialog appear.
        ActivityController<AutoSkipActivity> again = Robolectric.buildActivity(AutoSkipActivity.class).setup();
        settle();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent browser = nextStarted(again.get());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/files/airport-1.0.0.apk"));
        // Pausing, stopping and restarting the splash stands in for leaving to the browser and
        // coming back. The splash must then go on to the guide.
        again.pause().stop().restart().start().resume();
        settle();
        assertEquals(GuideActivity.class.getName(), nextStarted(again.get()).getComponent().getClassName());
    }
}
