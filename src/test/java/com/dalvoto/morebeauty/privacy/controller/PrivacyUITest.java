/*
 * Drives PrivacyUI and the NumLockPanelUI it starts for a result. padAnswers takes the started
 * intent, builds the pad from it, types each number, ends the pad's lifecycle, and delivers the
 * pad's result code and intent back to the privacy screen. The lock state is read from shared
 * preferences under "NumLock" and "NumLockPassword". open() must run first, because every helper
 * reads the `privacy` controller it sets.
 */
package com.dalvoto.morebeauty.privacy.controller;

import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.tap;
import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.lock.controller.NumLockPanelUI;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The number lock: set, changed and turned off from the privacy screen through the number pad, and
 * asked for when the app comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyUITest {

    private ActivityController<PrivacyUI> privacy;

    private PrivacyUI open() {
        // The "mobile" extra is what the screen shows in privacy_mobile_tv.
        privacy = Robolectric.buildActivity(PrivacyUI.class, new Intent().putExtra("mobile", "13612345678")).setup();
        return privacy.get();
    }

    /** Enters the number on the visible number pad. */
    private static void type(Activity pad, String number) {
        // The pad shows a second "again" row while it asks for confirmation, and digits go to
        // whichever pad that row selects. Each key is found by its digit text and tapped.
        View panel = pad.findViewById(R.id.num_lock_input_password_again_ll).getVisibility() == View.VISIBLE
                ? pad.findViewById(R.id.num_lock_input_password_again_nlp) : pad.findViewById(R.id.num_lock_input_password_nlp);
        for (char digit : number.toCharArray()) {
            tap(text(panel, String.valueOf(digit)));
        }
    }

    /** Runs the number pad that the privacy screen opened and hands its answer back. */
    private void padAnswers(String... numbers) {
        // Asserting the component class ensures the pending start is the number pad and not some
        // other screen.
        ShadowActivity.IntentForResult started = shadowOf(privacy.get()).getNextStartedActivityForResult();
        assertEquals(NumLockPanelUI.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<NumLockPanelUI> controller = Robolectric.buildActivity(NumLockPanelUI.class, started.intent).setup();
        NumLockPanelUI pad = controller.get();
        for (String number : numbers) {
            type(pad, number);
        }
        // The pad must finish by itself once the last number is entered; a missing or mismatched
        // entry fails here.
        assertTrue(pad.isFinishing());
        // The pad is destroyed before its result is handed back, as happens on a device.
        controller.pause().stop().destroy();
        shadowOf(privacy.get()).receiveResult(started.intent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
    }

    private boolean lockOn() {
        return SharedPreferencesUtil.getBoolean(privacy.get(), "NumLock", false);
    }

    @Test
    public void theLockSetHereIsAskedForWhenTheAppComesBack() {
        open();
        assertTrue(((TextView) privacy.get().findViewById(R.id.privacy_mobile_tv)).getText().toString().contains("13612345678"));

        tap(privacy.get().findViewById(R.id.privacy_num_lock_cb));
        // Tapping does not tick the box yet. It stays unchecked until the pad returns a result.
        assertFalse(((CheckBox) privacy.get().findViewById(R.id.privacy_num_lock_cb)).isChecked());
        // Two entries: the first sets the number and the second confirms it.
        padAnswers("2580", "2580");
        assertTrue(lockOn());
        assertTrue(((CheckBox) privacy.get().findViewById(R.id.privacy_num_lock_cb)).isChecked());
        assertEquals(View.VISIBLE, privacy.get().findViewById(R.id.privacy_change_password_ll).getVisibility());

        // Clears earlier starts, so the next started activity must be the one caused by coming
        // back.
        shadowOf(privacy.get()).clearNextStartedActivities();
        privacy.pause().stop();
        // Stop followed by restart stands in for leaving and returning to the app, which must
        // start the pad as a gate.
        privacy.restart().start().resume();
        Intent gate = shadowOf(privacy.get()).getNextStartedActivity();
        assertEquals(NumLockPanelUI.class.getName(), gate.getComponent().getClassName());
        NumLockPanelUI pad = Robolectric.buildActivity(NumLockPanelUI.class, gate).setup().get();
        // In gate mode the pad starts with its title row invisible.
        assertEquals(View.INVISIBLE, pad.findViewById(R.id.rl_title).getVisibility());
        type(pad, "1111");
        // A wrong number keeps the gate open. Only the stored number, 2580, finishes it.
        assertFalse(pad.isFinishing());
        type(pad, "2580");
        assertTrue(pad.isFinishing());
        assertTrue(lockOn());
    }

    @Test
    public void theNumberIsChangedAfterTheOldOneAndTheLockTurnedOffWithTheNewOne() {
        // Starts with the lock on and the stored number 2580.
        SharedPreferencesUtil.saveBoolean(RuntimeEnvironment.getApplication(), "NumLock", true);
        SharedPreferencesUtil.saveBoolean(RuntimeEnvironment.getApplication(), "SetPassword", true);
        SharedPreferencesUtil.saveString(RuntimeEnvironment.getApplication(), "NumLockPassword", "2580");
        open();

        tap(privacy.get().findViewById(R.id.privacy_change_password_ll));
        // The old number unlocks the change, and the second entry becomes the new number.
        padAnswers("2580", "1397");
        assertTrue(lockOn());
        assertEquals("1397", SharedPreferencesUtil.getString(privacy.get(), "NumLockPassword", ""));

        tap(privacy.get().findViewById(R.id.privacy_num_lock_cb));
        // Turning the lock off asks once for the current number.
        padAnswers("1397");
        assertFalse(lockOn());
        // A default of "x" proves an empty string was stored, not that the key is missing.
        assertEquals("", SharedPreferencesUtil.getString(privacy.get(), "NumLockPassword", "x"));
        assertEquals(View.GONE, privacy.get().findViewById(R.id.privacy_change_password_ll).getVisibility());
    }
}
