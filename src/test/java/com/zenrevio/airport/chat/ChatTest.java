package com.zenrevio.airport.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.UserInfoActivity;
import com.zenrevio.airport.activity.business.BusinessDetailActivity;
import com.zenrevio.airport.activity.business.OrderPurchasingDetailsActivity;
import com.zenrevio.airport.activity.business.SocialDynamicsDetailActivity;
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.chat.SystemMessageDetailActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.utils.ACache;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Issue 12: system messages, finding and following members, the blacklist and chat. */
@Config(qualifiers = "w360dp-h2400dp")
public class ChatTest extends AppTestCase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first shown view of the class, with the text when one is given; typed texts count only for an EditText. */
    private static <T extends View> T find(View view, Class<T> cls, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (cls.isInstance(view) && (view instanceof EditText) == (cls == EditText.class) && (text == null || text.contentEquals(((TextView) view).getText()))) {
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

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        View view = find(root, TextView.class, text);
        assertNotNull("no \"" + text + "\" in " + visibleTexts(root), view);
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view and opens the screen it starts. */
    private Activity open(Activity from, View view) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        settle();
        Intent next = nextStarted(from);
        assertNotNull("nothing opened", next);
        return follow(next);
    }

    private Activity homeTab(int tab) {
        Activity home = launch(HomePageActivity.class, null);
        home.findViewById(tab).performClick();
        settle();
        return home;
    }

    private Activity messageTab() {
        return homeTab(R.id.linearlayout_home_page_message);
    }

    /** The member search from the message tab, searched for the name. */
    private Activity search(String name) throws Exception {
        Activity home = messageTab();
        Activity add = open(home, home.findViewById(R.id.ll_add_friend));
        EditText key = add.findViewById(R.id.et_search_detail);
        key.setText(name);
        shadowOf(add).setCurrentFocus(key);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return add;
    }

    private Activity profile(String name) throws Exception {
        Activity add = search(name);
        return open(add, row(root(add), name));
    }

    /** Opens the chat from the member's profile and sends the text. */
    private Activity send(String name, String text) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity profile = profile(name);
        Activity chat = open(profile, profile.findViewById(R.id.tv_chat));
        find(root(chat), EditText.class, null).setText(text);
        find(root(chat), ImageButton.class, null).performClick();
        settle();
        return chat;
    }

    @Test
    public void systemMessagesListedAndWelcomeOpened() throws Exception {
        login();
        Activity home = messageTab();
        Activity list = open(home, home.findViewById(R.id.ll_system_message));
        assertNotNull(find(root(list), TextView.class, "Lily 关注了你"));
        Activity detail = open(list, row(root(list), "Welcome"));
        assertTrue(detail instanceof SystemMessageDetailActivity);
        assertNotNull(find(root(detail), TextView.class, "Welcome"));
        assertNotNull(find(root(detail), TextView.class, "查航班、逛免税、找同行，旅途更轻松。"));
    }

    @Test
    public void systemMessageTypesOpenTheirScreens() throws Exception {
        login();
        Activity home = messageTab();
        Activity list = open(home, home.findViewById(R.id.ll_system_message));
        Object[][] cases = {{"Lily 关注了你", UserInfoActivity.class, 2}, {"好美！", SocialDynamicsDetailActivity.class, 3},
                {"保证正品，可看购物小票", BusinessDetailActivity.class, 1}, {"订单 P202511220900000003 已付款，请尽快发货", OrderPurchasingDetailsActivity.class, 3}};
        for (Object[] c : cases) {
            row(root(list), (String) c[0]).performClick();
            Intent next = nextStarted(list);
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            assertEquals(c[2], next.getIntExtra("id", -1));
        }
    }

    @Test
    public void memberFoundByNameFollowedAndListedInFollows() throws Exception {
        login();
        Activity add = search("阿杰");
        assertNull(find(root(add), TextView.class, "Lily"));
        CheckBox follow = row(root(add), "阿杰").findViewById(R.id.textview_item_follow_activity_watch);
        assertEquals(add.getString(R.string.follow), follow.getText().toString());
        follow.performClick();
        settle();
        assertEquals(add.getString(R.string.followed), follow.getText().toString());

        Activity home = homeTab(R.id.linearlayout_home_page_me);
        Activity follows = open(home, home.findViewById(R.id.linearlayout_me_fragment_watch));
        assertNotNull(find(root(follows), TextView.class, "阿杰"));
        assertTrue(open(follows, row(root(follows), "阿杰")) instanceof UserInfoActivity);
    }

    @Test
    public void emptySearchAsksForANameAndKeepsTheRecommendations() throws Exception {
        Activity add = search("");
        assertEquals("搜索内容为空", ShadowToast.getTextOfLatestToast());
        for (String name : new String[]{"小航", "Lily", "阿杰", "航站楼商户"}) {
            assertNotNull(name, find(root(add), TextView.class, name));
        }
    }

    /** The shown dialog that shows the text; loading tips may show beside it. */
    private static Dialog dialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), TextView.class, text) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog with " + text);
    }

    /** Taps the view and checks that the login prompt, not the action, follows. */
    private void asksToLogIn(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
        dialog(activity.getString(R.string.login_hint)).dismiss();
    }

    @Test
    public void guestAskedToLogInToFollowChatOrBlock() throws Exception {
        Activity profile = profile("Lily");
        asksToLogIn(profile, R.id.cb_follow);
        assertFalse(((CheckBox) profile.findViewById(R.id.cb_follow)).isChecked());
        asksToLogIn(profile, R.id.tv_chat);
        asksToLogIn(profile, R.id.iv_close);
        assertNull("no chat opened", nextStarted(profile));
    }

    @Test
    public void memberBlockedFromProfileThenUnblocked() throws Exception {
        login();
        Activity profile = profile("阿杰");
        profile.findViewById(R.id.iv_close).performClick();
        dialog(profile.getString(R.string.add_black)).findViewById(R.id.bt_blacklist).performClick();
        settle();

        Activity home = homeTab(R.id.linearlayout_home_page_me);
        Activity settings = open(home, home.findViewById(R.id.imageview_me_fragment_setting));
        Activity blacklist = open(settings, settings.findViewById(R.id.linearlayout_blacklist));
        row(root(blacklist), "阿杰").findViewById(R.id.textview_item_follow_activity_watch).performClick();
        settle();
        assertNull(find(root(blacklist), TextView.class, "阿杰"));
        assertNotNull(find(root(blacklist), TextView.class, "推广小号"));
        blacklist = open(settings, settings.findViewById(R.id.linearlayout_blacklist));
        assertNull("unblocked on the server", find(root(blacklist), TextView.class, "阿杰"));
    }

    @Test
    public void chatMessageSentAndConversationListed() throws Exception {
        login();
        String text = "几点登机？" + System.nanoTime();
        Activity sent = send("Lily", text);
        assertNotNull("title from the member's details", find(root(sent), TextView.class, "Lily"));
        assertNotNull(find(root(sent), TextView.class, text));
        Activity home = messageTab();
        Activity chat = open(home, row(root(home), "Lily"));
        assertTrue(chat instanceof ChatActivity);
        assertNotNull(find(root(chat), TextView.class, text));
    }

    @Test
    public void chatWithOneselfRefused() {
        login();
        Activity chat = launch(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "1").putExtra("EXTRA_USER_NAME", "").putExtra("EXTRA_USER_IMAGE", ""));
        assertEquals(chat.getString(R.string.not_talk_to_yourself), ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void chatSignedInAtLoginAndOutAtLogout() throws Exception {
        login();
        assertEquals("1", EMClient.getInstance().getCurrentUser());
        send("Lily", "再见");
        Activity home = homeTab(R.id.linearlayout_home_page_me);
        Activity settings = open(home, home.findViewById(R.id.imageview_me_fragment_setting));
        settings.findViewById(R.id.textview_setting_logout).performClick();
        settle();
        assertNull(EMClient.getInstance().getCurrentUser());
        ACache.memberId = -1;
        login();
        assertNull("conversations deleted", find(root(messageTab()), TextView.class, "Lily"));
    }

    private void network(NetworkInfo.State wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, wifi));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    @Test
    public void messageTabTellsWhenTheNetworkIsLost() {
        Activity home = messageTab();
        View hint = home.findViewById(R.id.tv_net_hint);
        assertFalse(hint.isShown());
        network(NetworkInfo.State.DISCONNECTED);
        assertTrue(hint.isShown());
        network(NetworkInfo.State.CONNECTED);
        assertFalse(hint.isShown());
    }
}
