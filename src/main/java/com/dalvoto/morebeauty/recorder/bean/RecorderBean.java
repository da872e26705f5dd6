package com.dalvoto.morebeauty.recorder.bean;

/**
 * One symptom item of a group: its text and whether it is checked (from recorder_pop.json).
 */
public class RecorderBean {

    private String content;
    private boolean check;

    public RecorderBean(String content, boolean check) {
        this.content = content;
        this.check = check;
    }

    public RecorderBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
