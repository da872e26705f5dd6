/*
 * One day cell of the calendar: its place in the month pages, its date parts, display texts,
 * holiday flags, period state and icon, and whether it has a record. Every field is plain and is
 * filled by the full constructor or by the setters. No method checks a value, so ranges such as
 * month 1 to 12 hold only if the caller keeps them. getFormatTag is the only derived value.
 */
package com.dalvoto.morebeauty.calendar.bean;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日历中的一天。字段顺序与 DateBeanDao 的列顺序一致；CalendarBean 把它以 Gson JSON 存在 DATE_BEANS 里。
 * equals 保持对象同一性：MenstruationFragment 用 Collections.replaceAll 和 indexOf 把月页的格子和日期列表里的同一天连起来。
 */
public class DateBean {

    /** 所在月页的索引 */
    private int groupIndex;
    /** 月页中的格子索引（含前后补位） */
    private int childIndex;
    /**
     * Full year as stored; getFormatTag pads it to four digits.
     */
    private int year;
    /** 1 到 12 */
    private int month;
    /**
     * Day of the month; getFormatTag pads it to two digits.
     */
    private int day;
    /** Calendar.DAY_OF_WEEK，1 为周日 */
    private int dayOfWeek;
    /** 显示的公历日，补位格子为 "" */
    private String shownDay;
    /** 农历日，如 "初一" */
    private String nongliDay;
    /** 节日名，没有时为 null */
    private String specialDayTag;
    private boolean isCheck;
    /**
     * A plain flag; nothing in this class ties it to isCheck.
     */
    private boolean canSelect;
    /** 法定休息日 */
    private boolean isGovHoliday;
    /** 调休上班日 */
    private boolean isGovHolidayWork;
    /**
     * Held by reference, so getSaverCalendar returns this same instance and any change made to it
     * changes this bean's value.
     */
    private Calendar saverCalendar;
    /** 经期状态图标的资源 id，0 表示没有图标 */
    private int image;
    /**
     * Set from outside only; nothing here compares time with the clock, so the flag does not
     * change by itself when the day passes.
     */
    private boolean isToday;
    /** 当天零点的时间戳 */
    private long time;
    /** 月经初潮、月经期、月经结束、前安全期、排卵期、后安全期，"" 表示没有状态 */
    private String periodState;
    /** 这天是否有记录 */
    private boolean isRecord;

    /**
     * The parameters follow the field order one to one; the Calendar is stored as passed, so later
     * changes to that object show through this bean.
     */
    public DateBean(int groupIndex, int childIndex, int year, int month, int day, int dayOfWeek,
                    String shownDay, String nongliDay, String specialDayTag, boolean isCheck,
                    boolean canSelect, boolean isGovHoliday, boolean isGovHolidayWork,
                    Calendar saverCalendar, int image, boolean isToday, long time,
                    String periodState, boolean isRecord) {
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.year = year;
        this.month = month;
        this.day = day;
        this.dayOfWeek = dayOfWeek;
        this.shownDay = shownDay;
        this.nongliDay = nongliDay;
        this.specialDayTag = specialDayTag;
        this.isCheck = isCheck;
        this.canSelect = canSelect;
        this.isGovHoliday = isGovHoliday;
        this.isGovHolidayWork = isGovHolidayWork;
        this.saverCalendar = saverCalendar;
        this.image = image;
        this.isToday = isToday;
        this.time = time;
        this.periodState = periodState;
        this.isRecord = isRecord;
    }

    /**
     * Leaves the strings and saverCalendar null, the numbers at zero and the flags false until the
     * setters fill them.
     */
    public DateBean() {
    }

    /**
     * 日期标记 "yyyy-MM-dd"，SubRecyclerAdapter 用它查价格表。
     */
    public String getFormatTag() {
        // Zero-pads with Locale.US so the digits stay ASCII whatever the device locale; month 3
        // and day 7 become 03 and 07, and a three-digit year gets a leading zero. The month is
        // used as stored, so it must already be 1-based.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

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

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getShownDay() {
        return shownDay;
    }

    public void setShownDay(String shownDay) {
        this.shownDay = shownDay;
    }

    public String getNongliDay() {
        return nongliDay;
    }

    public void setNongliDay(String nongliDay) {
        this.nongliDay = nongliDay;
    }

    public String getSpecialDayTag() {
        return specialDayTag;
    }

    public void setSpecialDayTag(String specialDayTag) {
        this.specialDayTag = specialDayTag;
    }

    /**
     * Named getIsCheck rather than isCheck, like the other boolean getters here, so code that
     * looks for the usual boolean getter name will not find it.
     */
    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean getCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean getIsGovHoliday() {
        return isGovHoliday;
    }

    public void setIsGovHoliday(boolean isGovHoliday) {
        this.isGovHoliday = isGovHoliday;
    }

    public boolean getIsGovHolidayWork() {
        return isGovHolidayWork;
    }

    public void setIsGovHolidayWork(boolean isGovHolidayWork) {
        this.isGovHolidayWork = isGovHolidayWork;
    }

    public Calendar getSaverCalendar() {
        return saverCalendar;
    }

    public void setSaverCalendar(Calendar saverCalendar) {
        this.saverCalendar = saverCalendar;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean getIsToday() {
        return isToday;
    }

    public void setIsToday(boolean isToday) {
        this.isToday = isToday;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPeriodState() {
        return periodState;
    }

    public void setPeriodState(String periodState) {
        this.periodState = periodState;
    }

    public boolean getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(boolean isRecord) {
        this.isRecord = isRecord;
    }
}
