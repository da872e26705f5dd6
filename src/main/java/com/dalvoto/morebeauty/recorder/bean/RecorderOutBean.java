/*
 * One titled group of RecorderBean items shown in the symptom popup; RecorderUI routes each
 * checked item's position by matching this title against four fixed group names.
 */
package com.dalvoto.morebeauty.recorder.bean;

import java.util.List;

public class RecorderOutBean {

    private String title;
    private List<RecorderBean> list;

    public RecorderOutBean(String title, List<RecorderBean> list) {
        this.title = title;
        this.list = list;
    }

    public RecorderOutBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RecorderBean> getList() {
        return list;
    }

    public void setList(List<RecorderBean> list) {
        this.list = list;
    }
}
