/*
 * Robolectric tests of the period tab in home.controller.HomeUI. Each test first writes a period
 * setting with PeriodTests.setPeriod, whose first two arguments are how many days ago a period
 * started and the cycle length; open then builds the activity, finds the MenstruationFragment and
 * waits for its container. The tests choose days by tapping calendar cells or calling onDaySelect,
 * tap the period controls, and read the fragment's dates list and position index,
 * MineApplication's stored start date and the header texts. Every date is built relative to today
 * with PeriodTests.day, so the expectations hold on any run date.
 */
package com.dalvoto.morebeauty.home.fragment.menstruation.controller;

import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.day;
import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.tap;
import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.home.controller.HomeUI;
import com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests;
import com.dalvoto.morebeauty.testing.TestServer;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The period tab of the home screen (home.controller.HomeUI): its own month pages, a day chosen
 * there, its record, a period marked, the header.
 */
@RunWith(RobolectricTestRunner.class)
public class MenstruationFragmentTest {

    /**
     * Set by open or by a test that builds its own activity; each build replaces it.
     */
    private HomeUI home;
    /**
     * The tab found in the newest activity; its dates list and position field are read directly.
     */
    private MenstruationFragment tab;

    private void open() {
        TestServer.ensureStarted();
        home = Robolectric.buildActivity(HomeUI.class).setup().get();
        // Keeps the last MenstruationFragment found; tab stays null if there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MenstruationFragment) {
                tab = (MenstruationFragment) f;
            }
        }
        // The tab's container turns visible once the calendar has loaded.
        TestServer.waitFor(() -> tab.getView().findViewById(R.id.container_ll).getVisibility() == View.VISIBLE);
        PeriodTests.idle();
    }

    /** The calendar day that lies the given number of days before today. */
    private DateBean daysAgo(int days) {
        // Both sides use unpadded year-month-day, e.g. month 3 day 7 ends in "-3-7"; returns null
        // when the day is not among the loaded dates.
        for (DateBean d : tab.dates) {
            if ((d.getYear() + "-" + d.getMonth() + "-" + d.getDay()).equals(day(-days, "yyyy-M-d"))) {
                return d;
            }
        }
        return null;
    }

    private String shown(int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aDayTappedOnThisMonthsPageGetsItsFlowRecorded() {
        PeriodTests.setPeriod(12, 28, 5);
        open();
        assertEquals("排卵期第4天", shown(R.id.menstruation_day_show_tv));
        RecyclerView pages = tab.getView().findViewById(R.id.recycler_calendar);
        // 25 month pages with this month at index 12 leave 12 pages on each side of it.
        assertEquals(25, pages.getAdapter().getItemCount());
        assertEquals(12, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());

        View page = pages.getLayoutManager().findViewByPosition(12);
        // Finds the view showing "1", the month's first day; its grandparent is the cell that
        // takes the tap.
        tap((View) text(page, "1").getParent().getParent());
        // The second flow option is expected to record flow level 2.
        tap(tab.getView().findViewById(R.id.status_flow_rb_two));

        // Builds the first of this month zero-padded, e.g. prefix "yyyy-MM-" plus "01".
        assertEquals(2, tab.querySimplePhysiologicalDataBean(day(0, "yyyy-MM-") + "01").getLl());
        // tab.position is the selected day's index in tab.dates.
        assertTrue(tab.dates.get(tab.position).getIsCheck());
    }

    @Test
    public void todayMarkedAsThePeriodsStartBeginsAPeriod() {
        // Started 20 days ago with a 30-day cycle, so today, day 21, lies outside the period and
        // the hint offers to start one.
        PeriodTests.setPeriod(20, 30, 5);
        open();
        assertEquals("姨妈来了", shown(R.id.manual_period_operation_hint_tv));
        PeriodTests.idle();

        tap(tab.getView().findViewById(R.id.manual_period_operation_change_iv));

        // Marking today stores it as the app's period start in yyyy-MM-dd.
        assertEquals(day(0, "yyyy-MM-dd"), MineApplication.getInstance().getMenstruationDate());
        assertEquals("月经初潮", tab.dates.get(tab.position).getPeriodState());
        assertEquals("月经期第1天", shown(R.id.menstruation_day_show_tv));
    }

    @Test
    public void withoutAPeriodTheHeaderAsksForOneInBothModes() {
        // A start 400 days back gets the same header as no period set.
        PeriodTests.setPeriod(-400, 28, 5);
        open();
        assertEquals("您还没有设置经期哦", shown(R.id.menstruation_day_show_tv));

        // Changes the saved mode, then setUserVisibleHint(true) makes the tab relabel its switch
        // button.
        SharedPreferencesUtil.saveString(home, "PeriodSetting", "备孕中");
        tab.setUserVisibleHint(true);
        assertEquals("切换经期", shown(R.id.menstruation_change_status_tv));
    }

    @Test
    public void aPeriodMovedEarlierInsideALaterSavedCycleMovesThatCyclesStart() {
        // Starts 100, 72, 44 and 16 days ago: three saved cycles. The day 47 days ago lies in the
        // second, 3 days before the third begins. The cycles are saved on the second start.
        PeriodTests.setPeriod(100, 28, 5);
        open();
        // A second build so the test runs on the activity created after the cycles were saved;
        // home and tab now point at it.
        open();
        assertEquals("月经初潮", daysAgo(44).getPeriodState());
        // 47 days ago is day 26 of the cycle that began 72 days ago, since 72 - 47 = 26 with day 1
        // as its start.
        tab.onDaySelect(daysAgo(47));
        PeriodTests.idle();
        assertEquals("姨妈来了", shown(R.id.manual_period_operation_hint_tv));

        tap(tab.getView().findViewById(R.id.manual_period_operation_change_iv));
        // Marking a start there asks for confirmation in a dialog; this confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_card_confirm_tv));

        // The app's stored start stays at the first saved one, 100 days back.
        assertEquals(day(-100, "yyyy-MM-dd"), MineApplication.getInstance().getMenstruationDate());
        assertEquals("月经初潮", tab.dates.get(tab.position).getPeriodState());
        // Three days after the new start is the day 44 days back, which drops from a start to an
        // ordinary period day.
        assertEquals("月经期", tab.dates.get(tab.position + 3).getPeriodState());
    }

    @Test
    public void thePageShownWhileTheCalendarStillLoadsShowsItOnceLoaded() {
        PeriodTests.setPeriod(12, 28, 5);
        TestServer.ensureStarted();
        List<Runnable> loads = new ArrayList<>();
        // AsyncTasks are queued into loads instead of running, which holds back the calendar load.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        home = Robolectric.buildActivity(HomeUI.class).setup().get();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MenstruationFragment) {
                tab = (MenstruationFragment) f;
            }
        }

        // The tab is made visible while its load is still held.
        tab.setUserVisibleHint(true);
        // The held tasks run only now; the header must still show once they finish.
        loads.forEach(Runnable::run);
        TestServer.waitFor(() -> tab.getView().findViewById(R.id.container_ll).getVisibility() == View.VISIBLE);
        PeriodTests.idle();

        assertEquals("排卵期第4天", shown(R.id.menstruation_day_show_tv));
    }

    @Test
    public void aDayInsideASavedCycleMarkedAsAStartBeginsAPeriodThere() {
        // Starts 100, 72, 44 and 16 days ago; the day 57 days ago lies in the second saved cycle,
        // 15 days after it began.
        PeriodTests.setPeriod(100, 28, 5);
        open();
        open();
        // 57 days ago is 72 - 57 = 15 days after the second cycle began.
        tab.onDaySelect(daysAgo(57));
        PeriodTests.idle();
        assertEquals("姨妈来了", shown(R.id.manual_period_operation_hint_tv));

        tap(tab.getView().findViewById(R.id.manual_period_operation_change_iv));

        assertEquals("月经初潮", tab.dates.get(tab.position).getPeriodState());
    }
}
