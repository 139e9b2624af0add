/*
 * Drives the block and report screens reached from a trip row's popup in the travel-mates list.
 * The popup helper taps the row's close icon, taps an entry's label in the popup that opens, and
 * follows the activity the list starts, so each test begins on that screen. Both tests first
 * submit with no reason tapped and expect the choose-type message with the screen still open. They
 * then tap a reason and expect the submit to finish the screen.
 */
package com.zenrevio.airport.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Block and report a trip from the travel mates' list; each needs a reason. */
@Config(qualifiers = "w360dp-h1600dp")
public class ReportShieldTest extends AppTestCase {

    /** Opens the popup of a trip's row and the screen behind one of its entries. */
    private Activity popup(Activity list, String trip, int entry) throws Exception {
        // The row is looked up by its shown title, so the TripsTest constants passed in must match
        // a title the list shows.
        click(row(list, trip).findViewById(R.id.iv_close));
        tap(popup(), list.getString(entry));
        // follow turns the intent the list just started into a running activity, which becomes the
        // screen the test drives.
        return follow(nextStarted(list));
    }

    @Test
    public void blockedTripLeavesTheList() throws Exception {
        Activity list = trips();
        Activity shield = popup(list, TripsTest.SHA_BJS, R.string.shield);
        assertEquals(shield.getString(R.string.please_choose_type), toast(shield, R.string.home_submit));
        assertFalse(shield.isFinishing());
        tap(shield, "Not interested");
        tap(shield, shield.getString(R.string.home_submit));
        assertTrue(shield.isFinishing());

        // The list is resumed as when the user comes back to it; the blocked title must be gone
        // while the other trip stays.
        resume(list);
        assertFalse(texts(list).contains(TripsTest.SHA_BJS));
        assertShows(list, TripsTest.PEK_LON);
    }

    @Test
    public void reportIsSentWithAReason() throws Exception {
        Activity report = popup(trips(), TripsTest.PEK_LON, R.string.report);
        assertShows(report, "Spam", "Vulgar content", "Fraud", "Other");
        type(report, R.id.tv_content, "Sells fake tickets");
        assertEquals(report.getString(R.string.please_choose_type), toast(report, R.string.home_submit));
        assertFalse(report.isFinishing());
        tap(report, "Fraud");
        ViewGroup pictures = report.findViewById(R.id.flowlayout);
        // Child 0 of the picture layout holds the add image; after one album photo the layout
        // holds two children.
        albumPhoto(report, pictures.getChildAt(0).findViewById(R.id.imageview_add_item_image));
        assertEquals(2, pictures.getChildCount());
        tap(report, report.getString(R.string.home_submit));
        assertTrue(report.isFinishing());
    }
}
