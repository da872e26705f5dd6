/*
 * Plain holder for one group: a title, a grid column count and a list of choices, filled by the
 * constructor or by setters. The no-argument constructor leaves title and list null and count 0.
 */
package com.dalvoto.morebeauty.recorder.bean;

import java.util.List;

/**
 * One titled daily-traffic group (流量, 疼痛, 爱爱, 分泌物); count is the grid's span count.
 */
public class DailyTrafficOutBean {

    private String title;
    private int count;
    private List<DailyTrafficBean> list;

    public DailyTrafficOutBean(String title, int count, List<DailyTrafficBean> list) {
        this.title = title;
        this.count = count;
        // The list reference is stored, not copied, so later changes made through the caller's
        // reference show up here.
        this.list = list;
    }

    public DailyTrafficOutBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DailyTrafficBean> getList() {
        return list;
    }

    public void setList(List<DailyTrafficBean> list) {
        this.list = list;
    }
}
