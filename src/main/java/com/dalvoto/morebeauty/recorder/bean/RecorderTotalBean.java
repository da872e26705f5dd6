/*
 * Top-level shape of the recorder_pop.json asset that Gson parses; RecorderUI uses only its list
 * of titled symptom groups and ignores the date.
 */
package com.dalvoto.morebeauty.recorder.bean;

import java.util.List;

public class RecorderTotalBean {

    private String date;
    private List<RecorderOutBean> list;

    public RecorderTotalBean(String date, List<RecorderOutBean> list) {
        this.date = date;
        this.list = list;
    }

    public RecorderTotalBean() {
    }

    public List<RecorderOutBean> getList() {
        return list;
    }

    public void setList(List<RecorderOutBean> list) {
        this.list = list;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
