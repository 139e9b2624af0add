/*
 * Robolectric tests of the purchasing tab and its screens: publishing a post with the form,
 * liking, commenting and replying on a detail, filtering the list by class and by country, the
 * detail's rules for a guest and for the poster, the form's checks and price rounding, and
 * editing. fill() enters the fields that every form test shares, including a place returned as
 * though the map screen answered. It leaves goods type and class to each test, since those choices
 * differ. Later checks relaunch screens from saved intents or ids, so what they see is loaded
 * again rather than the views just changed.
 */
package com.zenrevio.airport.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.BusinessAddActivity;
import com.zenrevio.airport.activity.business.BusinessClassificationActivity;
import com.zenrevio.airport.activity.business.BusinessDetailActivity;
import com.zenrevio.airport.activity.fragment.IncidentallyFragment;
import com.zenrevio.airport.activity.home.MapViewActivity;
import com.zenrevio.airport.activity.me.IncidentallyActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.MapAddressBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyBean;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** Purchasing posts: publish with a photo, the list and "my posts", the detail, the filters, editing. */
@Config(qualifiers = "w360dp-h2400dp")
public class PurchasingTest extends AppTestCase {
    /**
     * Posts the list shows before any test acts: JAPAN_POST is under the Japan country and belongs
     * to another account, and UK_POST is under the Scarves class.
     */
    private static final String JAPAN_POST = "东京药妆店现货，每周回国一次", UK_POST = "伦敦专柜购买，可提供小票";

    private IncidentallyFragment list() {
        // Selects the purchasing tab on the home screen and returns its IncidentallyFragment.
        return fragment(homeTab(R.id.linearlayout_home_page_incidentally), IncidentallyFragment.class);
    }

    private void choose(Activity form, int rowId, String entry) {
        // Taps a form row, which opens a dialog of entries, then taps the entry with the given
        // text.
        click(form.findViewById(rowId));
        tapDialog(entry);
    }

    /** Fills the form but for the goods type and class; the place comes back from the map screen. */
    private void fill(Activity form, String intro) {
        type(form, R.id.et_title, "Swiss chocolate");
        type(form, R.id.et_desc, intro);
        // A price with one decimal, which passes the rounding check in formRules unchanged.
        type(form, R.id.et_price, "25.5");
        type(form, R.id.et_ysprice, "6");
        type(form, R.id.et_count, "4");
        // The purchasing country is chosen here, so every filled form reports "Japan".
        choose(form, R.id.linearlayout_business_shgj, "Japan");
        // performClick on the location row must start MapViewActivity for a result; the place is
        // supplied below, so no map is driven.
        form.findViewById(R.id.tv_location).performClick();
        Intent map = startedForResult(form);
        assertEquals(MapViewActivity.class.getName(), map.getComponent().getClassName());
        // The place the map screen would send back, built field by field with coordinates at the
        // Shanghai airport.
        MapAddressBean place = new MapAddressBean();
        place.setCountry("中国");
        place.setProvince("上海市");
        place.setCity("上海市");
        place.setDistrict("长宁区");
        place.setStreet("虹桥国际机场T2");
        place.setLon(121.336);
        place.setLat(31.198);
        // The form takes the place from the "location" extra of a result with code 1.
        answer(form, map, 1, new Intent().putExtra("location", place));
    }

    @Test
    public void publishWithPhotoThenFindItInListAndMyPosts() throws Exception {
        login();
        IncidentallyFragment tab = list();
        Activity form = open(tab.getActivity(), tab.getView().findViewById(R.id.business_add));
        fill(form, "Bought at Zurich airport");
        choose(form, R.id.linearlayout_business_cplx, "Food");
        choose(form, R.id.linearlayout_business_cpfl, "Snacks");
        // Picks an album photo through the add tile of the front-image container; the file is kept
        // to compare with the stored images.
        File photo = albumPhoto(form, form.findViewById(R.id.flowlayout_add_found_frontimage_container).findViewById(R.id.imageview_add_item_image));
        // On this form business_add is the send button, the same id as the add button on the list.
        click(form.findViewById(R.id.business_add));
        assertEquals(form.getString(R.string.add_successfu), toast());
        assertTrue(form.isFinishing());

        View shown = list().getView();
        assertTrue(visibleTexts(shown).contains("Bought at Zurich airport"));
        // The new post is expected to be listed first, at index 0.
        IncidentallyBean post = (IncidentallyBean) rows(shown.findViewById(R.id.business_bsh_listview)).get(0);
        assertEquals("Japan", post.getPurchasingCountryName());
        // The post's stored image URLs must serve the chosen album photo.
        assertServed(post.getImgs(), photo);
        // IncidentallyActivity launched with no intent lists the user's own posts: the new one,
        // but not JAPAN_POST from the other account.
        List<String> mine = texts(launch(IncidentallyActivity.class, null));
        assertTrue(mine.contains("Bought at Zurich airport"));
        assertFalse(mine.contains(JAPAN_POST));
    }

    @Test
    public void openLikeCommentAndReply() throws Exception {
        login();
        IncidentallyFragment tab = list();
        tap(tab.getView(), UK_POST);
        // The intent is kept so the detail can be started again after the changes.
        Intent started = nextStarted(tab.getActivity());
        Activity detail = follow(started);
        CheckBox like = detail.findViewById(R.id.dianzan);
        // The expected count is read before the click: a label of "3" gives "4".
        String liked = Integer.parseInt(like.getText().toString()) + 1 + "";
        click(like);
        assertEquals(liked, like.getText().toString());

        // pinglun opens the comment input on this detail.
        click(detail.findViewById(R.id.pinglun));
        comment("Is it genuine?");
        assertEquals(detail.getString(R.string.comment_success), toast());
        // Tapping the comment just sent opens a dialog with a reply entry.
        tap(detail.findViewById(R.id.rv_comment), "Is it genuine?");
        tap(dialog(), detail.getString(R.string.reply));
        EditText input = dialog().findViewById(R.id.et_content);
        // The reply input's hint is the reply label, then ": ", then the commenter's name, which
        // shows whom the reply answers.
        assertEquals(detail.getString(R.string.reply) + ": 小航", input.getHint().toString());
        comment("Yes, with a receipt");

        // The detail is started again, so the like, comment and reply must come back from storage.
        Activity again = follow(started);
        like = again.findViewById(R.id.dianzan);
        assertTrue(like.isChecked());
        assertEquals(liked, like.getText().toString());
        assertNotNull(find(again.findViewById(R.id.rv_comment), "Is it genuine?"));
        // Replies are drawn inside ll_child beneath their comment, not as rows of their own in the
        // comment list.
        assertNotNull("the reply sits under the comment", find(again.findViewById(R.id.ll_child), "Yes, with a receipt"));
    }

    @Test
    public void filterByClassThenCountry() throws Exception {
        // No login: filtering is expected to work for a guest.
        IncidentallyFragment tab = list();
        View shown = tab.getView();
        assertTrue(visibleTexts(shown).containsAll(List.of(JAPAN_POST, UK_POST)));
        // business_cd starts the classification screen for a result, which the next line reads.
        shown.findViewById(R.id.business_cd).performClick();
        Intent started = startedForResult(tab.getActivity());
        assertEquals(BusinessClassificationActivity.class.getName(), started.getComponent().getClassName());
        Activity classes = follow(started);
        tap(classes, "Scarves");
        // Returning the chosen class to the list must reload it with only posts of Scarves.
        returnResult(tab.getActivity(), classes);
        List<String> texts = visibleTexts(shown);
        assertTrue(texts.contains(UK_POST));
        assertFalse(texts.contains(JAPAN_POST));

        // a finger on the country strip
        TextView japan = find(shown, "Japan");
        // The label's position in the window gives the point to touch; a label at (100, 500) that
        // is 80 by 40 is touched at (140, 520).
        int[] at = new int[2];
        japan.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // DOWN then UP with one shared time, sent through the activity's root view, so the strip's
        // own touch handling picks the country the way a finger would, not through a click
        // listener.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root(tab.getActivity()).dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + japan.getWidth() / 2f, at[1] + japan.getHeight() / 2f, 0));
        }
        // The list is reloaded for the country before its texts are read.
        settle();
        texts = visibleTexts(shown);
        assertTrue(texts.contains(JAPAN_POST));
        assertFalse("a country starts over without the class", texts.contains(UK_POST));
    }

    @Test
    public void detailRulesForGuestAndPoster() {
        // Post 5 with type 0 belongs to the account that login() uses, as the edit button shows
        // once logged in.
        Intent own = new Intent().putExtra("id", 5).putExtra("type", 0);
        Activity detail = launch(BusinessDetailActivity.class, own);
        CheckBox like = detail.findViewById(R.id.dianzan);
        // As a guest the like click is undone and the app asks to log in.
        click(like);
        assertFalse("a guest's like is undone", like.isChecked());
        assertAskedToLogIn();
        // Post 1 belongs to another user and already has a comment, which a guest tries to reply
        // to.
        Activity other = launch(BusinessDetailActivity.class, new Intent().putExtra("id", 1).putExtra("type", 0));
        tap(other.findViewById(R.id.rv_comment), "请问是正品吗？");
        tap(dialog(), other.getString(R.string.reply));
        assertAskedToLogIn();

        login();
        // The same post is launched again after login, so the poster's view is built fresh.
        detail = launch(BusinessDetailActivity.class, own);
        assertTrue("the poster gets edit and delete", detail.findViewById(R.id.tv_edit).isShown());
        // Besides showing edit, the poster's detail hides the bug view.
        assertFalse(detail.findViewById(R.id.bug).isShown());
        click(detail.findViewById(R.id.pinglun));
        // The comment button refuses a message on one's own post and says why in a toast.
        assertEquals(detail.getString(R.string.can_not_leave_a_message_to_yourself), toast());
    }

    @Test
    public void formRules() {
        Activity form = launch(BusinessAddActivity.class, null);
        // With an empty form the title is the first field reported.
        click(form.findViewById(R.id.business_add));
        assertEquals(form.getString(R.string.title_cannot_be_empty), toast());
        fill(form, "Rules");
        // Prices are rounded to two decimals: "12.345" becomes "12.35".
        type(form, R.id.et_price, "12.345");
        assertEquals("12.35", text(form, R.id.et_price));
        // Rounding can carry into the integer part: "12345678.999" becomes "12345679", with no
        // decimals left.
        type(form, R.id.et_price, "12345678.999");
        assertEquals("12345679", text(form, R.id.et_price));
        choose(form, R.id.linearlayout_business_cplx, "Beauty");
        choose(form, R.id.linearlayout_business_cpfl, "Skin care");
        // Changing the type after the class keeps Skin care, which does not belong to Fashion, so
        // sending must be refused.
        choose(form, R.id.linearlayout_business_cplx, "Fashion");
        click(form.findViewById(R.id.business_add));
        assertEquals("a class of another type", form.getString(R.string.sub_category_wrong), toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void editKeepsPhotosAndPurchasingCountry() throws Exception {
        login();
        IncidentallyFragment tab = list();
        // The edited post is expected to be the first row, so this bean is the state before the
        // edit.
        IncidentallyBean before = (IncidentallyBean) rows(tab.getView().findViewById(R.id.business_bsh_listview)).get(0);
        tap(tab.getView(), "虹桥机场现买现寄");
        Activity form = open(follow(nextStarted(tab.getActivity())), R.id.tv_edit);
        // The edit form shows the post's purchasing country, China, already chosen.
        assertEquals("China", text(form, R.id.tv_country));
        // The container holds the add tile plus one view per existing photo, so the count of 2
        // means the single photo was restored.
        assertEquals("the add tile and the post's photo", 2, ((ViewGroup) form.findViewById(R.id.flowlayout_add_found_frontimage_container)).getChildCount());
        type(form, R.id.et_title, "Shanghai toffee");
        click(form.findViewById(R.id.business_add));
        assertEquals(form.getString(R.string.add_successfu), toast());

        IncidentallyBean after = (IncidentallyBean) rows(list().getView().findViewById(R.id.business_bsh_listview)).get(0);
        assertEquals("Shanghai toffee", after.getTitle());
        // Saving without touching the photos must leave the image URLs as they were.
        assertEquals(before.getImgs(), after.getImgs());
    }
}
