/*
 * Callback contract for reminder requests: one success callback for fetching reminders, one for
 * uploading, and a shared onFailure carrying a message.
 */
package com.dalvoto.morebeauty.reminder.controller;

import com.dalvoto.morebeauty.reminder.bean.RemindAfterUploadBean;
import com.dalvoto.morebeauty.reminder.bean.ReminderBean;

public interface ReminderController {
    void onGetReminderSuccess(ReminderBean reminderBean);
    void onUploadReminderSuccess(RemindAfterUploadBean remindAfterUploadBean);
    void onFailure(String message);
}
