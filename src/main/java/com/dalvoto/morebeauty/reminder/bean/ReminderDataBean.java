package com.dalvoto.morebeauty.reminder.bean;

/**
 * One stored reminder, the same keys as UploadReminderDataBean: type 1 period delay, 2 water,
 * 3 sleep, 4 pills, 5 temperature; status 1 = on; times "HH:00"; interval_time 1..4.
 */
public class ReminderDataBean {

    private int type;
    private int status;
    private int delay_days;
    private String remind_time;
    private String remind_time_start;
    private String remind_time_end;
    private int interval_time;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getDelay_days() {
        return delay_days;
    }

    public String getRemind_time() {
        return remind_time;
    }

    public String getRemind_time_start() {
        return remind_time_start;
    }

    public String getRemind_time_end() {
        return remind_time_end;
    }

    public int getInterval_time() {
        return interval_time;
    }
}
