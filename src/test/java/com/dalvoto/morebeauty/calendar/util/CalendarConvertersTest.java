/*
 * Round-trips calendar data through its property converters. DateBeanClassConverter handles a
 * month page's list of days and CalendarConverter a single Calendar, with null and empty input
 * checked as well.
 */
package com.dalvoto.morebeauty.calendar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/** A month page keeps its days as "json|json|" text, and each day keeps its Calendar as Gson JSON. */
public class CalendarConvertersTest {

    @Test
    public void monthPageDaysSurviveTheTextColumn() {
        // A time of day is set so the checks also cover hours, minutes and seconds.
        Calendar calendar = new GregorianCalendar(2025, Calendar.MARCH, 8, 9, 30, 15);
        DateBean first = new DateBean(2, 6, 2025, 3, 8, Calendar.SATURDAY, "8", "初九", "妇女节", true,
                true, false, true, calendar, 7, false, 1741363200000L, "排卵期", true);
        // A padding cell, with empty shown day and lunar day, must survive the round trip too.
        DateBean padding = new DateBean();
        padding.setShownDay("");
        padding.setNongliDay("");
        DateBeanClassConverter converter = new DateBeanClassConverter();

        String text = converter.convertToDatabaseValue(Arrays.asList(first, padding));
        // Each day is written as JSON followed by |, so two days end in }| and split, which drops
        // the trailing empty part, yields 2 pieces.
        assertTrue(text.endsWith("}|") && text.split("\\|").length == 2);
        List<DateBean> back = converter.convertToEntityProperty(text);

        Gson gson = new Gson();
        // Compared as Gson JSON, so every field counts without relying on DateBean's equals.
        assertEquals(gson.toJson(Arrays.asList(first, padding)), gson.toJson(back));
        assertEquals(calendar.getTimeInMillis(), back.get(0).getSaverCalendar().getTimeInMillis());
        // null maps to null in both directions.
        assertNull(converter.convertToEntityProperty(null));
        assertNull(converter.convertToDatabaseValue(null));
    }

    @Test
    public void savedCalendarKeepsDateAndTimeOfDay() {
        CalendarConverter converter = new CalendarConverter();
        Calendar calendar = new GregorianCalendar(2026, Calendar.DECEMBER, 31, 23, 59, 58);

        Calendar back = converter.convertToEntityProperty(converter.convertToDatabaseValue(calendar));

        assertEquals(calendar.getTimeInMillis(), back.getTimeInMillis());
        assertNull(converter.convertToEntityProperty(null));
    }

    @Test
    public void anEmptyMonthPageReadsBackEmpty() {
        DateBeanClassConverter converter = new DateBeanClassConverter();

        // An empty list that is written and read back comes back as an empty list, not null.
        List<DateBean> back = converter.convertToEntityProperty(converter.convertToDatabaseValue(new ArrayList<DateBean>()));

        assertTrue(back.isEmpty());
    }
}
