/*
 * Covers system messages, member search, following, blocking and chat through the home screen's
 * message and Me tabs. The helpers build on each other: search opens the add-friend screen and
 * fires a keyboard search, profile opens a result, and send opens the chat from that profile and
 * sends a text. Some tests log in and some run as a guest, where follow, chat and block must ask
 * the user to log in. The chat client's signed-in user is read directly to check login and logout,
 * and network changes are faked through the connectivity service and its broadcast.
 */
package com.zenrevio.airport.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.UserInfoActivity;
import com.zenrevio.airport.activity.business.BusinessDetailActivity;
import com.zenrevio.airport.activity.business.OrderPurchasingDetailsActivity;
import com.zenrevio.airport.activity.business.SocialDynamicsDetailActivity;
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.chat.SystemMessageDetailActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** System messages, finding and following members, the blacklist and chat. */
@Config(qualifiers = "w360dp-h2400dp")
public class ChatTest extends AppTestCase {

    /**
     * The home screen, switched to its message tab.
     */
    private Activity messageTab() {
        return homeTab(R.id.linearlayout_home_page_message);
    }

    /** The member search from the message tab, searched for the name. */
    private Activity search(String name) throws Exception {
        Activity home = messageTab();
        Activity add = open(home, R.id.ll_add_friend);
        EditText key = add.findViewById(R.id.et_search_detail);
        key.setText(name);
        // Focus is set through the shadow before the editor action, so the search fires as a
        // keyboard search would on the focused field.
        shadowOf(add).setCurrentFocus(key);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return add;
    }

    private Activity profile(String name) throws Exception {
        Activity add = search(name);
        // Opens the search result row whose text matches the name.
        return open(add, row(add, name));
    }

    /** Opens the chat from the member's profile and sends the text. */
    private Activity send(String name, String text) throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity profile = profile(name);
        Activity chat = open(profile, R.id.tv_chat);
        // The chat's text field and send button are found by class, not by id.
        find(root(chat), EditText.class).setText(text);
        click(find(root(chat), ImageButton.class));
        return chat;
    }

    @Test
    public void systemMessagesListedAndWelcomeOpened() throws Exception {
        login();
        Activity home = messageTab();
        Activity list = open(home, R.id.ll_system_message);
        // Once logged in, the list holds the follow notice and a welcome message, whose detail
        // screen shows its title and body.
        assertNotNull(find(root(list), "Lily 关注了你"));
        Activity detail = open(list, row(list, "Welcome"));
        assertTrue(detail instanceof SystemMessageDetailActivity);
        assertNotNull(find(root(detail), "Welcome"));
        assertNotNull(find(root(detail), "查航班、逛免税、找同行，旅途更轻松。"));
    }

    @Test
    public void systemMessageTypesOpenTheirScreens() throws Exception {
        login();
        Activity home = messageTab();
        Activity list = open(home, R.id.ll_system_message);
        // Each case gives a message row's text, the screen its tap should start and the id extra
        // that screen should get; the four rows lead to a profile, a post, a business and a
        // purchasing order.
        Object[][] cases = {{"Lily 关注了你", UserInfoActivity.class, 2}, {"好美！", SocialDynamicsDetailActivity.class, 3},
                {"保证正品，可看购物小票", BusinessDetailActivity.class, 1}, {"订单 P202511220900000003 已付款，请尽快发货", OrderPurchasingDetailsActivity.class, 3}};
        for (Object[] c : cases) {
            // started only reads the intent a tap starts, so the list stays the current screen for
            // the next case.
            Intent next = started(list, row(list, (String) c[0]));
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            // getIntExtra falls back to -1, so a missing id fails the check.
            assertEquals(c[2], next.getIntExtra("id", -1));
        }
    }

    @Test
    public void memberFoundByNameFollowedAndListedInFollows() throws Exception {
        login();
        Activity add = search("阿杰");
        // The search narrows the list to the typed name, and other members drop out.
        assertNull(find(root(add), "Lily"));
        CheckBox follow = row(add, "阿杰").findViewById(R.id.textview_item_follow_activity_watch);
        assertEquals(add.getString(R.string.follow), follow.getText().toString());
        click(follow);
        assertEquals(add.getString(R.string.followed), follow.getText().toString());
        ((RecyclerView) row(add, "阿杰").getParent()).getAdapter().notifyDataSetChanged();
        settle();
        follow = row(add, "阿杰").findViewById(R.id.textview_item_follow_activity_watch);
        // Passing after the rebind shows that the followed state is kept in the row's data, not
        // only in the checkbox.
        assertTrue("the redrawn row is still followed", follow.isChecked());

        Activity home = homeTab(R.id.linearlayout_home_page_me);
        Activity follows = open(home, R.id.linearlayout_me_fragment_watch);
        assertNotNull(find(root(follows), "阿杰"));
        assertTrue(open(follows, row(follows, "阿杰")) instanceof UserInfoActivity);
    }

    @Test
    public void emptySearchAsksForANameAndKeepsTheRecommendations() throws Exception {
        // There is no login here, so this empty search is a guest's.
        Activity add = search("");
        assertEquals("搜索内容为空", toast());
        // All four recommended entries stay listed after the empty search.
        for (String name : new String[]{"小航", "Lily", "阿杰", "航站楼商户"}) {
            assertNotNull(name, find(root(add), name));
        }
    }

    /** Taps the view and checks that the login prompt, not the action, follows. */
    private void asksToLogIn(Activity activity, int id) {
        click(activity, id);
        assertAskedToLogIn();
    }

    @Test
    public void guestAskedToLogInToFollowChatOrBlock() throws Exception {
        // Runs as a guest, so each protected tap on the profile should raise the login prompt.
        Activity profile = profile("Lily");
        asksToLogIn(profile, R.id.cb_follow);
        // The follow checkbox must stay unchecked after the refused tap.
        assertFalse(((CheckBox) profile.findViewById(R.id.cb_follow)).isChecked());
        asksToLogIn(profile, R.id.tv_chat);
        asksToLogIn(profile, R.id.iv_close);
        // After the three taps, no further screen has been started from the profile.
        assertNull("no chat opened", nextStarted(profile));
    }

    @Test
    public void memberBlockedFromProfileThenUnblocked() throws Exception {
        login();
        Activity profile = profile("阿杰");
        // performClick is called on the view directly; the dialog that follows is found by its
        // add_black title and confirmed with its blacklist button.
        profile.findViewById(R.id.iv_close).performClick();
        click(dialog(profile.getString(R.string.add_black)).findViewById(R.id.bt_blacklist));

        Activity home = homeTab(R.id.linearlayout_home_page_me);
        Activity settings = open(home, R.id.imageview_me_fragment_setting);
        Activity blacklist = open(settings, R.id.linearlayout_blacklist);
        // In the blacklist the row's button unblocks the member, and that row leaves the list
        // while the other entry stays.
        click(row(blacklist, "阿杰").findViewById(R.id.textview_item_follow_activity_watch));
        assertNull(find(root(blacklist), "阿杰"));
        assertNotNull(find(root(blacklist), "推广小号"));
        // The blacklist is opened again from settings so it is read anew, and the member must
        // still be missing.
        blacklist = open(settings, R.id.linearlayout_blacklist);
        assertNull("unblocked on the server", find(root(blacklist), "阿杰"));
    }

    @Test
    public void chatMessageSentAndConversationListed() throws Exception {
        login();
        // nanoTime makes the text unique, so an earlier conversation with the same words cannot
        // satisfy the checks.
        String text = "几点登机？" + System.nanoTime();
        Activity sent = send("Lily", text);
        assertNotNull("title from the member's details", find(root(sent), "Lily"));
        assertNotNull(find(root(sent), text));
        Activity home = messageTab();
        // Back on the message tab, the conversation is listed under the member, and opening it
        // shows the sent text.
        Activity chat = open(home, row(home, "Lily"));
        assertTrue(chat instanceof ChatActivity);
        assertNotNull(find(root(chat), text));
    }

    @Test
    public void chatWithOneselfRefused() {
        login();
        // userId "1" matches the logged-in member's own chat id, as the sign-in test shows; the
        // name and image extras are left empty.
        Activity chat = launch(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "1").putExtra("EXTRA_USER_NAME", "").putExtra("EXTRA_USER_IMAGE", ""));
        assertEquals(chat.getString(R.string.not_talk_to_yourself), toast());
        // The chat refuses with a toast and finishes at once.
        assertTrue(chat.isFinishing());
    }

    @Test
    public void chatSignedInAtLoginAndOutAtLogout() throws Exception {
        login();
        // Logging in also signs the chat client in as user "1".
        assertEquals("1", EMClient.getInstance().getCurrentUser());
        // A message is sent so that a conversation exists whose removal can be checked after
        // logout.
        send("Lily", "再见");
        Activity home = homeTab(R.id.linearlayout_home_page_me);
        Activity settings = open(home, R.id.imageview_me_fragment_setting);
        click(settings.findViewById(R.id.textview_setting_logout));
        assertNull(EMClient.getInstance().getCurrentUser());
        login();
        // After logging in again, the message tab no longer lists the conversation.
        assertNull("conversations deleted", find(root(messageTab()), "Lily"));
    }

    private void network(NetworkInfo.State wifi) {
        // Fakes a wifi-only network: wifi gets the given state, the mobile entry is removed, and
        // the connectivity broadcast is sent so that receivers read the change.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, wifi));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    @Test
    public void messageTabTellsWhenTheNetworkIsLost() {
        // The network hint is checked without logging in.
        Activity home = messageTab();
        View hint = home.findViewById(R.id.tv_net_hint);
        // The hint is hidden while connected, shown once wifi drops, and hidden again after
        // reconnecting.
        assertFalse(hint.isShown());
        network(NetworkInfo.State.DISCONNECTED);
        assertTrue(hint.isShown());
        network(NetworkInfo.State.CONNECTED);
        assertFalse(hint.isShown());
    }
}
