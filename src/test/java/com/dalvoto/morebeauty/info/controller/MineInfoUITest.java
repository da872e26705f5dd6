/*
 * Drives MineInfoUI under Robolectric against the local test server, each test first logging in a
 * freshly registered account through AccountTesting.loggedIn and then building the screen with
 * profile. Clicks go to the screen or to the dialog shown last, and results are checked three
 * ways: the texts on screen, the server's own profile fetched with the app's current token, and
 * the result intent or token stores. Server answers come back asynchronously, so each check that
 * depends on one first waits for the success toast or for a condition.
 */
package com.dalvoto.morebeauty.info.controller;

import static com.dalvoto.morebeauty.login.AccountTesting.click;
import static com.dalvoto.morebeauty.login.AccountTesting.clickInDialog;
import static com.dalvoto.morebeauty.login.AccountTesting.open;
import static com.dalvoto.morebeauty.login.AccountTesting.started;
import static com.dalvoto.morebeauty.login.AccountTesting.tokens;
import static com.dalvoto.morebeauty.login.AccountTesting.type;
import static com.dalvoto.morebeauty.login.AccountTesting.typeInDialog;
import static com.dalvoto.morebeauty.login.AccountTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.login.AccountTesting;
import com.dalvoto.morebeauty.register.bean.BindMobileBean;
import com.dalvoto.morebeauty.register.controller.ChangePasswordUI;
import com.dalvoto.morebeauty.register.controller.SetPasswordUI;
import com.dalvoto.morebeauty.testing.TestServer;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The profile screen against the local server: editing nick, sex and avatar, changing the
 * password, binding a phone and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class MineInfoUITest {

    /** MineInfoUI as MineFragment opens it for the account. */
    private MineInfoUI profile(String mobile) {
        // setup() takes the activity through create, start and resume; the sex extra starts as "女"
        // and we_chat_id as empty, and passing "" as the mobile is how the unbound-phone tests
        // below begin.
        return Robolectric.buildActivity(MineInfoUI.class, new Intent()
                .putExtra("user_nick", "美友").putExtra("sex", "女").putExtra("id", "7")
                .putExtra("user_phone", mobile).putExtra("we_chat_id", "")).setup().get();
    }

    /**
     * Uses the token the app holds at this moment, so the answer shows what the screen saved on
     * the server, not what the test typed.
     */
    private String serverProfile() {
        return AccountTesting.post("personalCentor", MineApplication.getInstance().getToken());
    }

    /**
     * The cast assumes the id names a TextView or one of its subclasses.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void nickAndSexAreSaved() {
        MineInfoUI info = profile(AccountTesting.loggedIn());
        // An empty we_chat_id extra is shown as "未绑定".
        assertEquals("未绑定", text(info, R.id.user_we_chat_tv));

        click(info, R.id.user_nick_ll);
        typeInDialog(R.id.invitation_code_et, "小雨");
        clickInDialog(R.id.invitation_confirm_tv);
        // Waiting for the toast makes sure the nick answer arrived before the sex dialog is
        // opened.
        waitForToast("修改成功");
        click(info, R.id.user_sex_ll);
        // The first option of the sex dialog is the one the checks below expect: "男" on screen and
        // "man" on the server.
        clickInDialog(R.id.select_one_tv);
        waitForToast("修改成功");

        assertEquals("男", text(info, R.id.user_sex_tv));
        // serverProfile() is called twice here: the first answer is only the failure message, the
        // second is the one searched.
        assertTrue(serverProfile(), serverProfile().contains("\"username\":\"小雨\""));
        assertTrue(serverProfile(), serverProfile().contains("\"gender\":\"man\""));
        // The result intent carries the new nick back to the screen that opened the profile.
        assertEquals("小雨", shadowOf(info).getResultIntent().getStringExtra("nick"));
    }

    /**
     * Writes an 8×8 JPEG at the path, replacing any file there; the avatar test uses it both for
     * the picked picture and for the crop's output.
     */
    private static File picture(String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new File(path);
    }

    @Test
    public void anAlbumPictureBecomesTheAvatar() throws Exception {
        MineInfoUI info = profile(AccountTesting.loggedIn());
        // Granting storage up front lets the album choice start the album at once instead of
        // asking for permission.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(info, R.id.user_icon_iv);
        clickInDialog(R.id.tv_pop_ico_photo);
        // The album answers with a picture, the crop screen writes the cut where it is told.
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        File picked = picture(info.getCacheDir() + "/picked.jpg");
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // The crop intent's EXTRA_OUTPUT names the file the screen will read the cut from, so
        // writing a picture there makes the crop look done.
        picture(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // No data comes back with the crop result; the screen is left to read the file written
        // above.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);

        waitForToast("修改成功");
        // After the upload the server profile points at a file under /files/avatar/.
        assertTrue(serverProfile(), serverProfile().contains("/files/avatar/"));
    }

    @Test
    public void aChangedPasswordIsTheOneThatLogsIn() {
        String mobile = AccountTesting.loggedIn();
        MineInfoUI info = profile(mobile);

        click(info, R.id.change_login_password_ll);
        // started polls until the profile starts its next screen; open then fails unless that
        // screen is ChangePasswordUI.
        ChangePasswordUI change = open(ChangePasswordUI.class, started(info));
        type(change, R.id.change_old_password_et, AccountTesting.PASSWORD);
        type(change, R.id.change_new_password_et, "changed1");
        type(change, R.id.change_new_password_verify_et, "changed1");
        click(change, R.id.change_password_button);

        waitForToast("修改成功");
        assertTrue(change.isFinishing());
        // Logs in straight against the server with no token, so success proves the server now
        // accepts the new password.
        String answer = AccountTesting.post("login", null, "mobile", mobile, "password", "changed1");
        assertTrue(answer, answer.contains("\"err\":\"成功\""));
    }

    @Test
    public void aBoundPhoneShowsOnTheProfile() {
        AccountTesting.loggedIn();
        MineInfoUI info = profile("");
        assertEquals("未绑定", text(info, R.id.user_phone_tv));

        click(info, R.id.user_phone_tv);
        ShadowActivity.IntentForResult bind = shadowOf(info).getNextStartedActivityForResult();
        // The "title" extra is what marks this start as binding a phone rather than another use of
        // the same screens.
        assertEquals("绑定手机号", bind.intent.getStringExtra("title"));
        // InputPhoneUI → GetCodeUI → SetPasswordUI; the server binds only accounts without a phone
        // (WeChat ones), so SetPasswordUI is given the server's success here. It keeps the number
        // where the profile reads it.
        SetPasswordUI setPassword = Robolectric.buildActivity(SetPasswordUI.class, new Intent()
                .putExtra("title", "绑定手机号").putExtra("mobile", "13900000000")).setup().get();
        setPassword.bindMobileSuccess(new Gson().fromJson("{\"errno\":\"0\",\"err\":\"成功\"}", BindMobileBean.class));
        // The result is cancelled and carries no data, so the number shown afterwards can only
        // come from what SetPasswordUI stored.
        shadowOf(info).receiveResult(bind.intent, Activity.RESULT_CANCELED, null);

        assertEquals("13900000000", text(info, R.id.user_phone_tv));
    }

    @Test
    public void loggingOutClearsTheTokenEverywhere() {
        AccountTesting.loggedIn();
        MineInfoUI info = profile("");

        click(info, R.id.quit_button);
        clickInDialog(R.id.delete_card_confirm_tv);

        // Logging out ends with the screen finishing; the assertions only run once that has
        // happened.
        TestServer.waitFor(() -> info.isFinishing());
        // tokens() joins the three stores with "|", so "||" means each of them now reads as an
        // empty string.
        assertEquals("||", tokens());
        // A user with no phone leaves no "last phone" behind.
        assertEquals("", SharedPreferencesUtil.getString(info, "LastPhone", "x"));
    }
}
