/*
 * Holds a list of reminder entries under the field data, which is read and replaced whole through
 * its accessor pair.
 */
package com.dalvoto.morebeauty.reminder.bean;

import java.util.List;

public class ReminderRstBean {

    private List<ReminderDataBean> data;

    public List<ReminderDataBean> getData() {
        return data;
    }

    public void setData(List<ReminderDataBean> data) {
        this.data = data;
    }
}
