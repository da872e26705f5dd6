package com.dalvoto.morebeauty.home.fragment.calendar.bean;

/**
 * One saved cycle as uploaded with syncUserData (all values as strings): first day "yyyyMMdd",
 * create and update times, menstruation days and cycle length.
 */
public class SyncCalendarData {

    private String start_time;
    private String create_time;
    private String update_time;
    private String menstruate_days;
    private String menstruate_period;

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setMenstruate_days(String menstruate_days) {
        this.menstruate_days = menstruate_days;
    }

    public void setMenstruate_period(String menstruate_period) {
        this.menstruate_period = menstruate_period;
    }
}
