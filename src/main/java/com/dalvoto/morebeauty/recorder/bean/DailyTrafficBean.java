package com.dalvoto.morebeauty.recorder.bean;

/**
 * One choice of a daily-traffic group (from recorder.json): checked flag, text, the drawable name
 * of its picture and its icon.
 */
public class DailyTrafficBean {

    private boolean check;
    private String content;
    private String img;
    private String icon;

    public DailyTrafficBean(boolean check, String content, String img, String icon) {
        this.check = check;
        this.content = content;
        this.img = img;
        this.icon = icon;
    }

    public DailyTrafficBean() {
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
