package com.zenrevio.airport.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrevio.airport.AppTestCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Steps the cart, order and wallet tests share: reading, tapping and typing what a screen shows. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class ShopTestCase extends AppTestCase {

    protected static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    protected static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown view whose text is exactly text, in root. */
    protected static View find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a child of the nearest RecyclerView) that shows text. */
    protected static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** Taps the text as a user does: on the nearest view that takes clicks. */
    protected void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown in " + visibleTexts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected void tapDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and opens the activity that the tap asked for. */
    protected Activity open(Activity from, View view, Class<? extends Activity> expected) throws Exception {
        click(view);
        Intent next = nextStarted(from);
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return follow(next);
    }

    /** Hands the finished child's result back to the activity that started it for a result. */
    protected void returnResult(Activity from, Intent started, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }
}
