package com.zenrevio.airport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.activity.home.airport.AirportChooseActivity;
import com.zenrevio.airport.activity.login.LoginActivity;
import com.zenrevio.airport.system.ServerIPConfig;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Runs the app under Robolectric against stubs/server, started in the same JVM; the steps the tests share, as a user takes them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {
    protected StubServer server;
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Starts each test as a fresh process would: the app's and its libraries' static state left by earlier tests is cleared. */
    @Before
    public void freshStart() throws Exception {
        ACache.memberId = -1;
        ACache.amapLocation = null;
        SystemPrefs.rest();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        startServer();
    }

    protected void startServer() {
        server = StubServer.start();
        ServerIPConfig.setServerBaseAddress(server.baseUrl());
    }

    @After
    public void stopServer() {
        // runs what is still queued, e.g. ButterKnife's re-enabling of taps, so it is not lost for the next test
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Logs in through the app's own login screen, as after a new start; the seed member 13800138000 has password 123456. */
    protected void login(String account, String password) {
        ACache.memberId = -1;
        Activity activity = launch(LoginActivity.class, null);
        type(activity, R.id.et_account, account);
        type(activity, R.id.et_pwd, password);
        click(activity, R.id.btn_login);
        assertTrue("login failed", ACache.memberId > 0);
    }

    protected void login() {
        login("13800138000", "123456");
    }

    /** Lets the main looper, its delayed messages and the server's replies run. */
    protected void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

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

    /** The next activity that the app asked to start, from the activity or the application. */
    protected Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Forgets what was started so far: the next started activity is then the answer to what follows. */
    protected static void dropStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    @SuppressWarnings("unchecked")
    protected Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** Opens the activity that was asked for, which must be of the expected class unless that is null. */
    protected Activity follow(Intent intent, Class<?> expected) throws Exception {
        assertNotNull("nothing started", intent);
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return follow(intent);
    }

    /** Taps a view and returns what the tap started, or null. */
    protected Intent started(Activity from, View view) {
        dropStarted();
        click(view);
        return nextStarted(from);
    }

    /** Taps a view and opens the activity that the tap started. */
    protected Activity open(Activity from, View view, Class<?> expected) throws Exception {
        return follow(started(from, view), expected);
    }

    protected Activity open(Activity from, View view) throws Exception {
        return open(from, view, null);
    }

    protected Activity open(Activity from, int viewId) throws Exception {
        return open(from, from.findViewById(viewId));
    }

    /** Taps a shown text and opens the activity that the tap started. */
    protected Activity open(Activity from, String text) throws Exception {
        return open(from, target(root(from), text));
    }

    /** What the screen asked to start for a result; answer() hands the result back. */
    protected static Intent startedForResult(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", started);
        return started.intent;
    }

    protected void answer(Activity from, Intent started, int resultCode, Intent data) {
        shadowOf(from).receiveResult(started, resultCode, data);
        settle();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    protected void returnResult(Activity from, Activity child) {
        assertTrue("still open", child.isFinishing());
        answer(from, child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The home screen with one of its bottom tabs shown. */
    protected HomePageActivity homeTab(int tabId) {
        HomePageActivity home = launch(HomePageActivity.class, null);
        click(home, tabId);
        return home;
    }

    protected static <F extends Fragment> F fragment(Activity activity, Class<F> cls) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Grants the location permission, as a user who allows it, and puts a fix at the given place. */
    protected static void locate(double longitude, double latitude) {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** Opens home with a fix at the given place. */
    protected Activity locatedHome(double longitude, double latitude) {
        locate(longitude, latitude);
        return launch(HomePageActivity.class, null);
    }

    /** The seed member, located at Hongqiao, opens the travel mates from home. */
    protected Activity trips() throws Exception {
        login();
        return open(locatedHome(121.336, 31.198), R.id.rl_home_xty);
    }

    /** Taps viewId, which opens the airport picker for a result, searches key and taps the airport. */
    protected void pickAirport(Activity from, int viewId, String key, String airport) throws Exception {
        Activity choose = open(from, from.findViewById(viewId), AirportChooseActivity.class);
        type(choose, R.id.et_search, key);
        settle();
        tap(choose, airport);
        returnResult(from, choose);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static List<String> texts(Activity activity) {
        return visibleTexts(root(activity));
    }

    /** Fails unless the screen shows every one of the texts. */
    protected static void assertShows(Activity activity, String... expected) {
        List<String> shown = texts(activity);
        assertTrue(activity.getClass().getSimpleName() + " shows " + shown, shown.containsAll(Arrays.asList(expected)));
    }

    /** The shown view that shows exactly the text, or null; a typed text counts only when an EditText is asked for. */
    protected static TextView find(View root, String text) {
        return find(root, TextView.class, text);
    }

    /** The first shown view of the class, or null. */
    protected static <T extends View> T find(View root, Class<T> cls) {
        return find(root, cls, null);
    }

    private static <T extends View> T find(View view, Class<T> cls, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (cls.isInstance(view) && (text == null || (view instanceof EditText) == (cls == EditText.class) && text.contentEquals(((TextView) view).getText()))) {
            return cls.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View shown(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" in " + visibleTexts(root), view);
        return view;
    }

    /** The view that a finger on the shown text reaches: its list row, or the nearest view that takes clicks. */
    private static View target(View root, String text) {
        View view = shown(root, text);
        while (!(view.getParent() instanceof AdapterView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps a view as a user does (a row of a list view through the list), then lets what it set going run. */
    protected void click(View view) {
        assertNotNull("no view", view);
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
    }

    protected void click(Activity activity, int viewId) {
        click(activity.findViewById(viewId));
    }

    /** Taps the shown text. */
    protected void tap(View root, String text) {
        click(target(root, text));
    }

    protected void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    /** The list row (a child of the nearest RecyclerView or list view) that shows the text. */
    protected static View row(View root, String text) {
        View view = shown(root, text);
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected static View row(Activity activity, String text) {
        return row(root(activity), text);
    }

    /** The items of a BaseQuickAdapter list. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(View list) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /** The goods line of a cart that shows the name. */
    protected static View line(View root, String name) {
        View view = shown(root, name);
        while (view.findViewById(R.id.cb_commodity) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(root(activity), id);
    }

    protected static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a shown text and returns the toast that answers it. */
    protected String toast(Activity activity, int text) {
        tap(activity, activity.getString(text));
        return toast();
    }

    /** The newest dialog's window. */
    protected static View dialog() {
        return root(ShadowDialog.getLatestDialog());
    }

    /** The newest showing dialog that shows the text; loading tips may show beside it. */
    protected static Dialog dialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && find(root(dialogs.get(i)), text) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    protected void tapDialog(String text) {
        tap(root(dialog(text)), text);
    }

    /** Fails unless the login prompt shows; the user then closes it. */
    protected static void assertAskedToLogIn() {
        dialog(string(R.string.login_hint)).dismiss();
    }

    /** The content of the popup window that shows. */
    protected static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup shows", popup != null && popup.isShowing());
        return popup.getContentView();
    }

    /** Grants the permissions, as a user who taps "allow". */
    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Types into the comment dialog and sends. */
    protected void comment(String text) {
        View dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        click(dialog.findViewById(R.id.tv_send));
    }

    /** Taps an add-picture tile and picks the entry of its menu; the user allows the permissions. */
    protected void addPhoto(View tile, int entry) {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(tile);
        tapDialog(string(entry));
    }

    /** Taps an add-picture tile and picks a picture from the album; returns the picture. */
    protected File albumPhoto(Activity form, View tile) throws Exception {
        File photo = picture(new File(form.getCacheDir(), "select_1.png"));
        addPhoto(tile, R.string.choose_photos);
        Intent picker = startedForResult(form);
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        answer(form, picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT, new ArrayList<>(List.of(photo.getPath()))));
        return photo;
    }

    /** A small real picture at file, as the camera or the picker leaves one. */
    protected static File picture(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The server hands out, at the post's only image address, the picture that was uploaded. */
    protected static void assertServed(String imgs, File file) throws Exception {
        assertEquals("one image: " + imgs, 1, imgs.split(",").length);
        try (InputStream in = new URL(imgs).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Saves a picture of the activity's window under target/screens/. */
    protected static File snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
