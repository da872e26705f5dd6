/*
 * Declares the server-facing reminder operations: fetch, upload, and setting the payload that
 * upload sends, with results reported to a controller.
 */
package com.dalvoto.morebeauty.reminder.model;

import android.content.Context;

import com.dalvoto.morebeauty.reminder.controller.ReminderController;

//model层--负责从servers拿数据
public interface ReminderModel {
    
    void getRemind(ReminderController reminderController, Context mainActivity);

    void uploadRemind(ReminderController reminderController, Context mainActivity);

    void setRemindParam(String param);
}
