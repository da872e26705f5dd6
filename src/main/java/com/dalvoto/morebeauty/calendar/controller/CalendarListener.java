/*
 * Callback through which a tapped calendar day is reported as its DateBean.
 */
package com.dalvoto.morebeauty.calendar.controller;

import com.dalvoto.morebeauty.calendar.bean.DateBean;

public interface CalendarListener {
    /**
     * 选择某一天的时候的回调函数
     * @param dateBean
     */
    void onDaySelect(DateBean dateBean);
}
