/*
 * Logs in, types a feedback text into the suggestion screen and submits it, then waits for the
 * thank-you toast, checks that the screen closes and reads the server's debug feedback list to
 * find the text.
 */
package com.dalvoto.morebeauty.suggestion.controller;

import static com.dalvoto.morebeauty.login.AccountTesting.click;
import static com.dalvoto.morebeauty.login.AccountTesting.type;
import static com.dalvoto.morebeauty.login.AccountTesting.waitForToast;
import static org.junit.Assert.assertTrue;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.login.AccountTesting;
import com.dalvoto.morebeauty.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sending feedback reaches the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionUITest {

    @Test
    public void feedbackReachesTheServer() {
        AccountTesting.loggedIn();
        // The nano-time suffix makes this run's text unique, so the contains check below cannot
        // match feedback left by an earlier run.
        String text = "希望增加体温曲线 " + System.nanoTime();
        SuggestionUI suggestion = Robolectric.buildActivity(SuggestionUI.class).setup().get();

        type(suggestion, R.id.suggestion_et, text);
        click(suggestion, R.id.suggestion_submit_btn);

        waitForToast("感谢您的反馈");
        assertTrue(suggestion.isFinishing());
        assertTrue(TestServer.get("/debug/feedback").contains(text));
    }
}
