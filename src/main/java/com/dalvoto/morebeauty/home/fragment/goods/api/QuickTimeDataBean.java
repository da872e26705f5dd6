/*
 * Holds the time slots of one flash-sale period together with that period's start and end times.
 * The list starts empty rather than null, so getTimeBeanList can be iterated at once unless
 * setTimeBeanList is later given null.
 */
package com.dalvoto.morebeauty.home.fragment.goods.api;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速购买时间段实体类
 */
public class QuickTimeDataBean {
    private List<QuickTimeBean> timeBeanList = new ArrayList<>();
    private long startTime;//秒杀时间段的开始时间
    private long endTime;//秒杀时间段的结束时间



    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<QuickTimeBean> getTimeBeanList() {
        return timeBeanList;
    }

    public void setTimeBeanList(List<QuickTimeBean> timeBeanList) {
        this.timeBeanList = timeBeanList;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
