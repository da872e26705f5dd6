/*
 * Shows ReminderFragment inside StateUI for a logged-in user, sets reminders through the picker
 * panel the host shows, and checks each one against the server's returnFourStates answer. The
 * water reminder's window is picked on two wheels and an interval radio button, then confirmed.
 * Cancelling the temperature picker leaves that box unchecked while a type 5 entry still reaches
 * the server, and the water box stays on.
 */
package com.dalvoto.morebeauty.home.fragment.reminder.controller;

import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.contrarywind.view.WheelView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests;
import com.dalvoto.morebeauty.state.controller.StateUI;
import com.dalvoto.morebeauty.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The reminders as a tab: a water reminder stored with its window and interval, a picker
 * cancelled on a new reminder leaves it off.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderFragmentTest {

    @Test
    public void aWaterReminderIsStoredAndACancelledOneStaysOff() {
        // login returns the token that the later server queries send.
        String token = PeriodTests.login();
        StateUI host = Robolectric.buildActivity(StateUI.class).setup().get();
        View tab = PeriodTests.show(host, new ReminderFragment()).getView();

        tap(tab.findViewById(R.id.remind_drink_water_cb));
        // Checking the box opens the time panel in the host, not in the tab, so its views are
        // looked up on host.
        assertEquals(View.VISIBLE, host.findViewById(R.id.hour_select_ll).getVisibility());
        ViewGroup wheels = host.findViewById(R.id.optionspicker);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(7);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(21);
        // Items 7 and 21 on the two wheels must be stored as 08:00 and 22:00, one hour above each
        // index, and the two-hour button as interval 3.
        tap(host.findViewById(R.id.two_hour_rb));
        tap(host.findViewById(R.id.confirm_btn));
        // Waits until the server lists a type 2 entry. The list is then read once more so a
        // failing assertion prints the whole answer as its message.
        TestServer.waitFor(() -> PeriodTests.post("returnFourStates", token, "").contains("\"type\":2"));
        String stored = PeriodTests.post("returnFourStates", token, "");
        assertTrue(stored, stored.contains("\"remind_time_start\":\"08:00\"") && stored.contains("\"remind_time_end\":\"22:00\"")
                && stored.contains("\"interval_time\":3") && stored.contains("\"status\":1"));

        tap(tab.findViewById(R.id.remind_take_temperature_cb));
        // Cancel is pressed on the panel that the temperature box opened.
        tap(host.findViewById(R.id.cancel_btn));
        assertFalse(((CheckBox) tab.findViewById(R.id.remind_take_temperature_cb)).isChecked());
        // Even after the cancel a type 5 entry appears on the server, and the water box checked
        // earlier must stay checked.
        TestServer.waitFor(() -> PeriodTests.post("returnFourStates", token, "").contains("\"type\":5"));
        assertTrue(((CheckBox) tab.findViewById(R.id.remind_drink_water_cb)).isChecked());
    }
}
