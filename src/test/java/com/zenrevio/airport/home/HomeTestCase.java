package com.zenrevio.airport.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.activity.home.airport.AirportChooseActivity;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps that the home-area tests share: opening screens, tapping shown texts, picking airports. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class HomeTestCase extends AppTestCase {
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** A new process: no location and no signed-in member kept from an earlier test. */
    @Before
    public void freshProcess() {
        ACache.amapLocation = null;
        SystemPrefs.rest();
    }

    @Override
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** Brings a screen back to the front once the one over it has closed. */
    protected void resume(Activity activity) {
        controllers.get(activity).pause().resume();
        settle();
    }

    protected static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** Taps a view and opens the activity that the tap asked for. */
    protected Activity open(Activity from, View view) throws Exception {
        view.performClick();
        settle();
        Intent next = nextStarted(from);
        assertNotNull("nothing started", next);
        return follow(next);
    }

    protected Activity open(Activity from, int viewId) throws Exception {
        return open(from, from.findViewById(viewId));
    }

    /** Taps a shown text and opens the activity that the tap asked for. */
    protected Activity open(Activity from, String text) throws Exception {
        tap(from, text);
        Intent next = nextStarted(from);
        assertNotNull("nothing started", next);
        return follow(next);
    }

    /** Fails unless the screen shows every one of the texts. */
    protected static void assertShows(Activity activity, String... expected) {
        List<String> shown = texts(activity);
        assertTrue(activity.getClass().getSimpleName() + " shows " + shown, shown.containsAll(Arrays.asList(expected)));
    }

    /** The shown view whose text is exactly text, in root, or null. */
    protected static TextView find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        assertNotNull("not shown", view);
        while (!(view.getParent() instanceof AdapterView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the text as a user does: the row of a list holding it, or the nearest clickable view. */
    protected void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        view = clickable(view);
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps a shown text and returns the toast that answers it. */
    protected String toast(Activity activity, int text) {
        tap(activity, activity.getString(text));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a text in the newest showing dialog that holds it. */
    protected void tapDialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View window = dialogs.get(i).getWindow().getDecorView();
            if (dialogs.get(i).isShowing() && find(window, text) != null) {
                tap(window, text);
                return;
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    /** The row of a RecyclerView that shows text. */
    protected static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    protected void returnResult(Activity from, Activity child) {
        assertTrue("still open", child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Taps viewId, which opens the airport picker for a result, searches key and taps the airport. */
    protected void pickAirport(Activity from, int viewId, String key, String airport) throws Exception {
        Activity choose = open(from, viewId);
        assertEquals(AirportChooseActivity.class, choose.getClass());
        type(choose, R.id.et_search, key);
        settle();
        tap(choose, airport);
        returnResult(from, choose);
    }

    /** Taps an add-picture tile and picks a picture from the album, as a user who allows the permissions. */
    protected void albumPhoto(Activity form, View addTile) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(form.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        addTile.performClick();
        settle();
        tapDialog(form.getString(R.string.choose_photos));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        settle();
    }

    /** Chooses the airport of the home screen: a city on the right, then one of its airports. */
    protected void choose(String city, String airport) {
        Activity choose = launch(AirportChooseActivity.class, null);
        tap(choose, city);
        tap(choose, airport);
        assertTrue(choose.isFinishing());
    }

    /** The seed member, located at Hongqiao, opens the travel mates from home. */
    protected Activity trips() throws Exception {
        login();
        return open(locatedHome(121.336, 31.198), R.id.rl_home_xty);
    }

    /** Opens home with the location permission granted, as a user who allows it, and a fix at the given place. */
    protected Activity locatedHome(double longitude, double latitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        return launch(HomePageActivity.class, null);
    }
}
