package com.dalvoto.morebeauty.reminder.bean;

import com.dalvoto.morebeauty.register.bean.BaseBean;

/**
 * Reply of returnFourStates: err "成功" on success, errno "401" when the login has expired, and the
 * user's reminders in rst.data.
 */
public class ReminderBean extends BaseBean {

    private ReminderRstBean rst;

    public ReminderRstBean getRst() {
        return rst;
    }
}
