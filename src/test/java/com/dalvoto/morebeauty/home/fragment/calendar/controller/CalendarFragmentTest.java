/*
 * Shows CalendarFragment inside a StateUI activity and drives it the way a user would. open()
 * builds the host, adds the tab and waits for its days. tapDay() selects a date by sending a touch
 * to the visible month page, and the view, shown, bean and wheel helpers read what the tab shows
 * and stores. Most tests first set the stored period with PeriodTests.setPeriod, so each expected
 * phase and header text follows from that start, cycle and duration counted from today. Tests that
 * upload log in first, then poll the local server until it reports the change.
 */
package com.dalvoto.morebeauty.home.fragment.calendar.controller;

import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.day;
import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.idle;
import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.tap;
import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.calendar.bean.CalendarBean;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBean;
import com.dalvoto.morebeauty.chart.ChartUI;
import com.dalvoto.morebeauty.constellation.controller.ConstellationUI;
import com.dalvoto.morebeauty.database.AbstractDaoUtil;
import com.dalvoto.morebeauty.database.DaoSession;
import com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests;
import com.dalvoto.morebeauty.home.fragment.menstruation.bean.SimplePhysiologicalDataBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficOutBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficTotalBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderOutBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderTotalBean;
import com.dalvoto.morebeauty.state.controller.PeriodSettingUI;
import com.dalvoto.morebeauty.state.controller.StateUI;
import com.dalvoto.morebeauty.testing.TestServer;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The calendar tab, shown in a screen of the app: built from the local databases, a day chosen
 * by tapping it in the calendar, its record edited through the tab's own views and pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    /**
     * Both are set by open(), which must run before any helper because every helper reads host or
     * tab.
     */
    private ActivityController<StateUI> host;
    private CalendarFragment tab;

    private CalendarFragment open() {
        host = Robolectric.buildActivity(StateUI.class).setup();
        tab = PeriodTests.show(host.get(), new CalendarFragment());
        // The tab fills dateBeans and picks dateBean after it is shown, so the test waits for both
        // before reading any day.
        TestServer.waitFor(() -> tab.dateBeans.size() > 0 && tab.dateBean != null);
        return tab;
    }

    /**
     * Looks inside the tab's own view, whereas wheel() looks in the host activity where the
     * pickers are found.
     */
    private <T extends View> T view(int id) {
        return tab.getView().findViewById(id);
    }

    private String shown(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private DateBean bean(int offset) {
        // Built without leading zeros to match the year, month and day numbers joined by dashes,
        // as in 2025-3-8. A day that is not in dateBeans fails the test.
        String key = day(offset, "yyyy-M-d");
        for (DateBean b : tab.dateBeans) {
            if (key.equals(b.getYear() + "-" + b.getMonth() + "-" + b.getDay())) {
                return b;
            }
        }
        throw new AssertionError("no day " + key);
    }

    /** Taps the day offset days from today in the calendar, as a finger on its month page. */
    private void tapDay(int offset) {
        Calendar c = Calendar.getInstance();
        // Today plus offset whole days.
        c.setTimeInMillis(System.currentTimeMillis() + offset * PeriodTests.DAY);
        CalendarView calendar = view(R.id.calendarView);
        // Calendar.MONTH counts from 0, while this call is given months 1 to 12, hence the +1.
        calendar.scrollToCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, 32);
        idle();
        // The second child of the CalendarView is taken as the month pager.
        ViewPager pager = (ViewPager) calendar.getChildAt(1);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen; if
            // several match, the last one wins.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        // Column of the month's day 1, with Sunday as column 0: the date's weekday column minus
        // its distance in the week from day 1, which can be negative. For 8 March 2025, a
        // Saturday, this is 7 - 1 - 0 = 6.
        int firstColumn = c.get(Calendar.DAY_OF_WEEK) - 1 - (c.get(Calendar.DAY_OF_MONTH) - 1) % 7;
        // Adding 7 and taking % 7 brings the column into 0..6, and the cell index then counts days
        // from the top left. For 8 March 2025 the cell is 6 + 7 = 13, which is row 1, column 6.
        int cell = (firstColumn + 7) % 7 + c.get(Calendar.DAY_OF_MONTH) - 1;
        // rowHeight is private to CalendarView, so it is read by reflection.
        int rowHeight = ReflectionHelpers.getField(calendar, "rowHeight");
        // The touch goes to the centre of the cell: for cell 13, x is 6.5 sevenths of the page
        // width and y is 1.5 row heights.
        float x = (cell % 7 + 0.5f) * page.getWidth() / 7f;
        float y = (cell / 7 + 0.5f) * rowHeight;
        long now = SystemClock.uptimeMillis();
        // Down and then up 50 ms later at one point is a tap that the page handles itself.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // The tapped date must now be the tab's selected day.
        assertEquals(day(offset, "yyyy-MM-dd"), dateOf(tab.dateBean));
    }

    private static String dateOf(DateBean b) {
        // Zero-padded so it compares with day() in its yyyy-MM-dd form.
        return String.format("%d-%02d-%02d", b.getYear(), b.getMonth(), b.getDay());
    }

    private WheelView wheel(int container, int index) {
        // The picker's wheels are children of the container, index 0 first.
        return (WheelView) ((ViewGroup) host.get().findViewById(container)).getChildAt(index);
    }

    @Test
    public void aPeriodMarkedOnAPastDayStartsThere() {
        // 20 days into a 30-day cycle: today is the 10th ovulation day, 15 days after the start.
        PeriodTests.setPeriod(20, 30, 5);
        open();
        assertEquals("排卵期第10天", shown(R.id.menstruation_day_show_tv));

        // Five days ago lies before any period in this cycle, so the hint offers to start one
        // there.
        tapDay(-5);
        assertEquals("姨妈来了", shown(R.id.manual_period_operation_hint_tv));
        assertEquals(View.VISIBLE, view(R.id.manual_period_operation_hint_ll).getVisibility());
        tap(view(R.id.manual_period_operation_change_iv));

        // A start 5 days ago with a duration of 5 covers days -5 to -1, so day -1 is the end.
        assertEquals("月经初潮", bean(-5).getPeriodState());
        assertEquals("月经结束", bean(-1).getPeriodState());
        // The stored start moves to the tapped day, and the header no longer shows the old phase.
        assertEquals(day(-5, "yyyy-MM-dd"), MineApplication.getInstance().getMenstruationDate());
        assertEquals(R.drawable.calendar_yes, shadowOf(((ImageView) view(R.id.manual_period_operation_change_iv)).getDrawable()).getCreatedFromResId());
        assertFalse("排卵期第10天".equals(shown(R.id.menstruation_day_show_tv)));
    }

    @Test
    public void aStartMovedEarlierIsAskedFirst() {
        PeriodTests.setPeriod(2, 28, 5);
        open();

        // Four days ago is before the stored start two days ago, so the change is asked about in a
        // dialog first.
        tapDay(-4);
        assertEquals("姨妈来了", shown(R.id.manual_period_operation_hint_tv));
        tap(view(R.id.manual_period_operation_change_iv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要将此次经期改为" + day(-4, "M月d日吗？"),
                ((TextView) dialog.findViewById(R.id.delete_card_title_tv)).getText().toString());
        // Nothing is marked until the dialog is confirmed.
        assertEquals("", bean(-4).getPeriodState());
        tap(dialog.findViewById(R.id.delete_card_confirm_tv));

        assertEquals("月经初潮", bean(-4).getPeriodState());
        // Days -4 to 0 are the five days, so today is both the end and day 5.
        assertEquals("月经结束", bean(0).getPeriodState());
        assertEquals(day(-4, "yyyy-MM-dd"), MineApplication.getInstance().getMenstruationDate());
        assertEquals("月经期第5天", shown(R.id.menstruation_day_show_tv));
    }

    @Test
    public void aDayInsideThePeriodEndsIt() {
        // The period started 2 days ago, so today is day 3 of 5 and the hint offers to end it.
        PeriodTests.setPeriod(2, 28, 5);
        open();
        assertEquals("月经期第3天", shown(R.id.menstruation_day_show_tv));
        assertEquals("姨妈走了", shown(R.id.manual_period_operation_hint_tv));

        tap(view(R.id.manual_period_operation_change_iv));

        // Ending today keeps days -2 to 0, which is a manual duration of 3, and tomorrow becomes
        // 前安全期.
        assertEquals("月经结束", bean(0).getPeriodState());
        assertEquals("前安全期", bean(1).getPeriodState());
        assertEquals(3, MineApplication.getInstance().getManualMenstruationDuration());
        assertEquals("预计距离经期结束还有1天", shown(R.id.menstruation_end_time_show_tv));
    }

    @Test
    public void flowIsSavedForTheDayAndUploaded() {
        // Logging in first means the tab's changes are uploaded with this token.
        String token = PeriodTests.login();
        PeriodTests.setPeriod(1, 28, 5);
        open();

        tap(view(R.id.status_flow_rb_one));

        assertTrue(((CheckBox) view(R.id.status_flow_rb_zero)).isChecked());
        SimplePhysiologicalDataBean saved = tab.querySimplePhysiologicalDataBean(day(0, "yyyy-MM-dd"));
        // Flow is stored as 1, and the pain field, not touched yet, reads -1.
        assertEquals(1, saved.getLl());
        assertEquals(-1, saved.getTt());
        // Today's date as a quoted yyyyMMdd string, the form in which it appears in the server's
        // returnStates answer.
        String key = "\"" + day(0, "yyyyMMdd") + "\"";
        // The upload happens after the tap, so the test polls the server until today's record is
        // there.
        TestServer.waitFor(() -> PeriodTests.post("returnStates", token, "").contains(key));
        tap(view(R.id.status_pain_rb_two));
        assertEquals(2, tab.querySimplePhysiologicalDataBean(day(0, "yyyy-MM-dd")).getTt());
        // After the pain tap, the server's record must hold both the new pain value 2 and the
        // earlier flow value 1.
        TestServer.waitFor(() -> {
            String states = PeriodTests.post("returnStates", token, "");
            return states.contains("\"tt\":2") && states.contains("\"ll\":1");
        });
    }

    @Test
    public void protectionAndTemperatureComeFromTheirPickers() {
        PeriodTests.setPeriod(10, 28, 5);
        open();

        tap(view(R.id.manual_period_make_love_iv));
        // Item 1 of the first wheel is expected to read 避孕药 once finish is tapped.
        wheel(R.id.optionspicker, 0).setCurrentItem(1);
        tap(host.get().findViewById(R.id.tv_finish));
        assertEquals(View.VISIBLE, view(R.id.recorder_make_love_ll).getVisibility());
        assertEquals("避孕药", shown(R.id.recorder_make_love_tv));

        tap(view(R.id.recorder_animal_heat_ll));
        // Wheel items 7 and 3 together are expected to give 37.3℃.
        wheel(R.id.optionspicker, 0).setCurrentItem(7);
        wheel(R.id.optionspicker, 1).setCurrentItem(3);
        tap(host.get().findViewById(R.id.tv_finish));
        assertEquals("37.3℃", shown(R.id.recorder_animal_heat_tv));

        SimplePhysiologicalDataBean saved = tab.querySimplePhysiologicalDataBean(day(0, "yyyy-MM-dd"));
        assertEquals(1, saved.getAa());
        assertEquals("37.3℃", saved.getTw());
        // Flow was not touched in this test, so it stays -1.
        assertEquals(-1, saved.getLl());

        tap(view(R.id.recorder_excretion_ll));
        // Cancelling the discharge picker stores nothing: fm stays -1 and its text stays empty.
        tap(host.get().findViewById(R.id.tv_cancel));
        assertEquals(-1, tab.querySimplePhysiologicalDataBean(day(0, "yyyy-MM-dd")).getFm());
        assertEquals("", shown(R.id.recorder_excretion_tv));
    }

    @Test
    public void symptomsChosenInThePanelAreSavedAndSummed() {
        PeriodTests.setPeriod(10, 28, 5);
        open();

        tap(view(R.id.recorder_symptom_ll));
        assertEquals(View.VISIBLE, view(R.id.recorder_anim_ll).getVisibility());
        // The tap goes to the row that holds the text view showing the symptom.
        tap((View) text(view(R.id.recorder_XRecyclerView), "头痛").getParent());
        tap((View) text(view(R.id.recorder_XRecyclerView), "腰酸").getParent());
        tap(view(R.id.recorder_anim_complete_iv));

        // The summary names the first chosen symptom and the count of chosen ones.
        assertEquals("头痛等2项纪录", shown(R.id.recorder_symptom_tv));
        assertEquals(View.GONE, view(R.id.recorder_anim_ll).getVisibility());
        RecorderTotalBean saved = tab.queryRecorderTotalBean(day(0, "yyyy-MM-dd"));
        // Group 0's first entry is checked and its second is not, and the first entry of group 1
        // is the other choice.
        List<RecorderBean> head = saved.getList().get(0).getList();
        assertTrue(head.get(0).getCheck());
        assertFalse(head.get(1).getCheck());
        assertTrue(saved.getList().get(1).getList().get(0).getCheck());
    }

    @Test
    public void theHeaderShowsTheMonthWhenTheTabOpens() {
        PeriodTests.setPeriod(10, 28, 5);
        open();
        // The month is shown without a leading zero, and the year follows a slash.
        assertEquals(day(0, "M"), shown(R.id.menstruation_month_tv));
        assertEquals("/" + day(0, "yyyy"), shown(R.id.menstruation_year_tv));
    }

    @Test
    public void theYearOpensAMonthPickerAndBackToTodayReturns() {
        PeriodTests.setPeriod(10, 28, 5);
        open();
        Calendar back = Calendar.getInstance();
        // Three months back is a month other than the current one, so back_today has to appear.
        back.add(Calendar.MONTH, -3);

        tap(view(R.id.menstruation_year_tv));
        WheelView years = wheel(R.id.timepicker, 0);
        // setCurrentItem takes an index, so the target year is offset by the first year the wheel
        // lists.
        years.setCurrentItem(back.get(Calendar.YEAR) - (Integer) years.getAdapter().getItem(0));
        WheelView months = wheel(R.id.timepicker, 1);
        // The month is made 1-based first, then offset by the wheel's first month.
        months.setCurrentItem(back.get(Calendar.MONTH) + 1 - (Integer) months.getAdapter().getItem(0));
        tap(host.get().findViewById(R.id.tv_finish));

        assertEquals(String.valueOf(back.get(Calendar.MONTH) + 1), shown(R.id.menstruation_month_tv));
        assertEquals("/" + back.get(Calendar.YEAR), shown(R.id.menstruation_year_tv));
        assertEquals(View.VISIBLE, view(R.id.back_today_tv).getVisibility());

        tap(view(R.id.back_today_tv));
        assertEquals(day(0, "M"), shown(R.id.menstruation_month_tv));
        assertEquals(View.GONE, view(R.id.back_today_tv).getVisibility());
    }

    @Test
    public void switchingToPregnancyPreparationShowsTheChance() {
        PeriodTests.login();
        PeriodTests.setPeriod(12, 28, 5);
        open();
        assertEquals("切换备孕", shown(R.id.menstruation_change_status_tv));

        tap(view(R.id.menstruation_change_status_tv));
        // The settings screen is started for a result; the test builds it from that same intent
        // and completes it.
        Intent started = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        assertEquals(PeriodSettingUI.class.getName(), started.getComponent().getClassName());
        PeriodSettingUI setting = Robolectric.buildActivity(PeriodSettingUI.class, started).setup().get();
        tap(setting.findViewById(R.id.setting_complete_btn));
        // The result is handed back to the host by hand through its shadow, followed by idle() so
        // the tab can react.
        shadowOf(host.get()).receiveResult(started, Activity.RESULT_OK, null);
        idle();

        // 12 days after the start is the 4th ovulation day (days 9..18): 74 %; the next ovulation
        // days begin on day 28 + 9, 25 days from today.
        assertEquals("切换经期", shown(R.id.menstruation_change_status_tv));
        assertEquals(View.VISIBLE, view(R.id.menstruation_probability_of_pregnancy_ll).getVisibility());
        assertEquals("74%", shown(R.id.menstruation_probability_of_pregnancy_tv));
        assertEquals("预计距离下次排卵期还有25天", shown(R.id.menstruation_end_time_show_tv));
    }

    @Test
    public void theChanceOpensTheChartAndTheBannerTheConstellation() {
        PeriodTests.setPeriod(10, 28, 5);
        open();

        tap(view(R.id.menstruation_probability_of_pregnancy_ll));
        assertEquals(ChartUI.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        tap(view(R.id.constellation_fl));
        Intent started = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        assertEquals(ConstellationUI.class.getName(), started.getComponent().getClassName());

        // The sign is stored before the result comes back, so the tab reads 白羊座 when it handles
        // the result and shows its icon.
        SharedPreferencesUtil.saveString(host.get(), "Constellation", "白羊座");
        shadowOf(host.get()).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals(R.mipmap.baiyang, shadowOf(((ImageView) view(R.id.constellation_iv)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void afterLoginThePeriodsComeFromTheServerAndAreSavedOnExit() {
        String token = PeriodTests.login();
        // Puts a 6-day period starting 40 days ago on the server for this user.
        PeriodTests.post("syncUserData", token, "data=[{\"start_time\":\"" + day(-40, "yyyyMMdd")
                + "\",\"menstruate_days\":\"6\",\"menstruate_period\":\"30\"}]");
        PeriodTests.setPeriod(10, 28, 5);
        // This flag makes the tab fetch the server's periods, and the test expects it to be
        // cleared afterwards.
        SharedPreferencesUtil.saveBoolean(MineApplication.getInstance(), "IsUpdateCalendarData", true);
        open();
        // The fetch has not happened yet when the tab first opens.
        assertEquals("", bean(-40).getPeriodState());

        // Hiding and then showing the tab again triggers the fetch.
        tab.setUserVisibleHint(false);
        tab.setUserVisibleHint(true);
        TestServer.waitFor(() -> "月经初潮".equals(bean(-40).getPeriodState()));
        // Six days counted from day -40 end on day -35.
        assertEquals("月经结束", bean(-35).getPeriodState());
        assertFalse(SharedPreferencesUtil.getBoolean(host.get(), "IsUpdateCalendarData", true));

        // After the host is destroyed, the test polls the database until it holds the start on day
        // -40.
        host.pause().stop().destroy();
        TestServer.waitFor(() -> {
            for (DateBean b : MineApplication.getInstance().setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao().loadAll()) {
                if (day(-40, "yyyy-M-d").equals(b.getYear() + "-" + b.getMonth() + "-" + b.getDay())) {
                    return "月经初潮".equals(b.getPeriodState());
                }
            }
            return false;
        });
    }

    @Test
    public void withoutAPeriodTheHeaderAsksForOneInBothModes() {
        // The stored start lies beyond the calendar's last day, so no day has a phase.
        PeriodTests.setPeriod(-400, 28, 5);
        open();
        assertEquals("您还没有设置经期哦", shown(R.id.menstruation_day_show_tv));
        assertEquals(View.GONE, view(R.id.menstruation_end_time_show_tv).getVisibility());

        // Switches the stored mode to 备孕中 and shows the tab again, where the chance reads 0%
        // because there is no period.
        SharedPreferencesUtil.saveString(host.get(), "PeriodSetting", "备孕中");
        tab.setUserVisibleHint(true);
        assertEquals("0%", shown(R.id.menstruation_probability_of_pregnancy_tv));
        // A selected day still exists even though no day has a phase.
        assertNotNull(tab.dateBean);
    }

    @SuppressWarnings("unchecked")
    private static <T> void roundTrip(AbstractDao<T, Void> dao, T... entities) {
        AbstractDaoUtil.getInstance().setDatabaseList(dao, Arrays.asList(entities));
        Gson gson = new Gson();
        assertEquals(gson.toJson(Arrays.asList(entities)), gson.toJson(dao.loadAll()));
    }

    /** The days, months, periods and records the calendar stores come back from their tables unchanged. */
    @Test
    public void theStoredDaysPeriodsAndRecordsComeBackUnchanged() {
        // All of these tables share the one database file that the tab uses.
        DaoSession session = MineApplication.getInstance().setupDatabase("MoreBeauty_Calendar_Operation_Data.db");
        Calendar day = new GregorianCalendar(2025, Calendar.MAY, 1, 10, 20, 30);
        // Every constructor field is given a value, including a Calendar with a time of day, so
        // any lost field shows up in the JSON.
        DateBean date = new DateBean(12, 4, 2025, 5, 1, Calendar.THURSDAY, "1", "初四", "劳动节", false, true,
                true, false, day, 3, true, 1746028800000L, "月经初潮", true);
        DateBean padding = new DateBean();
        padding.setShownDay("");
        padding.setNongliDay("");
        roundTrip(session.getDateBeanDao(), date, padding);
        // A month page stores its list of days, and both cells must come back in their order.
        roundTrip(session.getCalendarBeanDao(), new CalendarBean(2025, 5, "2025-5", Arrays.asList(padding, date)));
        roundTrip(session.getSaveMenstrualPeriodBeanDao(), new SaveMenstrualPeriodBean(1746028800000L, 28, 5, 120));

        List<RecorderBean> head = Arrays.asList(new RecorderBean("头痛", true), new RecorderBean("头晕", false));
        RecorderOutBean group = new RecorderOutBean("头部", head);
        roundTrip(session.getRecorderOutBeanDao(), group);
        // Nested lists, with symptoms inside groups inside a day's record, must survive as well.
        roundTrip(session.getRecorderTotalBeanDao(), new RecorderTotalBean("2025-05-01", Collections.singletonList(group)));

        DailyTrafficOutBean flows = new DailyTrafficOutBean("流量", 3,
                Collections.singletonList(new DailyTrafficBean(true, "多", "flow_much", "icon")));
        // Flow options nest the same way under a day keyed as yyyyMMdd.
        roundTrip(session.getDailyTrafficTotalBeanDao(), new DailyTrafficTotalBean("20250501", Collections.singletonList(flows)));
    }
}
