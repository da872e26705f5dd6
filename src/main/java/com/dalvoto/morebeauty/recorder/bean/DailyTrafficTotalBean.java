/*
 * Pairs a day key, the date with its dashes removed, with that day's grouped items. RecorderUI
 * stores it in its own database and looks it up by that key, and Gson also parses defaults into it
 * from the recorder.json asset.
 */
package com.dalvoto.morebeauty.recorder.bean;

import java.util.List;

public class DailyTrafficTotalBean {

    private String date;
    private List<DailyTrafficOutBean> list;

    public DailyTrafficTotalBean(String date, List<DailyTrafficOutBean> list) {
        this.date = date;
        this.list = list;
    }

    public DailyTrafficTotalBean() {
    }

    public List<DailyTrafficOutBean> getList() {
        return list;
    }

    public void setList(List<DailyTrafficOutBean> list) {
        this.list = list;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
