/*
 * Converts a Calendar's date to a lunar month, day and leap flag. It counts the days from the
 * first new year in LUNAR_INFO and then walks the month lengths taken from the table bits.
 * toStringSimpleDay turns the resulting day into text. epochDay supplies the day counts on both
 * sides of that difference, so only the Calendar's year, month and date fields matter.
 */
package com.dalvoto.morebeauty.calendar.controller;

import java.util.Calendar;

/**
 * 公历日期转农历（1990 年正月初一到 2049 年除夕），toStringSimpleDay 给出农历日的文字，如 "初一"、"十五"、"廿三"。
 * 范围外的日期没有农历，返回 ""。
 */
public class LunarDayUtil {

    /**
     * 农历 1990 到 2049 年各一项：第 16-m 位为 1 表示 m 月是大月（30 天），低 4 位是闰月月份（0 为无闰月），
     * 第 16 位为 1 表示闰月是大月。
     */
    private static final int[] LUNAR_INFO = {
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0};
    /** 1990 年正月初一是公历 1990-01-27 */
    private static final long FIRST_NEW_YEAR = epochDay(1990, 1, 27);

    private static final String[] DAY_TEN = {"初", "十", "廿"};
    private static final String[] DAY_ONE = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** 农历月、日，日期超出范围时都为 0 */
    int month;
    int day;
    boolean isLeapMonth;

    public LunarDayUtil(Calendar calendar) {
        long offset = epochDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE)) - FIRST_NEW_YEAR;
        // Dates before the first new year return at once with month and day still 0; dates past
        // the last table year run out of the loop with the same result.
        if (offset < 0) {
            return;
        }
        for (int i = 0; i < LUNAR_INFO.length; i++) {
            int info = LUNAR_INFO[i];
            int leap = info & 0xf;
            for (int m = 1; m <= 12; m++) {
                // 0x10000 >> m tests bit 15 for month 1 down to bit 4 for month 12; a set bit
                // means 30 days, otherwise 29.
                int days = (info & (0x10000 >> m)) != 0 ? 30 : 29;
                if (offset < days) {
                    set(m, false, offset);
                    return;
                }
                offset -= days;
                // A leap month comes right after the regular month with the same number, and bit
                // 16 gives its length.
                if (m == leap) {
                    days = (info & 0x10000) != 0 ? 30 : 29;
                    if (offset < days) {
                        set(m, true, offset);
                        return;
                    }
                    offset -= days;
                }
            }
        }
    }

    private void set(int month, boolean isLeapMonth, long offset) {
        this.month = month;
        this.isLeapMonth = isLeapMonth;
        // offset counts the days already passed in the month, so offset 0 is day 1.
        this.day = (int) offset + 1;
    }

    /**
     * 农历日的文字：初一到初十、十一到十九、二十、廿一到廿九、三十；范围外为 ""。
     */
    public String toStringSimpleDay() {
        if (day == 0) {
            return "";
        }
        // Days 10, 20 and 30 are handled separately: the lookup below would give 十十 and 廿十 for the
        // first two, and for 30 it would index past DAY_TEN.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // Day 23 gives DAY_TEN[2] + DAY_ONE[2], 廿三; day 11 gives DAY_TEN[1] + DAY_ONE[0], 十一.
        return DAY_TEN[day / 10] + DAY_ONE[(day - 1) % 10];
    }

    /** 公历日期到 1970-01-01 的天数，与时区和夏令时无关 */
    static long epochDay(int year, int month, int day) {
        // Years are counted from March so that leap day falls at their end, and January and
        // February belong to the previous year. For example, doy is 0 for March 1 and (153 * 10 +
        // 2) / 5 = 306 for January 1.
        int y = month <= 2 ? year - 1 : year;
        int era = (y >= 0 ? y : y - 399) / 400;
        int yoe = y - era * 400;
        int doy = (153 * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        int doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        // era * 146097 counts whole 400-year cycles, and subtracting 719468 puts day 0 at the
        // epoch.
        return era * 146097L + doe - 719468;
    }
}
