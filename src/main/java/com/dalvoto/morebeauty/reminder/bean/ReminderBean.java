package com.dalvoto.morebeauty.reminder.bean;

/**
 * Reply of returnFourStates: err "成功" on success, errno "401" when the login has expired, and the
 * user's reminders in rst.data.
 */
public class ReminderBean {

    private String err;
    private String errno;
    private ReminderRstBean rst;

    public String getErr() {
        return err;
    }

    public String getErrno() {
        return errno;
    }

    public ReminderRstBean getRst() {
        return rst;
    }
}
