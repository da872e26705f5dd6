/*
 * Drives the SMS-code account screens with the AccountTesting helpers. click and type act on views
 * by id, started returns the intent an activity just started, open builds the next activity from
 * it, waitForToast blocks until that toast appears, and smsCode reads the code the local server
 * made for a number. throughTheCode is shared by registering and resetting a password; the LoginUI
 * link it is given chooses the flow. Each test uses a fresh number from newMobile.
 */
package com.dalvoto.morebeauty.register.controller;

import static com.dalvoto.morebeauty.login.AccountTesting.click;
import static com.dalvoto.morebeauty.login.AccountTesting.clickInDialog;
import static com.dalvoto.morebeauty.login.AccountTesting.open;
import static com.dalvoto.morebeauty.login.AccountTesting.smsCode;
import static com.dalvoto.morebeauty.login.AccountTesting.started;
import static com.dalvoto.morebeauty.login.AccountTesting.tokens;
import static com.dalvoto.morebeauty.login.AccountTesting.type;
import static com.dalvoto.morebeauty.login.AccountTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.bind.controller.InputPhoneUI;
import com.dalvoto.morebeauty.login.AccountTesting;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Register and find a password with an SMS code: LoginUI → InputPhoneUI → GetCodeUI →
 * SetPasswordUI, against the local server (which makes up the code).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {

    /** From LoginUI's link through the number and the SMS code to SetPasswordUI. */
    private SetPasswordUI throughTheCode(LoginUI login, int link, String mobile) {
        click(login, link);
        InputPhoneUI input = open(InputPhoneUI.class, started(login));
        type(input, R.id.input_phone_et, mobile);
        click(input, R.id.input_phone_next_btn);
        // The next button first shows a confirmation dialog, and GetCodeUI starts only after it is
        // confirmed.
        clickInDialog(R.id.delete_card_confirm_tv);
        GetCodeUI getCode = open(GetCodeUI.class, started(input));
        // Waiting for the sent-code toast makes sure the server has created the code before
        // smsCode reads it.
        waitForToast("验证码已发送");
        type(getCode, R.id.get_code_et, smsCode(mobile));
        click(getCode, R.id.get_code_next_btn);
        SetPasswordUI setPassword = open(SetPasswordUI.class, started(getCode));
        type(setPassword, R.id.register_password_et, "newpass1");
        type(setPassword, R.id.register_password_verify_et, "newpass1");
        click(setPassword, R.id.set_password_button);
        return setPassword;
    }

    @Test
    public void registeringLogsInWithTheNewAccount() {
        TestServer.ensureStarted();
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();

        SetPasswordUI setPassword = throughTheCode(login, R.id.login_to_register_tv, AccountTesting.newMobile());

        waitForToast("注册成功");
        String token = MineApplication.getInstance().getToken();
        // A successful login must leave a 32-character token in the application.
        assertEquals(32, token.length());
        // tokens() must report this same token three times, joined by '|'.
        assertEquals(token + "|" + token + "|" + token, tokens());
        assertTrue(setPassword.isFinishing());
        // Registering also finishes the LoginUI that began the flow.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aFoundPasswordLogsIn() {
        String mobile = AccountTesting.newMobile();
        // The account must exist first, so the reset changes a real account's password.
        AccountTesting.register(mobile);
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();

        throughTheCode(login, R.id.login_find_password_tv, mobile);

        waitForToast("密码已重置，请登录");
        // Switches LoginUI to password login through the login-way dialog, using its second
        // option.
        click(login, R.id.more_login_way_tv);
        clickInDialog(R.id.select_two_tv);
        type(login, R.id.login_username_et, mobile);
        type(login, R.id.login_password_et, "newpass1");
        click(login, R.id.login_next_button);
        // started checks that a successful login launched the next screen.
        started(login);
        assertEquals(32, MineApplication.getInstance().getToken().length());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        String mobile = AccountTesting.newMobile();
        TestServer.ensureStarted();
        GetCodeUI getCode = Robolectric.buildActivity(GetCodeUI.class, new Intent()
                .putExtra("title", "注册").putExtra("mobile", mobile)).setup().get();
        waitForToast("验证码已发送");

        // Chooses a code that cannot match the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(getCode, R.id.get_code_et, "000000".equals(smsCode(mobile)) ? "111111" : "000000");
        click(getCode, R.id.get_code_next_btn);

        waitForToast("验证码错误");
    }
}
