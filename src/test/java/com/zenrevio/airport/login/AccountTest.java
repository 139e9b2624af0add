/*
 * Exercises the account flows that start from the login entry screen: register, log in, recover a
 * password, and bind a phone to a WeChat sign-in. Verification codes are not read from an SMS.
 * After the request, code() reads them from ACache, where the app stores the code it gets back.
 * Signed-in state is checked through the static ACache.memberId, which logIn resets to -1 before
 * each sign-in, and success is checked as HomePageActivity being the next started screen.
 */
package com.zenrevio.airport.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.activity.login.AirprotFirstActivity;
import com.zenrevio.airport.activity.login.BindLoginActivity;
import com.zenrevio.airport.activity.login.ForgetPasswordActivity;
import com.zenrevio.airport.activity.login.LoginActivity;
import com.zenrevio.airport.activity.login.RegisterActivity;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.SharedHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

/** Register, log in, reset a forgotten password, bind an account to a third-party sign-in. */
public class AccountTest extends AppTestCase {

    /** Opens the login entry and taps one of its buttons, as the user does. */
    private Activity fromFirst(int button, Class<?> expected) throws Exception {
        // Every flow here opens through the entry activity and a tap on one of its buttons, not by
        // launching the target screen directly.
        Activity first = launch(AirprotFirstActivity.class, null);
        return open(first, first.findViewById(button), expected);
    }

    private void assertHome(Activity from) {
        // Reads the next intent the screen started, so it must run after the action that should
        // lead home.
        assertEquals(HomePageActivity.class.getName(), nextStarted(from).getComponent().getClassName());
    }

    /** Asks for a code for the typed account; the server's code reaches the screen as the user's SMS would. */
    private String code(Activity activity) {
        // The send button must be enabled before the tap, since a running countdown would block a
        // second request. When the account field is empty no code is cached, and this returns
        // null.
        assertTrue("no countdown running", activity.findViewById(R.id.obtain_sms).isEnabled());
        click(activity, R.id.obtain_sms);
        return ACache.get(activity).getAsString("yanzhengma");
    }

    private void logIn(String account, String password) throws Exception {
        // The static member id is cleared so that the assertions after login see only the id this
        // sign-in sets.
        ACache.memberId = -1;
        Activity login = fromFirst(R.id.btn_login, LoginActivity.class);
        type(login, R.id.et_account, account);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        assertHome(login);
    }

    private Activity register(String account) throws Exception {
        Activity register = fromFirst(R.id.btn_register, RegisterActivity.class);
        type(register, R.id.et_account, account);
        return register;
    }

    @Test
    public void registerThenLogInWithTheNewAccount() throws Exception {
        Activity register = register("13900139001");
        type(register, R.id.identify_code, code(register));
        type(register, R.id.et_pwd, "secret66");
        type(register, R.id.et_confirmpwd, "secret66");
        click(register, R.id.btn_login);
        assertHome(register);
        int member = ACache.memberId;
        assertTrue("the new member is signed in", member > 4);

        logIn("13900139001", "secret66");
        assertEquals(member, ACache.memberId);
    }

    @Test
    public void registerChecksTheFormAndTheServerBeforeCreating() throws Exception {
        Activity register = register("13800138000");
        code(register);
        // An account the server already knows gets the server's message back when a code is
        // requested.
        assertEquals("This account is already registered", toast());
        // The main looper is moved 60 seconds ahead so the countdown from the first request ends.
        // Without this, the assertion in code() would fail on the second request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        type(register, R.id.et_account, "13900139002");
        String code = code(register);
        type(register, R.id.et_pwd, "secret66");
        type(register, R.id.et_confirmpwd, "secret67");
        type(register, R.id.identify_code, code);
        click(register, R.id.btn_login);
        assertEquals(register.getString(R.string.doesnt_match), toast());
        type(register, R.id.et_confirmpwd, "secret66");
        // A code that surely differs from the real one: if the real code is "000000" the test
        // types "111111", otherwise "000000".
        type(register, R.id.identify_code, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.btn_login);
        assertEquals(register.getString(R.string.identification_not_correct), toast());
        // Both refusals leave no member signed in.
        assertEquals(-1, ACache.memberId);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = fromFirst(R.id.btn_login, LoginActivity.class);
        type(login, R.id.et_account, "13800138000");
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        assertEquals("Wrong account or password", toast());
        assertEquals(-1, ACache.memberId);
        assertTrue("the user can try again", login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void passwordIsKeptOnlyWhenRemembered() throws Exception {
        Activity login = fromFirst(R.id.btn_login, LoginActivity.class);
        CheckBox remember = login.findViewById(R.id.remember_password);
        // The box is unchecked if it starts checked, so the result does not depend on the default.
        if (remember.isChecked()) click(remember);
        type(login, R.id.et_account, "13800138000");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        assertHome(login);
        assertTrue(TextUtils.isEmpty(SharedHelper.getString("LOGIN_PASSWORD")));
    }

    @Test
    public void emptyAccountIsCaughtBeforeAnyRequest() throws Exception {
        Activity register = fromFirst(R.id.btn_register, RegisterActivity.class);
        String label = text(register, R.id.obtain_sms);
        // With the account empty the request is refused on the device, and the button label stays
        // unchanged.
        assertNull(code(register));
        assertEquals(register.getString(R.string.please_ph_or_email), toast());
        assertEquals("no countdown started", label, text(register, R.id.obtain_sms));
        assertFalse("register stays off", register.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void forgottenPasswordResetThenLogInWithTheNewOne() throws Exception {
        Activity login = fromFirst(R.id.btn_login, LoginActivity.class);
        type(login, R.id.et_account, "13800138000");
        // The forgot-password screen carries over the account typed on the login screen, as the
        // next assertion shows.
        Activity forget = open(login, login.findViewById(R.id.forget_password), ForgetPasswordActivity.class);
        assertEquals("13800138000", text(forget, R.id.et_account));
        type(forget, R.id.identify_code, code(forget));
        type(forget, R.id.et_pwd, "newpass1");
        type(forget, R.id.et_forget_confirm, "newpass1");
        // the code was asked for this account: with another account typed it resets nothing
        type(forget, R.id.et_account, "13800138003");
        click(forget, R.id.btn_login);
        assertEquals(forget.getString(R.string.identification_not_correct), toast());
        type(forget, R.id.et_account, "13800138000");
        click(forget, R.id.btn_login);
        assertEquals(forget.getString(R.string.password_changed), toast());
        assertTrue(forget.isFinishing());

        logIn("13800138000", "newpass1");
        // The reset account signs in as member 1.
        assertEquals(1, ACache.memberId);
    }

    /** Taps WeChat on the login screen; the platform then reports the authorisation of openId. */
    private Activity weChat(String openId) throws Exception {
        // Storage permission is granted before the WeChat tap, as the login screen asks for it.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity login = fromFirst(R.id.btn_login, LoginActivity.class);
        click(login, R.id.wechat);
        // The platform's callback cannot come in a test, so the screen's private authListener
        // field is read by reflection and completed by hand, with the openId passed as "uid".
        Field f = LoginActivity.class.getDeclaredField("authListener");
        f.setAccessible(true);
        ((UMAuthListener) f.get(login)).onComplete(SHARE_MEDIA.WEIXIN, 0, Collections.singletonMap("uid", openId));
        // settle lets the work started by the callback finish before the test looks for the next
        // started screen.
        settle();
        return login;
    }

    @Test
    public void bindAPhoneToAThirdPartySignIn() throws Exception {
        // An openId not yet bound leads from login to the bind screen rather than home.
        Activity bind = follow(nextStarted(weChat("wx-openid-7")), BindLoginActivity.class);
        type(bind, R.id.et_account, "13900139003");
        type(bind, R.id.identify_code, code(bind));
        click(bind, R.id.btn_login);
        assertEquals(bind.getString(R.string.binding_success), toast());
        assertHome(bind);
        int member = ACache.memberId;
        assertTrue(member > 4);

        // the same sign-in now goes straight home as the bound member
        ACache.memberId = -1;
        assertHome(weChat("wx-openid-7"));
        assertEquals(member, ACache.memberId);
    }
}
