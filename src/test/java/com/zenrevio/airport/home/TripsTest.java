/*
 * Covers the travel-mates screens: publishing a trip, the form's checks, the location requirement,
 * the filter, and commenting on a trip. Most tests start from trips(), open a child screen, act on
 * it, then resume the list and read its shown texts. The date helper drives the platform date
 * picker opened from the form's start-time field. The title constants name trips the list shows on
 * opening, and ReportShieldTest uses them too.
 */
package com.zenrevio.airport.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.home.HomePageActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Travel mates. Publish a trip, filter the trips, open one and comment on it. */
@Config(qualifiers = "w360dp-h1600dp")
public class TripsTest extends AppTestCase {
    /**
     * Package-private so ReportShieldTest can find the same rows by title; all three are expected
     * in the unfiltered list.
     */
    static final String SHA_BJS = "周五下午虹桥飞北京，求同行", PEK_LON = "Looking for a buddy to London", OWN = "MU5101 同航班约拼车去市区";

    /**
     * The DatePickerDialog month is zero-based, so date(add, 2031, 0, 15) confirms 15 January
     * 2031, which the list later shows as 2031-01-15.
     */
    private void date(Activity activity, int year, int month, int day) {
        activity.findViewById(R.id.tc_startTime).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void publishedTripShowsInTheList() throws Exception {
        Activity list = trips();
        Activity add = open(list, R.id.add);
        type(add, R.id.et_title, "Hongqiao to Heathrow, anyone?");
        pickAirport(add, R.id.tv_fromAirportInfo, "SHA", "SHA Hongqiao International Airport");
        pickAirport(add, R.id.tv_toAirportInfo, "LHR", "LHR Heathrow Airport");
        date(add, 2031, 0, 15);
        type(add, R.id.desc, "Let us share a taxi");
        type(add, R.id.et_flightnumber, "MU551");
        assertEquals(add.getString(R.string.add_successfu), toast(add, R.string.publish));
        assertTrue(add.isFinishing());

        resume(list);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Hongqiao to Heathrow, anyone?"));
        // The airports were picked as "SHA Hongqiao International Airport" and "LHR Heathrow
        // Airport", yet the row shows the names without their codes, joined by "-->".
        assertTrue(shown.contains("Hongqiao International Airport-->Heathrow Airport"));
        assertTrue(shown.contains(add.getString(R.string.go_time) + "：2031-01-15"));
    }

    @Test
    public void tripFormNamesTheFirstEmptyFieldAndSendsNothing() throws Exception {
        Activity list = trips();
        Activity add = open(list, R.id.add);
        // Each publish names the first field still empty, in this order: title, start airport,
        // arrival airport, date, content, flight number. Filling one field moves the message on to
        // the next.
        assertEquals(add.getString(R.string.title_cannot_be_empty), toast(add, R.string.publish));
        type(add, R.id.et_title, "Anyone?");
        assertEquals(add.getString(R.string.start_airport_cannot_be_empty), toast(add, R.string.publish));
        pickAirport(add, R.id.tv_fromAirportInfo, "SHA", "SHA Hongqiao International Airport");
        assertEquals(add.getString(R.string.arrive_at_airport_cannot_be_empty), toast(add, R.string.publish));
        pickAirport(add, R.id.tv_toAirportInfo, "PEK", "PEK Capital International Airport");
        assertEquals(add.getString(R.string.start_date_cannot_be_empty), toast(add, R.string.publish));
        date(add, 2031, 0, 15);
        assertEquals(add.getString(R.string.content_cannot_be_empty), toast(add, R.string.publish));
        type(add, R.id.desc, "Dinner?");
        assertEquals(add.getString(R.string.flight_cannot_be_empty), toast(add, R.string.publish));
        assertFalse(add.isFinishing());

        resume(list);
        assertFalse(texts(list).contains("Anyone?"));
    }

    @Test
    public void tripsNeedALocation() throws Exception {
        // This reaches the list straight from the home screen rather than through trips(), and
        // expects the no-position toast instead of trips.
        Activity list = open(launch(HomePageActivity.class, null), R.id.rl_home_xty);
        assertEquals(list.getString(R.string.no_postion), toast());
    }

    @Test
    public void filterKeepsTheMatchingTrips() throws Exception {
        Activity list = trips();
        Activity select = open(list, R.id.iv_select);
        tap(select, select.getString(R.string.confirm));
        // returnResult hands the filter screen's result back to the list, and the resume lets the
        // list show the outcome.
        returnResult(list, select);
        resume(list);
        List<String> shown = texts(list);
        assertTrue("no filter keeps all: " + shown, shown.containsAll(List.of(SHA_BJS, PEK_LON, OWN)));
        // Each of the three shared tags must show on the SHA_BJS row and must not show on the
        // PEK_LON row.
        for (int tag : new int[]{R.string.same_flight, R.string.same_airport, R.string.same_to}) {
            assertNotNull("the member's own trip shares it", find(row(list, SHA_BJS), list.getString(tag)));
            assertNull(find(row(list, PEK_LON), list.getString(tag)));
        }

        select = open(list, R.id.iv_select);
        // With departure set to PEK, only PEK_LON stays. SHA_BJS and OWN drop out, though both
        // showed with no filter.
        pickAirport(select, R.id.tv_fromAirportInfo, "PEK", "PEK Capital International Airport");
        tap(select, select.getString(R.string.confirm));
        returnResult(list, select);
        resume(list);
        shown = texts(list);
        assertTrue(shown.contains(PEK_LON));
        assertFalse(shown.contains(SHA_BJS));
        assertFalse(shown.contains(OWN));
    }

    @Test
    public void commentAndReplyOnATrip() throws Exception {
        Activity list = trips();
        Activity detail = open(list, SHA_BJS);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("Hongqiao International Airport-->Capital International Airport"));
        assertTrue(shown.contains("我也是这班，一起吃个饭？"));

        assertEquals(detail.getString(R.string.comment_cannot_be_empty), toast(detail, R.string.home_send));
        type(detail, R.id.et_content, "See you at the gate");
        assertEquals(detail.getString(R.string.comment_success), toast(detail, R.string.home_send));
        assertTrue(texts(detail).contains("See you at the gate"));

        // Tapping the posted comment opens a dialog whose reply option turns the next send into a
        // reply to that comment.
        tap(detail, "See you at the gate");
        tapDialog(detail.getString(R.string.reply));
        type(detail, R.id.et_content, "Gate 12");
        assertEquals(detail.getString(R.string.reply_success), toast(detail, R.string.home_send));
        assertNotNull("the reply sits under its comment", find(row(detail, "See you at the gate"), "Gate 12"));
    }
}
