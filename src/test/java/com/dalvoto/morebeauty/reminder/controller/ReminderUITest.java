/*
 * Each test logs in, opens ReminderUI and lets it idle. It then toggles a reminder box, sets the
 * picker wheels if one opens, and confirms. Stored reminders are fetched from the server with
 * "returnFourStates" and checked by substring on the reply JSON. Because uploads are asynchronous,
 * assertions that depend on them poll first with waitFor.
 */
package com.dalvoto.morebeauty.reminder.controller;

import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.contrarywind.view.WheelView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests;
import com.dalvoto.morebeauty.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The reminders screen against the local server: a reminder turned on with its picker is stored
 * there, one turned off is stored off.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderUITest {

    private String token;
    private ReminderUI screen;

    @Before
    public void openLoggedIn() {
        token = PeriodTests.login();
        screen = Robolectric.buildActivity(ReminderUI.class).setup().get();
        PeriodTests.idle();
    }

    /**
     * Fetches the stored reminders fresh on each call, so it can be polled.
     */
    private String reminders() {
        return PeriodTests.post("returnFourStates", token, "");
    }

    private CheckBox box(int id) {
        return screen.findViewById(id);
    }

    private void confirm() {
        tap(screen.findViewById(R.id.confirm_btn));
    }

    @Test
    public void aDelayReminderIsStoredWithItsDaysAndTime() {
        tap(box(R.id.remind_menstruation_delay_cb));
        // Wheel index 2 and index 7 are stored as delay_days 3 and remind_time "08:00", as
        // asserted below.
        ViewGroup wheels = screen.findViewById(R.id.optionspicker);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(2);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(7);
        confirm();

        // Polls until a reminder of type 1 reaches the server, then reads the stored data once.
        TestServer.waitFor(() -> reminders().contains("\"type\":1"));
        String stored = reminders();
        assertTrue(stored, stored.contains("\"delay_days\":3"));
        assertTrue(stored, stored.contains("\"remind_time\":\"08:00\""));
        assertTrue(stored, stored.contains("\"status\":1"));
        assertTrue(box(R.id.remind_menstruation_delay_cb).isChecked());
    }

    @Test
    public void aReminderTurnedOffCanBeTurnedOnAgain() {
        tap(box(R.id.remind_sleep_cb));
        ViewGroup wheels = screen.findViewById(R.id.optionspicker);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(1);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(9);
        confirm();
        // The screen reloads the reminders after each upload; the sleep box is already on then.
        TestServer.waitFor(() -> "22:00".equals(ReflectionHelpers.getField(screen, "sleepRemindTime")));

        tap(box(R.id.remind_sleep_cb));
        TestServer.waitFor(() -> reminders().contains("\"status\":0"));
        // A reminder that is turned off is stored with time "00:00" as well as status 0.
        assertTrue(reminders().contains("\"remind_time\":\"00:00\""));
        // Lets the reload after the off upload finish before the box is tapped again.
        PeriodTests.idle();

        tap(box(R.id.remind_sleep_cb));
        // Finding confirm_btn shows the picker opened again for the box that was turned off.
        assertNotNull("the picker opens again", screen.findViewById(R.id.confirm_btn));
        confirm();
        TestServer.waitFor(() -> reminders().contains("\"status\":1"));
    }

    @Test
    public void withoutNotificationsTheBoxesAreClearedWhenTheUserDeclines() {
        // With notifications disabled, turning a reminder on shows a dialog instead of the picker.
        shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        tap(box(R.id.remind_take_pills_cb));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Declining the dialog must clear the box and still store the reminder as off.
        tap(dialog.findViewById(R.id.delete_card_cancel_tv));

        assertFalse(box(R.id.remind_take_pills_cb).isChecked());
        TestServer.waitFor(() -> reminders().contains("\"type\":4"));
        assertTrue(reminders().contains("\"status\":0"));
    }
}
