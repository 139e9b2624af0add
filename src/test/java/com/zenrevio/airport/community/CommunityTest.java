/*
 * Robolectric tests that drive the community feed end to end: publishing, liking, favouriting and
 * commenting, editing and deleting, guest limits, type tabs and search. Each test reaches the feed
 * through the home screen's community tab, acts on views by id or by their text, and checks
 * toasts, finishing activities and the texts the screens show afterwards. The helpers open the
 * new-post form, take a camera photo for it, and open a post's detail while keeping its intent. A
 * test can then start that detail again and check that a change persisted. The three post texts
 * are rows the feed is expected to list before any test acts.
 */
package com.zenrevio.airport.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.fragment.CommunityFragment;
import com.zenrevio.airport.bean.SocialDynamicsBean;
import com.zenrevio.airport.utils.UpdatePortaraitUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** The community feed: publish with a photo, like, favourite and comment, edit and delete, empty text, type tabs, search. */
@Config(qualifiers = "w360dp-h2400dp")
public class CommunityTest extends AppTestCase {
    /**
     * Tests find, tap and search rows by these exact strings. MY_POST is the post that the account
     * behind login() may edit, HELI_POST is the one listed under the Travel tab, and LILY_POST
     * belongs to neither of them.
     */
    private static final String LILY_POST = "虹桥T2的航味面馆，葱油拌面值得一试", MY_POST = "候机时拍到的晚霞", HELI_POST = "第一次坐直升机看外滩，太震撼了";

    private CommunityFragment feed() {
        // Selects the community tab of the home screen and returns the CommunityFragment shown
        // there, so each call gives the feed as currently loaded.
        return fragment(homeTab(R.id.linearlayout_home_page_community), CommunityFragment.class);
    }

    /** Opens the new-post form from the feed's add button. */
    private Activity form(CommunityFragment feed) throws Exception {
        // The feed's add button starts the form, and open() hands back the activity it started, so
        // the form belongs to the same task as the feed.
        return open(feed.getActivity(), feed.getView().findViewById(R.id.business_add));
    }

    /** Takes a photo for the form: the camera leaves a real picture where the app asked it to. */
    private File takePhoto(Activity form) throws Exception {
        // Taps the add tile inside the images flow and chooses the take-photos entry from the
        // choice that follows, which must start the camera for a result.
        addPhoto(form.findViewById(R.id.flow_images).findViewById(R.id.imageview_add_item_image), R.string.take_photos);
        Intent camera = startedForResult(form);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The picture is written to the path held in UpdatePortaraitUtil before the result is
        // delivered, because the answer carries a null intent and the form can only read the image
        // from that path.
        File photo = picture(new File(UpdatePortaraitUtil.strImagePath, UpdatePortaraitUtil.strImageName));
        answer(form, camera, Activity.RESULT_OK, null);
        // The file is returned so callers can compare it with the image URLs the server later
        // lists for the post.
        return photo;
    }

    /** Opens a post of the feed in its detail screen; returns the intent, to open it again later. */
    private Intent openPost(CommunityFragment feed, String text) {
        tap(feed.getView(), text);
        // The detail is not launched here; the intent is returned so follow() can start a fresh
        // detail now and again later, re-reading the saved state.
        return nextStarted(feed.getActivity());
    }

    @Test
    public void publishWithPhotoThenSeeItInFeed() throws Exception {
        login();
        CommunityFragment feed = feed();
        Activity form = form(feed);
        type(form, R.id.et_desc, "Sunrise over the runway");
        File photo = takePhoto(form);
        click(form.findViewById(R.id.tv_send));
        // Both the success toast and the finishing form are needed to show that the send went
        // through rather than stopping at a check.
        assertEquals(form.getString(R.string.release_success), toast());
        assertTrue(form.isFinishing());

        // back on the feed the user pulls it down
        ((SwipeRefreshLayout.OnRefreshListener) feed.getChildFragmentManager().getFragments().get(0)).onRefresh();
        // The refresh's reply has to be applied before the texts and rows are read, or the new
        // post would not yet be listed.
        settle();
        View shown = feed.getView();
        assertTrue(visibleTexts(shown).contains("Sunrise over the runway"));
        List<SocialDynamicsBean> posts = rows(shown.findViewById(R.id.community_sub_tab_listview));
        // get() throws when no row has this content, so a post that is missing from the reloaded
        // list fails the test here.
        SocialDynamicsBean post = posts.stream().filter(p -> p.getContent().equals("Sunrise over the runway")).findFirst().get();
        // Checks that the image URLs stored with the post serve the photo that was taken.
        assertServed(post.getImgs(), photo);
    }

    @Test
    public void likeFavouriteAndComment() throws Exception {
        // Logs in with a second account, so the like, favourite and comment are made on someone
        // else's post.
        login("13800138006", "123456");
        Intent started = openPost(feed(), LILY_POST);
        Activity detail = follow(started);
        CheckBox like = detail.findViewById(R.id.dianzan);
        // The expected count is read before the click changes it: a label of "7" gives "8".
        String liked = Integer.parseInt(like.getText().toString()) + 1 + "";
        click(like);
        assertEquals(liked, like.getText().toString());
        click(detail.findViewById(R.id.business_ss));
        assertEquals(detail.getString(R.string.collection_of_success), toast());
        // On this detail tv_send opens the comment input, and comment() types the text and sends
        // it.
        click(detail.findViewById(R.id.tv_send));
        comment("Thanks for the tip");
        assertEquals(detail.getString(R.string.comment_success), toast());

        // A second detail started from the same intent loads its state again, so the checks below
        // prove that the like, favourite and comment were stored and not just drawn.
        Activity again = follow(started);
        like = again.findViewById(R.id.dianzan);
        assertTrue(like.isChecked());
        assertEquals(liked, like.getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.business_ss)).isChecked());
        assertTrue(visibleTexts(again.findViewById(R.id.rv_comment)).contains("Thanks for the tip"));
    }

    @Test
    public void editThenDeleteOwnPost() throws Exception {
        login();
        CommunityFragment feed = feed();
        Intent started = openPost(feed, MY_POST);
        Activity detail = follow(started);
        // The author's detail shows edit and hides the follow box, the reverse of what another
        // user's post shows.
        assertTrue("the author gets edit and delete", detail.findViewById(R.id.tv_edit).isShown());
        assertFalse(detail.findViewById(R.id.cb_guanzu).isShown());
        Activity form = open(detail, R.id.tv_edit);
        EditText text = form.findViewById(R.id.et_desc);
        // The edit form is filled with the post's current text, which the test then replaces.
        assertEquals(MY_POST, text.getText().toString());
        text.setText("Sunset at gate 12");
        click(form.findViewById(R.id.tv_send));
        assertEquals(form.getString(R.string.release_success), toast());

        // The detail is started again so the edited text must come from the reloaded post.
        detail = follow(started);
        assertTrue(texts(detail).contains("Sunset at gate 12"));
        click(detail.findViewById(R.id.tv_remove));
        assertEquals(detail.getString(R.string.successfully_delete), toast());
        assertTrue(detail.isFinishing());
        List<String> texts = visibleTexts(feed.getView());
        assertFalse("the open feed reloads", texts.contains(MY_POST));
        assertTrue(texts.contains(LILY_POST));
    }

    @Test
    public void emptyTextIsCaughtBeforeAnyRequest() throws Exception {
        login();
        CommunityFragment feed = feed();
        // The row count before the attempt is the baseline for the final comparison.
        int posts = rows(feed.getView().findViewById(R.id.community_sub_tab_listview)).size();
        Activity form = form(feed);
        // A photo is added so that the empty text is the only missing input the form can report.
        takePhoto(form);
        click(form.findViewById(R.id.tv_send));
        assertEquals(form.getString(R.string.content_cannot_be_empty), toast());
        assertFalse(form.isFinishing());
        // The feed is fetched again and must list the same number of rows, so no post was created.
        assertEquals("nothing reached the server", posts, rows(feed().getView().findViewById(R.id.community_sub_tab_listview)).size());
    }

    @Test
    public void guestIsAskedToLogIn() throws Exception {
        CommunityFragment feed = feed();
        dropStarted(); // the home screen's own permission request
        click(feed.getView().findViewById(R.id.business_add));
        // For a guest the add button starts no activity; it asks to log in instead.
        assertNull(nextStarted(feed.getActivity()));
        assertAskedToLogIn();
        Activity detail = follow(openPost(feed, LILY_POST));
        // Tapping another user's comment offers a reply, and choosing it must also ask to log in.
        tap(detail.findViewById(R.id.rv_comment), "下次转机去试试");
        tap(dialog(), detail.getString(R.string.reply));
        assertAskedToLogIn();
        // This is the like box on the feed row (tv_dianzan), not the detail's dianzan.
        CheckBox like = row(feed.getView(), LILY_POST).findViewById(R.id.tv_dianzan);
        String likes = like.getText().toString();
        // The click must leave both the checked state and the count as they were.
        click(like);
        assertFalse("a guest's like in the feed is undone", like.isChecked());
        assertEquals(likes, like.getText().toString());
    }

    @Test
    public void followInTheFeedStaysWhenTheRowIsRedrawn() {
        login();
        CommunityFragment feed = feed();
        View row = row(feed.getView(), HELI_POST);
        CheckBox follow = row.findViewById(R.id.cb_guanzu);
        assertFalse(follow.isChecked());
        // After the follow click every row is rebound, so the checked state has to come from the
        // row's data and not from the old view.
        click(follow);
        ((RecyclerView) row.getParent()).getAdapter().notifyDataSetChanged();
        settle();
        // The row is looked up again because rebinding may place the post in a different view.
        follow = row(feed.getView(), HELI_POST).findViewById(R.id.cb_guanzu);
        assertTrue(follow.isChecked());
    }

    @Test
    public void typeTabsListOnlyTheirType() {
        CommunityFragment feed = feed();
        // The tab titles are the "All" resource string followed by the four type names.
        assertTrue(visibleTexts(feed.getView()).containsAll(List.of(string(R.string.all), "Food", "Shopping", "Travel", "Photos")));
        // The click goes to the title's parent, the tab view that holds the text.
        click((View) find(feed.getView(), "Travel").getParent());
        // The page on screen is taken as the child fragment with a true user-visible hint, which
        // after the click must be the Travel page.
        Fragment page = feed.getChildFragmentManager().getFragments().stream().filter(Fragment::getUserVisibleHint).findFirst().get();
        List<String> texts = visibleTexts(page.getView());
        assertTrue(texts.contains(HELI_POST));
        assertFalse(texts.contains(LILY_POST));
        assertFalse(texts.contains(MY_POST));
    }

    @Test
    public void searchListsTheMatchingPostAndOpensIt() throws Exception {
        CommunityFragment feed = feed();
        // The feed's search button opens the search screen.
        Activity search = open(feed.getActivity(), feed.getView().findViewById(R.id.business_ss));
        click(search.findViewById(R.id.business_ss_text));
        // With an empty key, pressing search adds no result list and keeps the screen open.
        assertNull("an empty key is not searched", search.findViewById(R.id.community_sub_tab_listview));
        assertFalse(search.isFinishing());
        // The key matches only HELI_POST, so the results list it and not LILY_POST.
        type(search, R.id.business_bsh_detail, "直升机");
        click(search.findViewById(R.id.business_ss_text));
        List<String> texts = texts(search);
        assertTrue(texts.contains(HELI_POST));
        assertFalse(texts.contains(LILY_POST));
        // Opening the result shows the post's own text on its detail.
        assertShows(open(search, HELI_POST), HELI_POST);
    }
}
