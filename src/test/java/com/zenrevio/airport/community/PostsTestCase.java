package com.zenrevio.airport.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Steps the post tests share: the home tabs, tapping shown texts, dialogs, photos. */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class PostsTestCase extends AppTestCase {

    /** The home screen switched to a bottom tab; returns the tab's fragment. */
    protected <F extends Fragment> F homeTab(int tabId, Class<F> cls) {
        HomePageActivity home = launch(HomePageActivity.class, null);
        home.findViewById(tabId).performClick();
        settle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    protected static TextView find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a shown text as a user does: its list row or the nearest view that takes clicks. */
    protected void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" in " + visibleTexts(root), view);
        while (!(view.getParent() instanceof AdapterView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
    }

    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps a view of the screen, then follows the activity it starts. */
    protected Activity open(Activity from, View view) throws Exception {
        view.performClick();
        settle();
        Intent next = nextStarted(from);
        assertNotNull("nothing started", next);
        return follow(next);
    }

    /** What the screen asked to start for a result; the caller answers it with answer(). */
    protected static Intent startedForResult(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", started);
        return started.intent;
    }

    protected void answer(Activity from, Intent started, int resultCode, Intent data) {
        shadowOf(from).receiveResult(started, resultCode, data);
        settle();
    }

    /** Types into the comment dialog and sends. */
    protected void comment(String text) {
        View dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.tv_send).performClick();
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the add-photo tile of a post form and picks the menu entry; the user allows the permissions. */
    protected void addPhoto(Activity form, View tiles, int entry) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewGroup) tiles).getChildAt(0).findViewById(R.id.imageview_add_item_image).performClick();
        settle();
        tap(dialog(), form.getString(entry));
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

    /** The server hands out, at the post's first image address, the picture that was uploaded. */
    protected static void assertServed(String imgs, File file) throws Exception {
        assertEquals("one image: " + imgs, 1, imgs.split(",").length);
        try (InputStream in = new URL(imgs).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(View root, int listId) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter()).getData();
    }
}
