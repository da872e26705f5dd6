/*
 * Checks the period tab hosted in StateUI against the local server, with the cycle settings stored
 * through PeriodTests.setPeriod before the tab opens. open builds the host, shows a fresh
 * PeriodFragment and waits until the phase label is filled. shown reads a TextView from the tab's
 * view and depends on the tab that open sets. One test ends the period early with the button and
 * reads the rebuilt strip back from the period database. The other picks today in CalendarUI,
 * hands the result back to the host and expects day one of a new period.
 */
package com.dalvoto.morebeauty.home.fragment.period.controller;

import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.day;
import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.tap;
import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.calendar.controller.CalendarUI;
import com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests;
import com.dalvoto.morebeauty.home.fragment.period.bean.PeriodBean;
import com.dalvoto.morebeauty.state.controller.StateUI;
import com.dalvoto.morebeauty.testing.TestServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The period strip: one cycle from the stored start, today's phase and day, the period button,
 * and a new start picked in the calendar screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodFragmentTest {

    /**
     * Both fields are set by open. shown needs tab, and the calendar test needs host to receive
     * the picker's result.
     */
    private StateUI host;
    private PeriodFragment tab;

    private String shown(int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    private void open() {
        host = Robolectric.buildActivity(StateUI.class).setup().get();
        tab = PeriodTests.show(host, new PeriodFragment());
        // The phase label starts empty and is filled only after the data arrives, so waiting on it
        // places every later assertion after loading.
        TestServer.waitFor(() -> !shown(R.id.menstruation_state_show_tv).isEmpty());
    }

    @Test
    public void theStripShowsTheCycleAndTheButtonEndsThePeriodToday() {
        // With these settings the tab must show the period phase on day 4 and a strip with one
        // more cell than the 28 passed as the second argument.
        PeriodTests.setPeriod(3, 28, 5);
        open();
        assertEquals(29, ((ViewGroup) tab.getView().findViewById(R.id.menstruation_cycle_image_layout)).getChildCount());
        assertEquals("月经期", shown(R.id.menstruation_state_show_tv));
        assertEquals("4", shown(R.id.menstruation_day_show_tv));
        // While the period runs, the button offers to end it.
        assertEquals("姨妈走咯", shown(R.id.menstruation_click_btn));

        // Ending the period on day 4, which sits at index 3, keeps 29 stored days and relabels
        // index 4, the next day, as the safe phase before ovulation.
        tap(tab.getView().findViewById(R.id.menstruation_click_btn));
        TestServer.waitFor(() -> {
            List<PeriodBean> strip = MineApplication.getInstance().setupDatabase("MoreBeauty_Period_Data.db").getPeriodBeanDao().loadAll();
            return strip.size() == 29 && "前安全期".equals(strip.get(4).getExplain());
        });
        // The manual duration records the 4 days the period actually lasted, and the finish flag
        // is set.
        assertEquals(4, MineApplication.getInstance().getManualMenstruationDuration());
        assertTrue(MineApplication.getInstance().getMenstruationFinish());
    }

    @Test
    public void todayPickedInTheCalendarStartsANewStrip() {
        // A first argument of 10 instead of 3 moves today into the ovulation phase.
        PeriodTests.setPeriod(10, 28, 5);
        open();
        assertEquals("排卵期", shown(R.id.menstruation_state_show_tv));

        tap(tab.getView().findViewById(R.id.menstruation_calender_tv));
        // The tab starts the calendar for a result, so the request intent is read back instead of
        // the next started activity.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CalendarUI.class.getName(), started.intent.getComponent().getClassName());
        // The picker must open in single-date mode.
        assertEquals(CalendarUI.MODE.SINGLE.toNumber(), started.intent.getIntExtra("pickerMode", -1));
        // Builds the calendar from the very intent the tab sent, so its extras apply.
        CalendarUI calendar = Robolectric.buildActivity(CalendarUI.class, started.intent).setup().get();
        RecyclerView months = calendar.findViewById(R.id.calendar_month_rv);
        // The month adapter is set asynchronously. The extra idle lets the list lay out at its
        // initial position.
        TestServer.waitFor(() -> months.getAdapter() != null);
        PeriodTests.idle();

        // The list opens on this month.
        View month = months.getLayoutManager().findViewByPosition(((LinearLayoutManager) months.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(day(0, "yyyy年M月"), ((TextView) month.findViewById(R.id.month_title)).getText().toString());
        // The day number's text view sits two levels below the clickable cell, so the tap goes to
        // its grandparent.
        tap((View) text(month, day(0, "d")).getParent().getParent());

        // Picking stores today as the period start and finishes the calendar at once.
        assertEquals(day(0, "yyyy-MM-dd"), MineApplication.getInstance().getMenstruationDate());
        assertTrue(calendar.isFinishing());
        // The two activities were built separately, so the calendar's result code and intent are
        // handed to the host by hand.
        shadowOf(host).receiveResult(started.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        TestServer.waitFor(() -> "月经期".equals(shown(R.id.menstruation_state_show_tv)));
        // A start picked today makes today day 1.
        assertEquals("1", shown(R.id.menstruation_day_show_tv));
    }
}
