/*
 * Runs RecorderUI against the local test server with the PeriodTests helpers: login returns a
 * token, idle lets pending work run, text finds a view by its text, and tap clicks it. Each test
 * makes choices, confirms with ll_right, and checks the result. Where it checks storage, it reads
 * the local record through queryDailyTrafficTotalBean and the server's copy through the
 * "returnStates" call, matching JSON fragments in the reply text.
 */
package com.dalvoto.morebeauty.recorder.controller;

import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.day;
import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.tap;
import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficOutBean;
import com.dalvoto.morebeauty.testing.TestServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The daily record screen: today's choices are saved on the device and, logged in, uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderUITest {

    @Test
    public void todaysFlowAndTemperatureAreSavedAndUploaded() {
        String token = PeriodTests.login();
        RecorderUI screen = Robolectric.buildActivity(RecorderUI.class).setup().get();
        // Lets the screen finish loading its lists before the text lookups below.
        PeriodTests.idle();

        View list = screen.findViewById(R.id.daily_traffic_XRecyclerView);
        // The text view sits inside the clickable row, so its parent is tapped.
        tap((View) text(list, "正常").getParent());
        tap((View) text(list, "避孕药").getParent());
        tap(screen.findViewById(R.id.recorder_animal_heat_ll));
        ((WheelView) ((ViewGroup) screen.findViewById(R.id.optionspicker)).getChildAt(1)).setCurrentItem(8);
        tap(screen.findViewById(R.id.tv_finish));
        assertEquals("36.8℃", MineApplication.getInstance().getAnimalHeatNo());

        tap(screen.findViewById(R.id.ll_right));

        // Records are keyed by the day in yyyyMMdd form, here today.
        List<DailyTrafficOutBean> saved = screen.queryDailyTrafficTotalBean(day(0, "yyyyMMdd")).getList();
        assertEquals("流量", saved.get(0).getTitle());
        // Flags are checked by position in each group's list: in group 0, item 1 is on and item 0
        // is off.
        assertTrue(saved.get(0).getList().get(1).getCheck());
        assertFalse(saved.get(0).getList().get(0).getCheck());
        assertTrue(saved.get(2).getList().get(1).getCheck());
        // The quotes make the date match a whole JSON string, not part of a longer number.
        String key = "\"" + day(0, "yyyyMMdd") + "\"";
        // Confirming uploads and finishes the screen, so the server is queried only after the
        // screen is finishing.
        TestServer.waitFor(screen::isFinishing);
        String states = PeriodTests.post("returnStates", token, "");
        // The server reply is passed as the failure message, so a failed match shows the whole
        // reply.
        assertTrue(states, states.contains(key) && states.contains("\"ll\":1") && states.contains("\"aa\":1")
                && states.contains("\"tw\":\"36.8℃\"") && states.contains("\"tt\":-1"));
    }

    /** A past day's record, opened with that day as its date extra, is stored and uploaded under that day. */
    @Test
    public void aPastDaysRecordIsUploadedUnderThatDay() {
        String token = PeriodTests.login();
        // The extra uses yyyy-MM-dd, but the record is keyed in yyyyMMdd form, as the check below
        // shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecorderUI.class).putExtra("date", day(-3, "yyyy-MM-dd"));
        RecorderUI screen = Robolectric.buildActivity(RecorderUI.class, intent).setup().get();
        PeriodTests.idle();
        tap((View) text(screen.findViewById(R.id.daily_traffic_XRecyclerView), "正常").getParent());
        tap(screen.findViewById(R.id.ll_right));
        TestServer.waitFor(screen::isFinishing);
        String states = PeriodTests.post("returnStates", token, "");
        assertTrue(states, states.contains("\"" + day(-3, "yyyyMMdd") + "\""));
        // Today's key must be absent, so the upload used the extra's day and not the current date.
        assertFalse(states, states.contains("\"" + day(0, "yyyyMMdd") + "\""));
    }

    /** Logged out, confirming with the symptom panel open closes the panel, as back does, and keeps the screen. */
    @Test
    public void confirmWhileLoggedOutWithThePanelOpenClosesThePanel() {
        RecorderUI screen = Robolectric.buildActivity(RecorderUI.class).setup().get();
        PeriodTests.idle();
        // The symptom row is searched in the whole content view, and tapping it opens the
        // recorder_anim_ll panel.
        tap((View) text(screen.findViewById(android.R.id.content), "症状").getParent());
        View panel = screen.findViewById(R.id.recorder_anim_ll);
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(screen.findViewById(R.id.ll_right));
        // The panel may close asynchronously, so the test polls; the screen must still be open
        // afterwards.
        TestServer.waitFor(() -> panel.getVisibility() == View.GONE);
        assertFalse(screen.isFinishing());
    }
}
