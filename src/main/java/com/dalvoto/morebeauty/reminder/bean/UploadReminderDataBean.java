/*
 * Plain data holder for one reminder's settings: its type, text, delay in days, interval, status,
 * a single remind time, a start and end time window, and repeat dates. Every field has a getter
 * and setter and no checks. The int fields stay 0 and the strings stay null until set. The
 * snake_case field names carry through to the accessors, e.g. getDelay_days.
 */
package com.dalvoto.morebeauty.reminder.bean;

public class UploadReminderDataBean {

    private int type;
    private String text;
    private int delay_days;
    private int interval_time;
    private int status;
    /**
     * Times are held as strings, and no format is enforced here.
     */
    private String remind_time;
    private String remind_time_start;
    private String remind_time_end;
    private String repeat_date;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDelay_days() {
        return delay_days;
    }

    public void setDelay_days(int delay_days) {
        this.delay_days = delay_days;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getInterval_time() {
        return interval_time;
    }

    public void setInterval_time(int interval_time) {
        this.interval_time = interval_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(String remind_time) {
        this.remind_time = remind_time;
    }

    public String getRemind_time_start() {
        return remind_time_start;
    }

    public void setRemind_time_start(String remind_time_start) {
        this.remind_time_start = remind_time_start;
    }

    public String getRemind_time_end() {
        return remind_time_end;
    }

    public void setRemind_time_end(String remind_time_end) {
        this.remind_time_end = remind_time_end;
    }

    public String getRepeat_date() {
        return repeat_date;
    }

    public void setRepeat_date(String repeat_date) {
        this.repeat_date = repeat_date;
    }
}
