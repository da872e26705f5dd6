/*
 * Holds one selectable time slot for a quick-buy schedule: a display string, a long time value, a
 * status code and a selected flag, each with a getter and setter. The constructor fills only the
 * string and the long, so status starts at 0 and isSelect at false.
 */
package com.dalvoto.morebeauty.home.fragment.goods.api;

public class QuickTimeBean {
    private String timeFormat;
    private int status;//0相对无数据,1有正在抢购，2即将抢购
    private boolean isSelect = false;
    private long timeLong;



    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public QuickTimeBean(String timeFormat, long timeLong) {
        this.timeFormat = timeFormat;
        this.timeLong = timeLong;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
