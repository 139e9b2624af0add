/*
 * Walks the app from the manifest's launch intent through at most six screens, printing each one's
 * texts and saving a picture, until HomePageActivity opens. When the guide screen starts nothing
 * by itself, the test pages to the last guide page and taps its start button. The test fails if
 * home is never reached.
 */
package com.zenrevio.airport;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zenrevio.airport.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: from the manifest's launcher activity to the home screen, printing and picturing each screen. */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        // The six-step cap turns a loop between screens into a failure; a null intent ends the
        // walk when a screen starts nothing.
        for (int step = 1; intent != null && step <= 6; step++) {
            Activity activity = follow(intent);
            String name = activity.getClass().getSimpleName();
            System.out.println("screen " + step + ": " + activity.getClass().getName()
                    + "\n  texts: " + texts(activity)
                    + "\n  picture: " + snap(activity, step + "-" + name));
            if (name.equals("HomePageActivity")) {
                return;
            }
            // Picks up what the screen started while it launched and settled, for example a splash
            // screen forwarding after a delay.
            intent = nextStarted(activity);
            if (intent == null && activity instanceof GuideActivity) {
                // as a user does: swipe to the last guide page, then tap its start button
                ViewPager pager = activity.findViewById(R.id.vpager_one);
                // Jumps directly to the last index: with 3 pages, index 2.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                settle();
                System.out.println("  last page: " + texts(activity)
                        + "\n  picture: " + snap(activity, step + "-" + name + "-last"));
                activity.findViewById(R.id.tv_start).performClick();
                settle();
                intent = nextStarted(activity);
            }
        }
        // Reached after six screens without home, or when a screen starts nothing further.
        throw new AssertionError("the home screen was not reached");
    }
}
