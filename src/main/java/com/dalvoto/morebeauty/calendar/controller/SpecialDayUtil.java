/*
 * Answers three questions about a Calendar's date through a shared instance. getHolidayName gives
 * a festival name from lunar and fixed Gregorian rules. isGovHoliday tells whether the date lies
 * inside a listed rest range, and isGovHolidayWork whether it is a listed make-up working day.
 * Lunar names come from LunarDayUtil, so outside its range only the Gregorian names and the
 * Qingming rule can match. Both list checks compare dates as the yyyyMMdd integers built by
 * toNumber.
 */
package com.dalvoto.morebeauty.calendar.controller;

import java.util.Calendar;

/**
 * 节日名称和国务院公布的放假、调休上班安排（2024 到 2026 年；其他年份没有安排，只给节日名称）。
 */
public class SpecialDayUtil {

    private static volatile SpecialDayUtil instance;

    /** 放假的日期区间 yyyyMMdd，两两一组：起、止 */
    private static final int[] GOV_HOLIDAYS = {
            20240101, 20240101, 20240210, 20240217, 20240404, 20240406, 20240501, 20240505,
            20240608, 20240610, 20240915, 20240917, 20241001, 20241007,
            20250101, 20250101, 20250128, 20250204, 20250404, 20250406, 20250501, 20250505,
            20250531, 20250602, 20251001, 20251008,
            20260101, 20260103, 20260215, 20260223, 20260404, 20260406, 20260501, 20260505,
            20260619, 20260621, 20260925, 20260927, 20261001, 20261007};

    /** 调休上班的日期 yyyyMMdd */
    private static final int[] GOV_HOLIDAY_WORKS = {
            20240204, 20240218, 20240407, 20240428, 20240511, 20240914, 20240929, 20241012,
            20250126, 20250208, 20250427, 20250928, 20251011,
            20260104, 20260214, 20260228, 20260509, 20260920, 20261010};

    public static SpecialDayUtil getInstance() {
        // Double-checked locking; the volatile field keeps another thread from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (SpecialDayUtil.class) {
                if (instance == null) {
                    instance = new SpecialDayUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 节日名称，不是节日时返回 null。农历节日优先于公历节日。
     */
    public String getHolidayName(Calendar calendar) {
        LunarDayUtil lunar = new LunarDayUtil(calendar);
        // Days in a leap month get no lunar festival name. month * 100 + day encodes the lunar
        // date, so month 8 day 15 gives 815; out-of-range dates give 0 and match nothing.
        if (!lunar.isLeapMonth) {
            int lunarDate = lunar.month * 100 + lunar.day;
            switch (lunarDate) {
                case 101:
                    return "春节";
                case 115:
                    return "元宵节";
                case 505:
                    return "端午节";
                case 707:
                    return "七夕";
                case 815:
                    return "中秋节";
                case 909:
                    return "重阳节";
            }
            // The last day of month 12 can be day 29 or day 30, so the eve is found by checking
            // that the next day already falls in month 1. clone leaves the caller's Calendar
            // untouched.
            if (lunar.month == 12 && lunar.day >= 29) {
                Calendar next = (Calendar) calendar.clone();
                next.add(Calendar.DATE, 1);
                if (new LunarDayUtil(next).month == 1) {
                    return "除夕";
                }
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // 清明在 4 月 4 日或 5 日：本世纪的节气公式 [Y*0.2422+4.81]-[Y/4]，Y 为年份后两位
        if (month == 4 && year >= 2000 && year < 2100) {
            int y = year % 100;
            // For y = 10: (int)(2.422 + 4.81) = 7 and 10 / 4 = 2 in integer division, so day 5 is
            // Qingming.
            if (day == (int) (y * 0.2422 + 4.81) - y / 4) {
                return "清明";
            }
        }
        // Reached only when no lunar name matched, so a date that is both a lunar festival and a
        // fixed one returns the lunar name.
        switch (month * 100 + day) {
            case 101:
                return "元旦";
            case 501:
                return "劳动节";
            case 1001:
                return "国庆节";
        }
        return null;
    }

    /** 法定节假日（含调休放假的日子） */
    public boolean isGovHoliday(Calendar calendar) {
        int date = toNumber(calendar);
        // Steps in pairs with both ends inclusive; the array needs an even length or i + 1 runs
        // past its end. yyyyMMdd integers sort in date order, so the range test works numerically.
        for (int i = 0; i < GOV_HOLIDAYS.length; i += 2) {
            if (date >= GOV_HOLIDAYS[i] && date <= GOV_HOLIDAYS[i + 1]) {
                return true;
            }
        }
        return false;
    }

    /** 调休上班的日子 */
    public boolean isGovHolidayWork(Calendar calendar) {
        int date = toNumber(calendar);
        for (int work : GOV_HOLIDAY_WORKS) {
            if (date == work) {
                return true;
            }
        }
        return false;
    }

    private static int toNumber(Calendar calendar) {
        // Calendar.MONTH counts from 0, hence the + 1.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DATE);
    }
}
