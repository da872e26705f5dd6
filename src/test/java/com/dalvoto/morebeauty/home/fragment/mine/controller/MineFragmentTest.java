/*
 * Drives the Mine tab inside a bare FragmentActivity under Robolectric, against the local test
 * server. showMine attaches a fresh MineFragment and records its host in a field that nick and
 * clickRow then read, so showMine must run first in each test. The tests check four things: the
 * nickname fetched and cached in the Mine database, an expired token raising the sign-out dialog
 * and clearing the stored tokens, the rows sending a logged-out user to login, and the share
 * dialog offered to a logged-in user.
 */
package com.dalvoto.morebeauty.home.fragment.mine.controller;

import static com.dalvoto.morebeauty.login.AccountTesting.tokens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.about.controller.AboutUI;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalBean;
import com.dalvoto.morebeauty.login.AccountTesting;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.testing.TestServer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Mine tab: the personal centre from the local server and its cache in the local database,
 * an expired login, and the rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Set by showMine. nick and clickRow look views up in it, so both fail on a null host if
     * showMine has not run.
     */
    private FragmentActivity host;

    private MineFragment showMine() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment synchronously, so its view exists when showMine returns
        // and the tests can query it at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine;
    }

    private TextView nick() {
        return host.findViewById(R.id.personal_data_nick_tv);
    }

    private Intent clickRow(int id) {
        host.findViewById(id).performClick();
        // Idling the main looper runs any work the click posted, so an activity started from a
        // posted runnable is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started no activity, which sharingOffersTheTargets relies
        // on.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void theProfileComesFromTheServerAndStaysInTheDatabase() {
        // loggedIn returns the mobile number of the account it signs in, and the expected nickname
        // is derived from it.
        String mobile = AccountTesting.loggedIn();
        MineFragment mine = showMine();
        // The expected nick is the fixed prefix plus the mobile from index 7 on; for 13800001234
        // that is the prefix followed by 1234.
        String name = "美友" + mobile.substring(7);

        // The profile fetch is asynchronous, so this polls until the server's answer has reached
        // the view.
        TestServer.waitFor(() -> name.equals(nick().getText().toString()));
        // The profile must also be persisted, so the first stored row carries the same mobile.
        assertEquals(mobile, MineApplication.getInstance().setupDatabase("MoreBeauty_Mine_Data.db")
                .getPersonalRstBeanDao().loadAll().get(0).getMobile());

        // Without the server the cached profile is shown; an answer without a profile keeps it.
        nick().setText("");
        // Clearing the view first proves that the failure path repaints the nick from the database
        // rather than leaving the old text in place.
        mine.onGetDataFailure("fail status=502");
        assertEquals(name, nick().getText().toString());
        // A success answer with errno 0 but no profile body. The failure that follows must still
        // find the cached profile, so such an answer must not wipe the cache.
        mine.onGetDataSuccess(new Gson().fromJson("{\"errno\":\"0\",\"err\":\"成功\"}", PersonalBean.class));
        mine.onGetDataFailure("fail status=502");
        assertEquals(name, nick().getText().toString());
    }

    @Test
    public void anExpiredLoginIsClearedEverywhere() {
        AccountTesting.loggedIn();
        // Expires the token on the server before the fragment opens, so the first profile request
        // is rejected.
        TestServer.get("/debug/expire?token=" + MineApplication.getInstance().getToken());

        showMine();

        // The sign-out dialog is raised after the rejected answer arrives, so this polls for it.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.user_out_pop_ok_tv));
        // The dialog alone is not enough: the stored tokens must also read as "||", so the
        // sign-out reaches storage.
        assertEquals("||", tokens());
    }

    @Test
    public void loggedOutTheRowsAskForLogin() {
        showMine();
        // With no account the nick shows the logged-out label, and every row below is clicked
        // without a session.
        assertEquals("未登录", nick().getText().toString());

        Intent info = clickRow(R.id.personal_info_ll);
        assertEquals(LoginUI.class.getName(), info.getComponent().getClassName());
        // The login intent carries, in its UIName extra, the screen to open after login.
        assertEquals("MineInfoUI", info.getStringExtra("UIName"));
        assertEquals(LoginUI.class.getName(), clickRow(R.id.personal_recommend_ll).getComponent().getClassName());
        // About needs no login, so it opens directly even when logged out.
        assertEquals(AboutUI.class.getName(), clickRow(R.id.personal_about_ll).getComponent().getClassName());
    }

    @Test
    public void sharingOffersTheTargets() {
        AccountTesting.loggedIn();
        showMine();

        // Logged in, the recommend row starts no activity and shows a dialog instead.
        assertEquals(null, clickRow(R.id.personal_recommend_ll));
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Picking a target closes the dialog once the posted work has run.
        share.findViewById(R.id.share_wx_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(share.isShowing());
    }
}
