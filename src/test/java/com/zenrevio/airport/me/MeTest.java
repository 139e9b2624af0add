package com.zenrevio.airport.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.activity.login.AirprotFirstActivity;
import com.zenrevio.airport.activity.login.LoginActivity;
import com.zenrevio.airport.activity.me.AddressManageActivity;
import com.zenrevio.airport.activity.me.CollectionActivity;
import com.zenrevio.airport.activity.me.SettingUserInfoActivity;
import com.zenrevio.airport.utils.ACache;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 13: the "me" tab and the screens it opens. */
public class MeTest extends AppTestCase {

    /** Runs what a test's last tap posted: ButterKnife's clicks stay off until its re-enable message runs. */
    /** The home screen with its "me" tab shown. */
    private Activity meTab() {
        Activity home = launch(HomePageActivity.class, null);
        press(home, R.id.linearlayout_home_page_me);
        return home;
    }

    /** Taps the view and returns what it starts. */
    private Intent click(Activity activity, View view) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        view.performClick();
        settle();
        return nextStarted(activity);
    }

    /** Taps the view and opens the screen it starts. */
    private Activity open(Activity from, View view) throws Exception {
        Intent next = click(from, view);
        assertNotNull("nothing opened", next);
        return follow(next);
    }

    private Activity open(Activity from, int id) throws Exception {
        return open(from, from.findViewById(id));
    }

    /** A tap, then what it sets going; a second tap in the same instant would be dropped by ButterKnife. */
    private void press(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    private void press(Activity activity, int id) {
        press(root(activity), id);
    }

    private Activity settings() throws Exception {
        return open(meTab(), R.id.imageview_me_fragment_setting);
    }

    /** A row of the account settings (settings, then account), opened. */
    private Activity account(int row) throws Exception {
        return open(open(settings(), R.id.linearlayout_setting_account), row);
    }

    /** A new login after the app forgot the member, as on a new start. */
    private void loginAgain(String account, String password) {
        ACache.memberId = -1;
        login(account, password);
    }

    private static void type(Activity activity, int id, String text) {
        type(root(activity), id, text);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return text(root(activity), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first shown view of the class (or, with text, the text view showing it), else null. */
    private static <T extends View> T find(View view, Class<T> cls, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (cls.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows the text, as a finger on it would. */
    private void tap(View root, String text) {
        View view = find(root, TextView.class, text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        View view = find(root, TextView.class, text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void meTabShowsTheMembersDetails() {
        login();
        Activity home = meTab();
        assertEquals("小航", text(home, R.id.textview_me_fragment_username));
        assertEquals("爱旅行，爱美食", text(home, R.id.textview_me_fragment_userdesc));
        assertEquals(home.getString(R.string.gold_member), text(home, R.id.tv_identity));
        assertEquals("3", text(home, R.id.textview_me_fragment_collect_num));
        assertEquals("2", text(home, R.id.textview_me_fragment_watch_num));
        assertEquals("2", text(home, R.id.textview_me_fragment_fans_num));
        assertFalse("verified: no prompt", home.findViewById(R.id.textview_me_fragment_userauth).isShown());
    }

    @Test
    public void editedNicknameAndSexShowAfterReopening() throws Exception {
        login();
        Activity info = open(meTab(), R.id.textview_me_fragment_username);
        press(info, R.id.linearlayout_personal_info_nickname);
        find(dialog(), EditText.class, null).setText("航航");
        tap(dialog(), info.getString(R.string.confirm));
        press(info, R.id.linearlayout_personal_info_sex);
        tap(dialog(), info.getString(R.string.women));

        info = launch(SettingUserInfoActivity.class, null);
        assertEquals("航航", text(info, R.id.textview_personal_info_nickname));
        assertEquals(info.getString(R.string.women), text(info, R.id.textview_personal_info_sex));
    }

    @Test
    public void addressAddedEditedMadeDefaultAndDeleted() throws Exception {
        login();
        Activity add = open(open(meTab(), R.id.linearlayout_me_fragment_address), R.id.bt_add);
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13700137000");
        press(add, R.id.tv_address);
        tap(dialog(), add.getString(android.R.string.ok));
        type(add, R.id.et_address_detailed, "东长安街1号");
        press(add, R.id.bt_save);
        assertTrue("saved", add.isFinishing());

        Activity list = launch(AddressManageActivity.class, null);
        View row = row(root(list), "王五");
        assertEquals("北京市 北京市 东城区", text(row, R.id.textview_item_address_state));
        assertFalse(((CheckBox) row.findViewById(R.id.checkbox_address_manage_default)).isChecked());
        Activity edit = open(list, row.findViewById(R.id.linearlayout_address_manage_edit));
        type(edit, R.id.et_address_detailed, "东长安街2号");
        press(edit, R.id.bt_save);

        list = launch(AddressManageActivity.class, null);
        row = row(root(list), "王五");
        assertEquals("东长安街2号", text(row, R.id.textview_item_address_address));
        press(row, R.id.checkbox_address_manage_default);
        assertEquals(list.getString(R.string.update_successfully), toast());

        list = launch(AddressManageActivity.class, null);
        assertTrue(((CheckBox) row(root(list), "王五").findViewById(R.id.checkbox_address_manage_default)).isChecked());
        assertFalse("one default", ((CheckBox) row(root(list), "虹桥路1号").findViewById(R.id.checkbox_address_manage_default)).isChecked());
        press(row(root(list), "王五"), R.id.linearlayout_address_manage_delete);
        assertEquals(list.getString(R.string.successfully_delete), toast());
        assertNull(find(root(launch(AddressManageActivity.class, null)), TextView.class, "王五"));
    }

    @Test
    public void favouritesListedAndOneRemoved() throws Exception {
        login();
        Activity favourites = open(meTab(), R.id.linearlayout_me_fragment_fav);
        View store = row(root(favourites), "航味面馆");
        tap(store, favourites.getString(R.string.cancel_the_collection));
        tap(dialog(), favourites.getString(R.string.confirm));
        assertNull(find(root(favourites), TextView.class, "航味面馆"));
        assertNull("removed on the server", find(root(launch(CollectionActivity.class, null)), TextView.class, "航味面馆"));
    }

    @Test
    public void pointsShowTheTotalAndHistory() throws Exception {
        login();
        Activity points = open(meTab(), R.id.linearlayout_me_fragment_fly_bean);
        assertEquals("292", text(points, R.id.textview_fly_bean_center_num));
        View row = row(root(points), "Sign-up reward");
        assertEquals("+200", text(row, R.id.textview_fly_bean_item_number));
        assertNotNull(find(root(points), TextView.class, "Shopping reward"));
    }

    @Test
    public void changedPasswordLogsOutAndTheNewOneLogsIn() throws Exception {
        login();
        Intent next = changePassword(account(R.id.linearlayout_account_setting_password), "123456", "abc12345", "abc12345");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("LOGIN_OUT", false));
        loginAgain("13800138000", "abc12345");
    }

    private Intent changePassword(Activity screen, String old, String now, String again) {
        type(screen, R.id.edittext_setting_old_password, old);
        type(screen, R.id.edittext_setting_new_password, now);
        type(screen, R.id.edittext_setting_new_password_confirm, again);
        return click(screen, screen.findViewById(R.id.textview_password_confirm_btn));
    }

    @Test
    public void badPasswordChangesAreRefused() throws Exception {
        login();
        Activity screen = account(R.id.linearlayout_account_setting_password);
        assertNull(changePassword(screen, "123456", "abc12345", "abc12346"));
        assertEquals("新密码两次输入必须一致", toast());
        assertNull(changePassword(screen, "123456", "abc", "abc"));
        assertEquals("请输入6-16位字符", toast());
        assertNull(changePassword(screen, "000000", "abc12345", "abc12345"));
        assertEquals("the server's answer", "The old password is wrong", toast());
        assertFalse(screen.isFinishing());
    }

    private static View page(Activity modify, int position) {
        return ((AppCompatActivity) modify).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_modify_activity + ":" + position).getView();
    }

    private void sendCode(View page, String account) {
        type(page, R.id.edittext_modify_first, account);
        press(page, R.id.textview_modify_send_auth_code);
    }

    /** One page of a contact change: the account, the code that was sent to it, then the button. */
    private Intent step(Activity modify, int position, String account, String codeKey) {
        View page = page(modify, position);
        sendCode(page, account);
        type(page, R.id.edittext_modify_second, ACache.get(modify).getAsString(codeKey));
        return click(modify, modify.findViewById(R.id.textview_modify_confirm_btn));
    }

    private void changeContact(int row, String old, String now, String codeKey) throws Exception {
        Activity modify = account(row);
        assertNull(step(modify, 0, old, codeKey));
        Intent next = step(modify, 1, now, codeKey);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        loginAgain(now, "123456");
    }

    @Test
    public void changedPhoneLogsIn() throws Exception {
        login();
        changeContact(R.id.linearlayout_account_setting_change_phonenum, "13800138000", "13900139000", "modify_phone_code");
    }

    @Test
    public void changedEmailLogsIn() throws Exception {
        login("lily@example.com", "123456");
        changeContact(R.id.linearlayout_account_setting_email, "lily@example.com", "lily@example.org", "modify_email_code");
    }

    @Test
    public void phoneChecksComeBeforeAnyRequest() throws Exception {
        login();
        Activity modify = account(R.id.linearlayout_account_setting_change_phonenum);
        View page = page(modify, 0);
        sendCode(page, "12ab");
        assertEquals(modify.getString(R.string.please_input_telephone_ok), toast());
        sendCode(page, "13911112222");
        assertEquals("not this member's number", modify.getString(R.string.please_input_old_telephone), toast());
        assertNull("no code asked for", ACache.get(modify).getAsString("modify_phone_code"));
        type(page, R.id.edittext_modify_second, "000000");
        press(modify, R.id.textview_modify_confirm_btn);
        assertEquals(modify.getString(R.string.please_input_correct_auth_code), toast());
        assertEquals("still the first step", 0, ((ViewPager) modify.findViewById(R.id.viewpager_modify_activity)).getCurrentItem());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void englishChosenShowsAfterRestart() throws Exception {
        Activity home = meTab();
        assertNotNull(find(root(home), TextView.class, "我的"));
        Activity language = open(open(home, R.id.imageview_me_fragment_setting), R.id.linearlayout_setting_language);
        home = open(language, R.id.linearlayout_select_english);
        assertNotNull(find(root(home), TextView.class, "Me"));
        assertNull(find(root(home), TextView.class, "我的"));
    }

    @Test
    public void feedbackSent() throws Exception {
        login();
        Activity feedback = open(settings(), R.id.linearlayout_setting_suggestion);
        String send = feedback.getString(R.string.send);
        tap(root(feedback), send);
        assertEquals(feedback.getString(R.string.content_cannot_be_empty), toast());
        type(feedback, R.id.edittext_feedback_opinion, "希望多一些充电桩");
        type(feedback, R.id.edittext_feedback_tele_or_email, "13800138000");
        tap(root(feedback), send);
        assertTrue("sent", feedback.isFinishing());
    }

    @Test
    public void loggedOutMemberIsAskedToLogIn() throws Exception {
        login();
        Activity home = meTab();
        Activity first = open(open(home, R.id.imageview_me_fragment_setting), R.id.textview_setting_logout);
        assertTrue(first instanceof AirprotFirstActivity);
        assertTrue("home closed", home.isFinishing());
        home = open(first, R.id.login_back);
        press(home, R.id.linearlayout_home_page_me);
        press(home, R.id.linearlayout_me_fragment_fav);
        assertNotNull(find(dialog(), TextView.class, home.getString(R.string.login_hint)));
    }
}
