package com.dalvoto.morebeauty.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.testing.TestServer;
import com.altato.net.AccountNetUtil;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the account tests share: a fresh account on the local server, the three token stores, and
 * small steps through the screens (open the screen another one started, click, read the toast).
 */
public final class AccountTesting {

    public static final String PASSWORD = "secret1";

    private AccountTesting() {
    }

    /** A number no earlier test (or run against the same server) has used. */
    public static String newMobile() {
        return "13" + String.format("%09d", new Random().nextInt(1_000_000_000));
    }

    /** Registers the number on the server the way the app does (SMS code, check, register) and returns the token. */
    public static String register(String mobile) {
        TestServer.ensureStarted();
        String ttl = String.valueOf(System.currentTimeMillis() / 1000);
        post("sendCode", null, "mobile", mobile, "code_type", "1", "send_type", "1", "ttl", ttl,
                "sign", md5("code_type=1&mobile=" + mobile + "&send_type=1&ttl=" + ttl + "SIGN_SALT_PLACEHOLDER"));
        post("validateCode", null, "mobile", mobile, "verifyCode", smsCode(mobile));
        String answer = post("register", null, "mobile", mobile, "password", PASSWORD, "c_password", PASSWORD);
        return answer.replaceAll("(?s).*\"token\":\"([0-9a-f]+)\".*", "$1");
    }

    /** Registers a fresh number and logs the app in with it, as LoginUI does. Returns the number. */
    public static String loggedIn() {
        String mobile = newMobile();
        String token = register(mobile);
        MineApplication.getInstance().setToken(token);
        Account.save(MineApplication.getInstance(), token);
        return mobile;
    }

    public static String smsCode(String mobile) {
        return TestServer.get("/debug/sms?mobile=" + mobile).replaceAll("(?s).*\"code\":\"(\\d+)\".*", "$1");
    }

    /** The token as MineApplication, Account and AccountNetUtil hold it: "a|b|c". */
    public static String tokens() {
        MineApplication app = MineApplication.getInstance();
        return app.getToken() + "|" + Account.getToken(app) + "|" + AccountNetUtil.getToken(app);
    }

    /** A call to service_host_address with the token in the header; returns the answer's body. */
    public static String post(String path, String token, String... keyValues) {
        StringBuilder form = new StringBuilder();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return TestServer.post("/service/" + path, token, form.toString());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks a view of the screen and lets the main looper run (ButterKnife's click debouncing). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view of the dialog shown last. */
    public static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void typeInDialog(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    /** Waits for the screen to start another one and returns that intent. */
    public static Intent started(final Activity activity) {
        final Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen the intent names, as the system would. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + screen.getName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the toast shown last reads the text. */
    public static void waitForToast(final String text) {
        try {
            TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected the toast \"" + text + "\", the last one is \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }
}
