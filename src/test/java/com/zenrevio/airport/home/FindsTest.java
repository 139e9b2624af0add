/*
 * Robolectric tests of "my finds" and the form that adds a find. A guest is sent to log in. A
 * logged-in user sees their finds with review status, fills the form and submits it; the test then
 * checks the row the server stored and the list after resuming. Helpers open the form from the
 * title bar, pick dialog entries and take the place from the map screen after a location fix. A
 * last test walks the form's checks in the order they are reported and shows nothing is added.
 */
package com.zenrevio.airport.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.activity.home.MapViewActivity;
import com.zenrevio.airport.activity.login.AirprotFirstActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** "My finds" and adding a find at the chosen airport. */
@Config(qualifiers = "w360dp-h1600dp")
public class FindsTest extends AppTestCase {

    private Activity myFinds() throws Exception {
        // Logs in, then opens the finds list through the home screen's "Discover" entry.
        login();
        return open(launch(HomePageActivity.class, null), "Discover");
    }

    /** From "my finds", the title bar's add image opens the form. */
    private Activity addForm(Activity finds) throws Exception {
        // The title bar's third child holds the right-hand views, and their second is the add
        // image; these indexes fail if the title bar's layout changes.
        ViewGroup right = (ViewGroup) ((ViewGroup) finds.findViewById(R.id.titlebar_rest_room_found)).getChildAt(2);
        return open(finds, right.getChildAt(1));
    }

    private void pick(Activity form, int layoutId, String item) {
        click(form.findViewById(layoutId));
        tapDialog(item);
    }

    /** With a location fix at the place, taps the form's location row, confirms the map screen at the fix and returns the place shown on the form. */
    private String mapPlace(Activity form, double longitude, double latitude) throws Exception {
        // Storage permission is granted first, then the fix is set so the map screen opens at it.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        locate(longitude, latitude);
        click(form, R.id.linearlayout_add_found_locate);
        Activity map = follow(startedForResult(form), MapViewActivity.class);
        tap(map, map.getString(R.string.confirm));
        // The map's confirmed place is returned to the form, which writes it into the location
        // text.
        returnResult(form, map);
        return text(form, R.id.textview_add_found_locate);
    }

    @Test
    public void guestIsAskedToLogIn() {
        Activity home = launch(HomePageActivity.class, null);
        tap(home, "Discover");
        // For a guest "Discover" shows a login dialog, whose login entry must start
        // AirprotFirstActivity.
        tapDialog(home.getString(R.string.login));
        assertEquals(AirprotFirstActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void addedFindShowsInMyFinds() throws Exception {
        Activity finds = myFinds();
        // Entries the list shows before any action, with status, reward and review note.
        assertShows(finds, "T2安检口旁母婴室", "Baby care room", "审核通过", "+50飞豆", "信息准确，已采纳");
        Activity form = addForm(finds);
        // The form starts at the default airport, Hongqiao.
        assertShows(form, "Hongqiao International Airport");
        pickAirport(form, R.id.linearlayout_add_found_airport, "PEK", "PEK Capital International Airport");
        type(form, R.id.edittext_add_found_name, "Prayer room");
        type(form, R.id.edittext_add_found_telenum, "021-5555");
        pick(form, R.id.linearlayout_add_found_type, "Rest area");
        pick(form, R.id.linearlayout_add_found_airport_building, "T3");
        albumPhoto(form, form.findViewById(R.id.flowlayout_add_found_frontimage_container).findViewById(R.id.imageview_add_item_image));
        type(form, R.id.edittext_add_found_desc, "Quiet, by gate 5");
        type(form, R.id.edittext_add_found_detail_locate, "Departures, gate 5");
        // The place text is latitude then longitude, comma-separated, although mapPlace takes
        // longitude first: a fix at (116.603, 40.080) reads "40.08,116.603".
        String[] place = mapPlace(form, 116.603, 40.080).split(",");
        assertEquals("the map's centre", 40.080, Double.parseDouble(place[0]), 1e-5);
        assertEquals(116.603, Double.parseDouble(place[1]), 1e-5);
        // toast(form, R.string.home_submit) taps submit and returns the toast it causes.
        assertEquals(form.getString(R.string.add_successfu), toast(form, R.string.home_submit));
        assertTrue(form.isFinishing());
        // get() throws if the server stored no find with this name.
        JsonObject sent = server.rows("footmarks").filter(f -> "Prayer room".equals(f.get("name").getAsString())).findFirst().get();
        assertTrue("the map's place is sent", sent.has("latitude"));
        assertEquals(40.080, sent.get("latitude").getAsDouble(), 1e-5);
        assertEquals(116.603, sent.get("longitude").getAsDouble(), 1e-5);

        resume(finds);
        View added = row(finds, "Prayer room");
        // After resuming, the new find must be the list's first row, index 0.
        assertEquals(0, ((ViewGroup) added.getParent()).indexOfChild(added));
        // A new find shows the pending status and its thank-you note instead of a review result.
        assertShows(finds, "Prayer room", "Rest area", "Quiet, by gate 5", "待审核", "感谢您的反馈，我们将很快进行审核！");
    }

    @Test
    public void formNamesTheFirstEmptyFieldAndSendsNothing() throws Exception {
        Activity finds = myFinds();
        Activity form = addForm(finds);
        // Each submit reports the first empty field in the order name, phone, type, terminal,
        // front photo.
        assertEquals(form.getString(R.string.name_cant_be_null), toast(form, R.string.home_submit));
        type(form, R.id.edittext_add_found_name, "Prayer room");
        assertEquals(form.getString(R.string.tel_cant_be_null), toast(form, R.string.home_submit));
        type(form, R.id.edittext_add_found_telenum, "021-5555");
        assertEquals(form.getString(R.string.type_cant_be_null), toast(form, R.string.home_submit));
        pick(form, R.id.linearlayout_add_found_type, "Rest area");
        assertEquals(form.getString(R.string.terminal_cant_be_null), toast(form, R.string.home_submit));
        pick(form, R.id.linearlayout_add_found_airport_building, "T1");
        pickAirport(form, R.id.linearlayout_add_found_airport, "PEK", "PEK Capital International Airport");
        // Changing the airport clears the chosen terminal, since terminals belong to one airport.
        assertEquals("another airport's terminal is chosen again", form.getString(R.string.terminal_cant_be_null), toast(form, R.string.home_submit));
        pick(form, R.id.linearlayout_add_found_airport_building, "T3");
        assertEquals(form.getString(R.string.front_pic_cant_be_null), toast(form, R.string.home_submit));
        // With the photo missing the form stays open.
        assertFalse(form.isFinishing());

        resume(finds);
        // After resuming, the list still lacks the name, so no invalid submit added a find.
        assertFalse(texts(finds).contains("Prayer room"));
    }
}
