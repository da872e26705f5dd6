package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Stand-in for CalendarView's Calendar (com.haibin.calendarview, not served by any registry here):
 * a day (month 1-12) with the scheme the app marks it with (text and colour). toString() is the
 * day as yyyyMMdd, the key of CalendarView.setSchemeDate. Lunar dates, festivals and solar terms
 * are not worked out by this stand-in (they stay empty).
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private Calendar lunarCalendar;
    private String gregorianFestival = "";
    private String traditionFestival = "";
    private String solarTerm = "";
    private int leapMonth;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public Calendar getLunarCalendar() {
        if (lunarCalendar == null) {
            lunarCalendar = new Calendar();
        }
        return lunarCalendar;
    }

    public String getGregorianFestival() {
        return gregorianFestival;
    }

    public String getTraditionFestival() {
        return traditionFestival;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public int getLeapMonth() {
        return leapMonth;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month
                && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + (month < 10 ? "0" + month : String.valueOf(month)) + (day < 10 ? "0" + day : String.valueOf(day));
    }
}
