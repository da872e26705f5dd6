/*
 * Drives LoginUI through its phone/password panel against the local server, with accounts
 * registered through AccountTesting first. logIn opens the screen, switches panels through the
 * dialog, types the number and password and submits; the tests then wait for the next started
 * screen or a toast and read the three token stores through tokens(). Only the first test
 * subscribes the test instance to the default EventBus, collecting each LoginEvent into
 * loginEvents, and the @After step unregisters it.
 */
package com.dalvoto.morebeauty.login.controller;

import static com.dalvoto.morebeauty.login.AccountTesting.click;
import static com.dalvoto.morebeauty.login.AccountTesting.clickInDialog;
import static com.dalvoto.morebeauty.login.AccountTesting.started;
import static com.dalvoto.morebeauty.login.AccountTesting.tokens;
import static com.dalvoto.morebeauty.login.AccountTesting.type;
import static com.dalvoto.morebeauty.login.AccountTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.account.eventbus.LoginEvent;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.login.AccountTesting;
import com.dalvoto.morebeauty.suggestion.controller.SuggestionUI;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Logging in by phone and password on LoginUI against the local server: where the token goes,
 * what is posted, where the screen leads, and the panels of the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUITest {

    /**
     * Holds each LoginEvent's isLogin value in arrival order; one successful login prints as
     * "[true]".
     */
    private final List<Boolean> loginEvents = new ArrayList<>();

    /**
     * EventBus finds this handler by the annotation on a public method, so both have to stay.
     */
    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents.add(event.isLogin());
    }

    /**
     * Unregistering after each test keeps the default bus from holding on to a finished test
     * instance.
     */
    @After
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    /** Opens LoginUI, shows the phone/password panel through "更多登录方式" and types the number and password. */
    private LoginUI logIn(Intent intent, String mobile, String password) {
        LoginUI login = Robolectric.buildActivity(LoginUI.class, intent).setup().get();
        click(login, R.id.more_login_way_tv);
        // The dialog's second option is the one that shows the phone/password panel, as the panels
        // test checks.
        clickInDialog(R.id.select_two_tv);
        type(login, R.id.login_username_et, mobile);
        type(login, R.id.login_password_et, password);
        // The login request answers asynchronously; callers wait for its outcome themselves.
        click(login, R.id.login_next_button);
        return login;
    }

    @Test
    public void theTokenGoesToEveryStoreAndHomeOpens() {
        String mobile = AccountTesting.newMobile();
        AccountTesting.register(mobile);
        // From here on every LoginEvent posted on the default bus ends up in loginEvents.
        EventBus.getDefault().register(this);
        // Opened from the lock screen's "forgot the number": the lock goes with the login.
        SharedPreferencesUtil.saveBoolean(MineApplication.getInstance(), "NumLock", true);
        SharedPreferencesUtil.saveString(MineApplication.getInstance(), "NumLockPassword", "1234");

        // The "forget" extra marks LoginUI as opened from the lock screen, which is why the lock
        // values were saved just above.
        LoginUI login = logIn(new Intent().putExtra("forget", true), mobile, AccountTesting.PASSWORD);

        Intent next = started(login);
        String token = MineApplication.getInstance().getToken();
        // The server token is 32 characters long and must be the same in every store.
        assertEquals(32, token.length());
        assertEquals(token + "|" + token + "|" + token, tokens());
        assertEquals(HomeUI.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("[true]", loginEvents.toString());
        // Each default is the opposite of the expected value, so a key the login never wrote fails
        // the check.
        assertTrue(SharedPreferencesUtil.getBoolean(login, "IsUpdateCalendarData", false));
        assertFalse(SharedPreferencesUtil.getBoolean(login, "NumLock", true));
        assertEquals("", SharedPreferencesUtil.getString(login, "NumLockPassword", "x"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        String mobile = AccountTesting.newMobile();
        AccountTesting.register(mobile);

        LoginUI login = logIn(new Intent(), mobile, "wrong-password");

        waitForToast("手机号或密码错误");
        // A refused login leaves all three stores reading as empty strings.
        assertEquals("||", tokens());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aGatedRowLeadsToItsScreenAfterLogin() {
        String mobile = AccountTesting.newMobile();
        AccountTesting.register(mobile);

        // "UIName" names the screen to open after login instead of HomeUI.
        LoginUI login = logIn(new Intent().putExtra("UIName", "SuggestionUI"), mobile, AccountTesting.PASSWORD);

        assertEquals(SuggestionUI.class.getName(), started(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void thePanelsSwitchAndThePasswordCanBeShown() {
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        View common = login.findViewById(R.id.common_login_ll);
        View other = login.findViewById(R.id.other_login_ll);
        EditText password = login.findViewById(R.id.login_password_et);
        // The phone/password panel starts hidden until it is picked through the dialog.
        assertEquals(View.GONE, common.getVisibility());

        click(login, R.id.more_login_way_tv);
        clickInDialog(R.id.select_two_tv);
        assertEquals(View.VISIBLE, common.getVisibility());
        assertEquals(View.GONE, other.getVisibility());

        // The button waits for 6 characters; the eye shows and hides them.
        type(login, R.id.login_password_et, "12345");
        // Five characters leave the button disabled and six enable it, so six is the threshold.
        assertFalse(login.findViewById(R.id.login_next_button).isEnabled());
        type(login, R.id.login_password_et, "123456");
        assertTrue(login.findViewById(R.id.login_next_button).isEnabled());
        click(login, R.id.login_password_show_iv);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(login, R.id.login_password_show_iv);
        // The second click brings the password variation bit back, hiding the characters again.
        assertNotEquals(0, password.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Back slides the panel away to the other login ways.
        login.onBackPressed();
        // Back starts a slide; one simulated second lets it finish before the visibility check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, other.getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginGoesThroughTheSignInStandIn() {
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();

        click(login, R.id.we_chat_login_btn);

        // The toast shows the sign-in error after "登录失败", and no token is stored.
        waitForToast("登录失败WEIXIN is not available here");
        assertEquals("||", tokens());
    }
}
