/*
 * Checks LunarDayUtil's short lunar-day text and SpecialDayUtil's festival names and day-off flags
 * on fixed dates. It runs as plain JUnit, without the Robolectric runner.
 */
package com.dalvoto.morebeauty.calendar.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** The calendar cells show the lunar day, or a festival name, and mark government days off and working days. */
public class SpecialDayUtilTest {

    private static Calendar day(int year, int month, int date) {
        // Takes a month counted from 1 and turns it into Calendar's 0-based month, so day(2025, 7,
        // 17) is 17 July 2025.
        return new GregorianCalendar(year, month - 1, date);
    }

    private static String lunar(int year, int month, int date) {
        return new LunarDayUtil(day(year, month, date)).toStringSimpleDay();
    }

    @Test
    public void lunarDayText() {
        assertEquals("廿三", lunar(2025, 7, 17));
        assertEquals("初一", lunar(2025, 7, 25)); // 闰六月
        assertEquals("三十", lunar(2025, 9, 21));
        // A date this early gives empty text instead of a day.
        assertEquals("", lunar(1989, 12, 31));
    }

    @Test
    public void festivalsAndGovernmentDays() {
        SpecialDayUtil util = SpecialDayUtil.getInstance();
        assertEquals("除夕", util.getHolidayName(day(2027, 2, 5)));
        assertEquals("春节", util.getHolidayName(day(2027, 2, 6)));
        assertEquals("清明", util.getHolidayName(day(2026, 4, 5)));
        assertEquals("国庆节", util.getHolidayName(day(2026, 10, 1)));
        // A day with no festival of its own gives null, not an empty string.
        assertNull(util.getHolidayName(day(2026, 10, 2)));

        // The two flags exclude each other on both dates: 2026-02-23 is only a day off, and
        // 2026-02-28 is only a working day.
        assertTrue(util.isGovHoliday(day(2026, 2, 23)));
        assertFalse(util.isGovHolidayWork(day(2026, 2, 23)));
        assertTrue(util.isGovHolidayWork(day(2026, 2, 28)));
        assertFalse(util.isGovHoliday(day(2026, 2, 28)));
    }
}
