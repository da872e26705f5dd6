/*
 * Plain holder for one month page: the year and month numbers, a display title and the page's
 * DateBean cells. The full constructor fills all four at once, while the empty constructor and the
 * setters allow filling them field by field.
 */
package com.dalvoto.morebeauty.calendar.bean;

import java.util.List;

/**
 * 日历的一个月页：年、月、标题 "yyyy-M" 和这一页的全部格子（含前后补位）。
 */
public class CalendarBean {

    private int year;
    private int month;
    private String shownTitle;
    private List<DateBean> dateBeans;

    public CalendarBean(int year, int month, String shownTitle, List<DateBean> dateBeans) {
        this.year = year;
        this.month = month;
        this.shownTitle = shownTitle;
        this.dateBeans = dateBeans;
    }

    /**
     * Leaves the numbers at zero and the title and dateBeans null until the setters fill them.
     */
    public CalendarBean() {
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

    public String getShownTitle() {
        return shownTitle;
    }

    public void setShownTitle(String shownTitle) {
        this.shownTitle = shownTitle;
    }

    public List<DateBean> getDateBeans() {
        return dateBeans;
    }

    public void setDateBeans(List<DateBean> dateBeans) {
        this.dateBeans = dateBeans;
    }
}
