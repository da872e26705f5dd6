package com.dalvoto.morebeauty.chart;

import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.day;
import static org.junit.Assert.assertEquals;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.database.AbstractDaoUtil;
import com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pregnancy-chance chart: today and the next 30 days, each with its chance.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartUITest {

    @Test
    public void aWindowStartingInsideTheOvulationDaysCountsThemFromTheirEnd() {
        // Cycle 28 from 9 days ago: the ovulation days are days 9..18, so today is their first day
        // and the ovulation day (the 6th) is in 5 days; then safe days, the next period in 19 days
        // and the next ovulation days from day 28 on, counted from 1 again.
        PeriodTests.setPeriod(9, 28, 5);
        PeriodTests.buildCalendarDatabase();

        ChartUI chart = Robolectric.buildActivity(ChartUI.class).setup().get();
        String[] points = chart.findViewById(R.id.curve_view).getContentDescription().toString().split("，");

        assertEquals(31, points.length);
        assertEquals(day(0, "MM.dd") + " 50%", points[0]);
        assertEquals("排卵日 90%", points[5]);
        assertEquals(day(9, "MM.dd") + " 55%", points[9]);
        assertEquals(day(10, "MM.dd") + " 15%", points[10]);
        assertEquals(day(19, "MM.dd") + " 5%", points[19]);
        assertEquals(day(30, "MM.dd") + " 68%", points[30]);
    }

    @Test
    public void daysStoredWithoutAStateGetNoChance() {
        PeriodTests.setPeriod(9, 28, 5);
        List<DateBean> days = PeriodTests.buildCalendarDatabase();
        int today = 0;
        while (!days.get(today).getIsToday()) {
            today++;
        }
        days.get(today - 1).setPeriodState(null);
        days.get(today).setPeriodState(null);
        AbstractDaoUtil.getInstance().setDatabaseList(MineApplication.getInstance()
                .setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao(), days);

        ChartUI chart = Robolectric.buildActivity(ChartUI.class).setup().get();
        String[] points = chart.findViewById(R.id.curve_view).getContentDescription().toString().split("，");

        assertEquals(31, points.length);
        assertEquals(day(0, "MM.dd") + " 0%", points[0]);
    }
}
