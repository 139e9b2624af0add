/*
 * Exercises the "me" tab of the home screen and the screens it opens: profile, addresses,
 * favourites, points, account settings, language, feedback and logout. Most tests log in first and
 * then reach a screen through taps from the tab. To confirm that a change reached the server, they
 * relaunch the screen instead of trusting the open one. Contact changes run over a two-page pager.
 * Each page is found by the fragment tag the pager adapter gives it, and the code for each step is
 * read from ACache.
 */
package com.zenrevio.airport.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.login.AirprotFirstActivity;
import com.zenrevio.airport.activity.login.LoginActivity;
import com.zenrevio.airport.activity.me.AddressManageActivity;
import com.zenrevio.airport.activity.me.CollectionActivity;
import com.zenrevio.airport.activity.me.SettingUserInfoActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AddressBean;
import com.zenrevio.airport.utils.ACache;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The "me" tab and the screens it opens. */
public class MeTest extends AppTestCase {

    /**
     * The home activity with the me tab selected.
     */
    private Activity meTab() {
        return homeTab(R.id.linearlayout_home_page_me);
    }

    private Activity settings() throws Exception {
        return open(meTab(), R.id.imageview_me_fragment_setting);
    }

    /** A row of the account settings (settings, then account), opened. */
    private Activity account(int row) throws Exception {
        // Settings, then the account row, then the given row on the account screen.
        return open(open(settings(), R.id.linearlayout_setting_account), row);
    }

    /**
     * This overload takes a View so that it also works on pager fragment pages. It sets the
     * EditText's text directly.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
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
        // The verification prompt must not be shown for this member.
        assertFalse("verified: no prompt", home.findViewById(R.id.textview_me_fragment_userauth).isShown());
    }

    @Test
    public void editedNicknameAndSexShowAfterReopening() throws Exception {
        login();
        Activity info = open(meTab(), R.id.textview_me_fragment_username);
        click(info, R.id.linearlayout_personal_info_nickname);
        find(dialog(), EditText.class).setText("航航");
        tapDialog(info.getString(R.string.confirm));
        click(info, R.id.linearlayout_personal_info_sex);
        tapDialog(info.getString(R.string.women));

        // The screen is launched afresh so that the nickname and sex are read back from the
        // server, not from the edited screen.
        info = launch(SettingUserInfoActivity.class, null);
        assertEquals("航航", text(info, R.id.textview_personal_info_nickname));
        assertEquals(info.getString(R.string.women), text(info, R.id.textview_personal_info_sex));
        // A width above zero shows the region label was laid out, not just present in the view
        // tree.
        assertTrue("the region label shows", find(root(info), info.getString(R.string.lm_region)).getWidth() > 0);
    }

    @Test
    public void addressAddedEditedMadeDefaultAndDeleted() throws Exception {
        login();
        Activity add = open(open(meTab(), R.id.linearlayout_me_fragment_address), R.id.bt_add);
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13700137000");
        click(add, R.id.tv_address);
        // Confirming the region dialog as it stands yields the region text asserted on the row
        // below.
        tapDialog(add.getString(android.R.string.ok));
        type(add, R.id.et_address_detailed, "东长安街1号");
        click(add, R.id.bt_save);
        assertTrue("saved", add.isFinishing());

        Activity list = launch(AddressManageActivity.class, null);
        View row = row(list, "王五");
        assertEquals("北京市 北京市 东城区", text(row, R.id.textview_item_address_state));
        assertFalse(((CheckBox) row.findViewById(R.id.checkbox_address_manage_default)).isChecked());
        Activity edit = open(list, row.findViewById(R.id.linearlayout_address_manage_edit));
        type(edit, R.id.et_address_detailed, "东长安街2号");
        click(edit, R.id.bt_save);

        // The relaunched list shows the edited street.
        list = launch(AddressManageActivity.class, null);
        row = row(list, "王五");
        assertEquals("东长安街2号", text(row, R.id.textview_item_address_address));
        click(row.findViewById(R.id.checkbox_address_manage_default));
        assertEquals(list.getString(R.string.update_successfully), toast());

        list = launch(AddressManageActivity.class, null);
        assertTrue(((CheckBox) row(list, "王五").findViewById(R.id.checkbox_address_manage_default)).isChecked());
        // Making the new address the default unchecks the one that held it before.
        assertFalse("one default", ((CheckBox) row(list, "虹桥路1号").findViewById(R.id.checkbox_address_manage_default)).isChecked());
        View delete = row(list, "王五").findViewById(R.id.linearlayout_address_manage_delete);
        delete.performClick();
        click(delete); // tapped twice before the reply
        assertEquals(list.getString(R.string.successfully_delete), toast());
        // rows reads the AddressBeans the list shows. Only the two other streets remain, so the
        // double tap removed one address.
        List<AddressBean> shown = rows(list.findViewById(R.id.listview_address_manage));
        List<String> left = new ArrayList<>();
        for (AddressBean address : shown) {
            left.add(address.getStreet());
        }
        assertEquals("the other addresses stay", Arrays.asList("虹桥路1号", "建国路88号"), left);
        // A fresh launch no longer lists the deleted address.
        assertNull(find(root(launch(AddressManageActivity.class, null)), "王五"));
    }

    @Test
    public void favouritesListedAndOneRemoved() throws Exception {
        login();
        Activity favourites = open(meTab(), R.id.linearlayout_me_fragment_fav);
        View store = row(favourites, "航味面馆");
        tap(store, favourites.getString(R.string.cancel_the_collection));
        tapDialog(favourites.getString(R.string.confirm));
        assertNull(find(root(favourites), "航味面馆"));
        // A relaunched favourites screen confirms the removal was stored.
        assertNull("removed on the server", find(root(launch(CollectionActivity.class, null)), "航味面馆"));
    }

    @Test
    public void pointsShowTheTotalAndHistory() throws Exception {
        login();
        Activity points = open(meTab(), R.id.linearlayout_me_fragment_fly_bean);
        // The total is read from the header; each history row shows a signed amount.
        assertEquals("292", text(points, R.id.textview_fly_bean_center_num));
        View row = row(points, "Sign-up reward");
        assertEquals("+200", text(row, R.id.textview_fly_bean_item_number));
        assertNotNull(find(root(points), "Shopping reward"));
    }

    @Test
    public void changedPasswordLogsOutAndTheNewOneLogsIn() throws Exception {
        login();
        Intent next = changePassword(account(R.id.linearlayout_account_setting_password), "123456", "abc12345", "abc12345");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login intent carries LOGIN_OUT set to true, and the new password then signs in.
        assertTrue(next.getBooleanExtra("LOGIN_OUT", false));
        login("13800138000", "abc12345");
    }

    private Intent changePassword(Activity screen, String old, String now, String again) {
        type(screen, R.id.edittext_setting_old_password, old);
        type(screen, R.id.edittext_setting_new_password, now);
        type(screen, R.id.edittext_setting_new_password_confirm, again);
        // Returns the intent started by the confirm tap, or null when nothing starts, which is
        // what the refusals expect.
        return started(screen, screen.findViewById(R.id.textview_password_confirm_btn));
    }

    @Test
    public void badPasswordChangesAreRefused() throws Exception {
        login();
        Activity screen = account(R.id.linearlayout_account_setting_password);
        // The checks run in order: a confirmation mismatch and a length outside 6-16 are caught on
        // the device, and a wrong old password is refused by the server.
        assertNull(changePassword(screen, "123456", "abc12345", "abc12346"));
        assertEquals("新密码两次输入必须一致", toast());
        assertNull(changePassword(screen, "123456", "abc", "abc"));
        assertEquals("请输入6-16位字符", toast());
        assertNull(changePassword(screen, "000000", "abc12345", "abc12345"));
        assertEquals("the server's answer", "The old password is wrong", toast());
        assertFalse(screen.isFinishing());
    }

    private static View page(Activity modify, int position) {
        // The pager adapter tags each page fragment "android:switcher:<pager id>:<position>";
        // position 1 gives the second page.
        return ((AppCompatActivity) modify).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_modify_activity + ":" + position).getView();
    }

    private void sendCode(View page, String account) {
        type(page, R.id.edittext_modify_first, account);
        click(page.findViewById(R.id.textview_modify_send_auth_code));
    }

    /** One page of a contact change: the account, the code that was sent to it, then the button. */
    private Intent step(Activity modify, int position, String account, String codeKey) {
        View page = page(modify, position);
        sendCode(page, account);
        // The code typed is whatever ACache holds under the key after the send tap, so the send
        // must come first.
        type(page, R.id.edittext_modify_second, ACache.get(modify).getAsString(codeKey));
        return started(modify, modify.findViewById(R.id.textview_modify_confirm_btn));
    }

    private void changeContact(int row, String old, String now, String codeKey, int noNewCode) throws Exception {
        Activity modify = account(row);
        // The first page, with the old account and its code, starts nothing and moves on to the
        // second page.
        assertNull(step(modify, 0, old, codeKey));
        type(page(modify, 1), R.id.edittext_modify_first, now);
        // Confirming before a code was sent to the new account is refused with the account-format
        // message.
        assertNull(started(modify, modify.findViewById(R.id.textview_modify_confirm_btn)));
        assertEquals("no code sent to the new account yet", modify.getString(noNewCode), toast());
        Intent next = step(modify, 1, now, codeKey);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The password is unchanged, so the new contact signs in with the old one.
        login(now, "123456");
    }

    @Test
    public void changedPhoneLogsIn() throws Exception {
        login();
        changeContact(R.id.linearlayout_account_setting_change_phonenum, "13800138000", "13900139000", "modify_phone_code", R.string.please_input_telephone_ok);
    }

    @Test
    public void changedEmailLogsIn() throws Exception {
        login("lily@example.com", "123456");
        changeContact(R.id.linearlayout_account_setting_email, "lily@example.com", "lily@example.org", "modify_email_code", R.string.please_input_email_ok);
    }

    @Test
    public void phoneChecksComeBeforeAnyRequest() throws Exception {
        login();
        Activity modify = account(R.id.linearlayout_account_setting_change_phonenum);
        View page = page(modify, 0);
        // A malformed number is refused before any request.
        sendCode(page, "12ab");
        assertEquals(modify.getString(R.string.please_input_telephone_ok), toast());
        sendCode(page, "13911112222");
        // A well-formed number that is not this member's is also refused, and no code is cached.
        assertEquals("not this member's number", modify.getString(R.string.please_input_old_telephone), toast());
        assertNull("no code asked for", ACache.get(modify).getAsString("modify_phone_code"));
        type(page, R.id.edittext_modify_second, "000000");
        click(modify, R.id.textview_modify_confirm_btn);
        assertEquals(modify.getString(R.string.please_input_correct_auth_code), toast());
        // A wrong code leaves the pager on the first page.
        assertEquals("still the first step", 0, ((ViewPager) modify.findViewById(R.id.viewpager_modify_activity)).getCurrentItem());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void englishChosenShowsAfterRestart() throws Exception {
        // The zh-rCN qualifier starts the app in Chinese.
        Activity home = meTab();
        assertNotNull(find(root(home), "我的"));
        Activity language = open(open(home, R.id.imageview_me_fragment_setting), R.id.linearlayout_setting_language);
        // Choosing English opens a home screen with English labels.
        home = open(language, R.id.linearlayout_select_english);
        assertNotNull(find(root(home), "Me"));
        assertNull(find(root(home), "我的"));

        language = open(open(meTab(), R.id.imageview_me_fragment_setting), R.id.linearlayout_setting_language);
        // English is tapped while already chosen, before the checkbox tap below.
        click(language, R.id.linearlayout_select_english);
        // the checked English box tapped: it unchecks, and Chinese is checked and chosen
        home = open(language, R.id.checkbox_select_language);
        assertNotNull(find(root(home), "我的"));
    }

    @Test
    public void feedbackSent() throws Exception {
        login();
        Activity feedback = open(settings(), R.id.linearlayout_setting_suggestion);
        String send = feedback.getString(R.string.send);
        // Sending with no opinion text shows the empty-content message and keeps the screen open.
        tap(feedback, send);
        assertEquals(feedback.getString(R.string.content_cannot_be_empty), toast());
        type(feedback, R.id.edittext_feedback_opinion, "希望多一些充电桩");
        type(feedback, R.id.edittext_feedback_tele_or_email, "13800138000");
        tap(feedback, send);
        assertTrue("sent", feedback.isFinishing());
    }

    @Test
    public void loggedOutMemberIsAskedToLogIn() throws Exception {
        login();
        Activity home = meTab();
        Activity first = open(open(home, R.id.imageview_me_fragment_setting), R.id.textview_setting_logout);
        // Logging out leads to the entry screen and finishes the home activity that was open.
        assertTrue(first instanceof AirprotFirstActivity);
        assertTrue("home closed", home.isFinishing());
        home = open(first, R.id.login_back);
        click(home, R.id.linearlayout_home_page_me);
        // With no member signed in, opening favourites asks the user to log in.
        click(home, R.id.linearlayout_me_fragment_fav);
        assertAskedToLogIn();
    }
}
