/*
 * Opens InputPhoneUI with the register title and checks how a refused number is reported. One test
 * goes through the real local server with a number that is already registered. The other feeds
 * checkMobileFail its messages directly.
 */
package com.dalvoto.morebeauty.bind.controller;

import static com.dalvoto.morebeauty.login.AccountTesting.click;
import static com.dalvoto.morebeauty.login.AccountTesting.clickInDialog;
import static com.dalvoto.morebeauty.login.AccountTesting.type;
import static com.dalvoto.morebeauty.login.AccountTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.login.AccountTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * InputPhoneUI's refusals: the server's word for a taken number, and a failure that carries no
 * answer body.
 */
@RunWith(RobolectricTestRunner.class)
public class InputPhoneUITest {

    private InputPhoneUI register() {
        // Both tests start the screen with the title extra set to 注册.
        return Robolectric.buildActivity(InputPhoneUI.class, new Intent().putExtra("title", "注册")).setup().get();
    }

    @Test
    public void aTakenNumberShowsTheServersMessage() {
        String mobile = AccountTesting.newMobile();
        // Registering the number first makes the server refuse it on the second attempt.
        AccountTesting.register(mobile);
        InputPhoneUI input = register();

        type(input, R.id.input_phone_et, mobile);
        click(input, R.id.input_phone_next_btn);
        clickInDialog(R.id.delete_card_confirm_tv);

        waitForToast("该手机号已注册");
        // After the refusal, no next screen is started.
        assertEquals(null, shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void aFailureIsShownWhetherOrNotItCarriesABody() {
        InputPhoneUI input = register();

        // When the message has a JSON body after body=, its err field, 服务器繁忙, becomes the toast.
        input.checkMobileFail("fail parse gson, body={\"errno\":\"500\",\"err\":\"服务器繁忙\"}");
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        // Without a body, the whole message is shown as it is.
        input.checkMobileFail("fail status=502");
        assertEquals("fail status=502", ShadowToast.getTextOfLatestToast());
    }
}
