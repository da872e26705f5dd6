/*
 * Checks the cycle arithmetic of CalculationPeriodUtil against lists of day beans, each at its own
 * midnight. Each test starts from a 28-day cycle with 5 period days on the shared application
 * object. It then asks for one day's phase, builds the whole calendar, or marks periods over index
 * ranges and inspects the phase names and circle images written into the beans. Later tests also
 * use the calendar database, to check that finished cycles can be collected, cleared and
 * reapplied, and that a shortened cycle is laid out again.
 */
package com.dalvoto.morebeauty.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.calendar.bean.CalendarBean;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.calendar.bean.DateBeanComparator;
import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBean;
import com.dalvoto.morebeauty.database.AbstractDaoUtil;
import com.dalvoto.morebeauty.database.DateBeanDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cycle rules behind the period calendar: a day's phase, a period built from its first day, the finished cycles. */
@RunWith(RobolectricTestRunner.class)
public class CalculationPeriodUtilTest {

    /**
     * One day in milliseconds, used both to step from a start date and to check that calendar
     * neighbours are exactly one day apart.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private MineApplication application;

    @Before
    public void setUp() {
        // The cycle settings live on the application singleton and are reset before each test, so
        // no earlier test's values carry over.
        application = MineApplication.getInstance();
        application.setMenstruationPeriod(28);
        application.setMenstruationDuration(5);
    }

    /** count real days from today + fromOffset on, each at its midnight, with no state yet. */
    private static List<DateBean> days(int fromOffset, int count) {
        List<DateBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each day gets a fresh calendar with the offset added to now, and its time is cut
            // back to midnight by formatting it as yyyy-MM-dd and parsing that again.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, fromOffset + i);
            DateBean bean = new DateBean();
            bean.setYear(calendar.get(Calendar.YEAR));
            bean.setMonth(calendar.get(Calendar.MONTH) + 1);
            bean.setDay(calendar.get(Calendar.DATE));
            bean.setTime(TimeUtil.StringToDate(TimeUtil.getCustomFormatTime(calendar.getTimeInMillis(), "yyyy-MM-dd")).getTime());
            bean.setPeriodState("");
            list.add(bean);
        }
        return list;
    }

    @Test
    public void phaseOfEachDayOfTheCycle() {
        application.setMenstruationDate("2025-03-01");
        long start = TimeUtil.StringToDate("2025-03-01").getTime();
        String[] expected = new String[29];
        // With a 28-day cycle and 5 period days, days 0 to 4 are the period, 5 to 8 the safe days
        // before, 9 to 18 the ovulation window and 19 to 27 the safe days after; day 28 opens the
        // next cycle.
        for (int i = 0; i < 29; i++) {
            expected[i] = i < 5 ? "月经期" : i < 9 ? "前安全期" : i < 19 ? "排卵期" : "后安全期";
        }
        // The first and the last period day carry their own names instead of the general period
        // phase.
        expected[0] = "月经初潮";
        expected[4] = "月经结束";
        expected[28] = "月经初潮";
        for (int i = 0; i < 29; i++) {
            assertEquals("day " + i, expected[i], CalculationPeriodUtil.calculationAfterPeriod(start + i * DAY));
        }
        // A day before the stored start gets no phase at all.
        assertEquals("", CalculationPeriodUtil.calculationAfterPeriod(start - DAY));
        // Gaps count whole days and drop the fraction: one and a half days ahead gives 1, and two
        // days back gives -2.
        assertEquals(1, CalculationPeriodUtil.getGapCount(start, start + DAY + DAY / 2));
        assertEquals(-2, CalculationPeriodUtil.getGapCount(start + 2 * DAY, start));
    }

    @Test
    public void calendarHoldsEveryRealDayWithItsPhase() {
        // A period that began three days ago puts today on its fourth day (index 3); the phase
        // checks at the end depend on that.
        application.setMenstruationDate(TimeUtil.getCustomFormatTime(new Date().getTime() - 3 * DAY, "yyyy-MM-dd"));
        List<DateBean> list = new ArrayList<>();
        CalculationPeriodUtil.initCalendarData(list);

        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -18);
        // The list runs from the first day of the month 18 months back to the last day of the
        // month 12 months ahead.
        assertEquals(1, list.get(0).getDay());
        assertEquals(first.get(Calendar.MONTH) + 1, list.get(0).getMonth());
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, 12);
        assertEquals(last.getActualMaximum(Calendar.DAY_OF_MONTH), list.get(list.size() - 1).getDay());
        int today = -1;
        for (int i = 0; i < list.size(); i++) {
            DateBean bean = list.get(i);
            if (i > 0) assertEquals(DAY, bean.getTime() - list.get(i - 1).getTime());
            // Exactly one bean may carry the today flag; if a second one did, it would find today
            // already set.
            if (bean.getIsToday()) {
                assertEquals(-1, today);
                today = i;
            }
            assertFalse(bean.getNongliDay().isEmpty());
        }
        // A tapped or server-sent date is found in the list by binary search on year, month, day.
        DateBean key = new DateBean();
        Calendar now = Calendar.getInstance();
        key.setYear(now.get(Calendar.YEAR));
        key.setMonth(now.get(Calendar.MONTH) + 1);
        key.setDay(now.get(Calendar.DATE));
        // The binary search only works because the list is in date order, which the one-day steps
        // above have already checked.
        assertEquals(today, Collections.binarySearch(list, key, new DateBeanComparator()));
        // Today is a period day with the solid pink image, tomorrow is the fifth and last day with
        // the plain pink circle, three days back is the first day, and four days back lies before
        // the start.
        assertEquals("月经期", list.get(today).getPeriodState());
        assertEquals(R.mipmap.pink_solid_circle, list.get(today).getImage());
        assertEquals("月经结束", list.get(today + 1).getPeriodState());
        assertEquals(R.mipmap.pink_circle, list.get(today + 1).getImage());
        assertEquals("月经初潮", list.get(today - 3).getPeriodState());
        assertEquals("", list.get(today - 4).getPeriodState());
    }

    @Test
    public void periodBuiltFromAChosenFirstDayMovesTheStoredStart() {
        List<DateBean> list = days(-40, 81); // index 40 is today
        // Marks index 10 as a first period day with 5 days, so the period covers 10 to 14,
        // ovulation starts at 10 + 9, and the next first days fall 28 days on, at 38 and 66.
        CalculationPeriodUtil.newCalculationBeforePeriod(list, 5, list.get(10).getTime());

        assertEquals("", list.get(9).getPeriodState());
        assertEquals("月经初潮", list.get(10).getPeriodState());
        assertEquals("月经结束", list.get(14).getPeriodState());
        assertEquals("排卵期", list.get(10 + 9).getPeriodState());
        assertEquals("月经初潮", list.get(38).getPeriodState());
        // Index 38 is before today (40) and gets the solid pink image; index 42 is the same
        // period's end, after today, and gets the plain pink circle.
        assertEquals(R.mipmap.pink_solid_circle, list.get(38).getImage());
        assertEquals(R.mipmap.pink_circle, list.get(42).getImage());
        assertEquals("月经初潮", list.get(66).getPeriodState());
        // The latest first day up to today becomes the stored start; its end day gives the duration.
        assertEquals(TimeUtil.getCustomFormatTime(list.get(38).getTime(), "yyyy-MM-dd"), application.getMenstruationDate());
        assertEquals(38, application.getMenstruationBeginIndex());
        assertEquals(42, application.getMenstruationEndIndex());
        assertEquals(5, application.getManualMenstruationDuration());
    }

    @Test
    public void periodFilledEndedEarlyAndCleared() {
        DateBeanDao dao = application.setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao();
        List<DateBean> list = days(-10, 40);
        // The range includes its start and excludes its end, so 2 to 32 is a 30-day cycle and
        // index 32 stays empty. The 6 days end at 2 + 5 = 7, and the longer cycle moves ovulation
        // to 2 + 11 through 2 + 20, two days later than in a 28-day cycle.
        CalculationPeriodUtil.calculationPeriod(list, dao, 2, 32, 6); // a 30-day cycle

        assertEquals("", list.get(1).getPeriodState());
        assertEquals("月经初潮", list.get(2).getPeriodState());
        assertEquals("月经结束", list.get(7).getPeriodState());
        assertEquals("前安全期", list.get(2 + 10).getPeriodState());
        assertEquals("排卵期", list.get(2 + 11).getPeriodState());
        assertEquals(R.mipmap.yellow_circle, list.get(2 + 11).getImage());
        assertEquals("排卵期", list.get(2 + 20).getPeriodState());
        assertEquals("后安全期", list.get(2 + 21).getPeriodState());
        assertEquals("", list.get(32).getPeriodState());

        // Marking the same cycle again with 3 days rewrites it: index 4 (2 + 2) is now the end,
        // still solid pink because it is before today at index 10, and index 5 becomes a safe day
        // with the green solid image.
        CalculationPeriodUtil.calculationPeriod(list, dao, 2, 32, 3); // the period ended on its third day
        assertEquals("月经结束", list.get(4).getPeriodState());
        assertEquals(R.mipmap.pink_solid_circle, list.get(4).getImage());
        assertEquals("前安全期", list.get(5).getPeriodState());
        assertEquals(R.mipmap.green_solid_circle, list.get(5).getImage());

        // Clearing resets both the state and the image; indices 32 to 39 were never set, so the
        // loop can check every bean in the list.
        CalculationPeriodUtil.deletePeriod(list, dao, 2, 32);
        for (DateBean bean : list) {
            assertEquals("", bean.getPeriodState());
            assertEquals(0, bean.getImage());
        }
    }

    @Test
    public void finishedCyclesAreCollectedAndReapplied() {
        DateBeanDao dao = application.setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao();
        List<DateBean> list = days(-60, 71); // index 60 is today
        // Three cycles back to back: 0 to 28 with 5 days, 28 to 58 with 4 days (a 30-day cycle),
        // and an open one from 58 that runs to the list's end.
        CalculationPeriodUtil.calculationPeriod(list, dao, 0, 28, 5);
        CalculationPeriodUtil.calculationPeriod(list, dao, 28, 58, 4);
        CalculationPeriodUtil.calculationPeriod(list, dao, 58, 71, 5); // open cycle, runs past tomorrow
        // Moves the today flag one day early, so the update has to correct it.
        list.get(59).setIsToday(true); // yesterday's flag
        List<SaveMenstrualPeriodBean> saved = new ArrayList<>();

        CalculationPeriodUtil.newUpdatePeriodData(list, saved, true);

        // Only the two closed cycles are saved; the open cycle from 58 is left out.
        assertEquals(2, saved.size());
        assertCycle(saved.get(0), 0, list.get(0).getTime(), 5, 28);
        assertCycle(saved.get(1), 28, list.get(28).getTime(), 4, 30);
        // The update moves the flag to index 60 and redraws: 60 is the third day of the period
        // from 58 and is today, so it gets solid pink, while 61 is after today and gets plain
        // pink.
        assertFalse(list.get(59).getIsToday());
        assertTrue(list.get(60).getIsToday());
        assertEquals(R.mipmap.pink_solid_circle, list.get(60).getImage());
        assertEquals(R.mipmap.pink_circle, list.get(61).getImage());

        // Cycles pulled back in (e.g. from the server) rewrite the days they cover.
        CalculationPeriodUtil.deletePeriod(list, dao, 0, 71);
        // Reapplying restores 28 as a first day, 31 as the end of its 4 days, and 57 as that
        // cycle's last day, a safe day with the green solid image; 58 stays empty because the open
        // cycle was not saved.
        CalculationPeriodUtil.newDisposalData(saved, list);
        assertEquals("月经初潮", list.get(28).getPeriodState());
        assertEquals("月经结束", list.get(31).getPeriodState());
        assertEquals("后安全期", list.get(57).getPeriodState());
        assertEquals(R.mipmap.green_solid_circle, list.get(57).getImage());
        assertEquals("", list.get(58).getPeriodState());
    }

    @Test
    public void aShortenedCycleIsRelaidInTheShownAndStoredDays() {
        DateBeanDao dao = application.setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao();
        List<DateBean> list = days(-60, 71); // index 60 is today
        List<DateBean> cells = new ArrayList<>();
        // Gives every day its list index as childIndex and a blank cell at that same index, which
        // is where the asserts below read the laid-out days back.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChildIndex(i);
            list.get(i).setShownDay(String.valueOf(list.get(i).getDay()));
            list.get(i).setNongliDay("");
            cells.add(new DateBean());
        }
        List<CalendarBean> calendars = new ArrayList<>();
        calendars.add(new CalendarBean(2025, 1, "", cells));
        CalculationPeriodUtil.calculationPeriod(list, dao, 0, 28, 5);
        CalculationPeriodUtil.calculationPeriod(list, dao, 28, 71, 5);
        // Stores the 28-day layout first, so the check on stored row 15 shows whether that row was
        // rewritten.
        AbstractDaoUtil.getInstance().setDatabaseList(dao, list);
        // The next period is marked on day 20 instead of day 28, so the first cycle has 20 days.
        CalculationPeriodUtil.calculationPeriod(list, dao, 20, 48, 5);
        CalculationPeriodUtil.calculationPeriod(list, dao, 48, 71, 5);
        assertEquals("排卵期", list.get(15).getPeriodState());

        // Laying out the 20-day cycle again puts day 15 in its post-ovulation safe phase, both in
        // the cell and in the stored rows, and cell 48 shows the first day of the last marked
        // cycle.
        CalculationPeriodUtil.updateEverydayData(list, calendars);

        assertEquals("后安全期", calendars.get(0).getDateBeans().get(15).getPeriodState());
        assertEquals("月经初潮", calendars.get(0).getDateBeans().get(48).getPeriodState());
        assertEquals("后安全期", application.setupDatabase("MoreBeauty_Calendar_Operation_Data.db")
                .getDateBeanDao().loadAll().get(15).getPeriodState());
    }

    /**
     * dateIndex is the cycle's first day in the list, beginTime that day's time, menstrualDay its
     * period days and periodDay its cycle length, as the calls above show with 28, 4 and 30.
     */
    private static void assertCycle(SaveMenstrualPeriodBean cycle, int dateIndex, long beginTime, int menstrualDay, int periodDay) {
        assertEquals(dateIndex, cycle.getDateIndex());
        assertEquals(beginTime, cycle.getBeginTime());
        assertEquals(menstrualDay, cycle.getMenstrualDay());
        assertEquals(periodDay, cycle.getPeriodDay());
    }
}
