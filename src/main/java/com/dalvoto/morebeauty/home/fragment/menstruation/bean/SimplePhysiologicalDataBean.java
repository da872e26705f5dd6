/*
 * Per-day record of five optional measurements. Four int fields use -1 for "not recorded", and the
 * temperature is free text that stays null when unset.
 */
package com.dalvoto.morebeauty.home.fragment.menstruation.bean;

/**
 * 一天的简单记录（日期 "yyyy-MM-dd" 唯一）：分泌物 fm、爱爱 aa、疼痛 tt、体温 tw（如 "36.6℃"）、流量 ll。
 * 整数项为选项的位置，-1 表示没有记录。
 */
public class SimplePhysiologicalDataBean {

    private String date;
    private int fm = -1;
    private int aa = -1;
    private int tt = -1;
    /**
     * The temperature keeps its unit inside the string; null here plays the role that -1 plays for
     * the int items.
     */
    private String tw;
    private int ll = -1;

    /**
     * Copies every argument as given, so passing -1 here explicitly marks that item unrecorded. No
     * value is range checked, and the date is not validated.
     */
    public SimplePhysiologicalDataBean(String date, int fm, int aa, int tt, String tw, int ll) {
        this.date = date;
        this.fm = fm;
        this.aa = aa;
        this.tt = tt;
        this.tw = tw;
        this.ll = ll;
    }

    /**
     * 调用方只设置其中一项，其余整数项保持 -1（未记录）。
     */
    public SimplePhysiologicalDataBean() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getFm() {
        return fm;
    }

    public void setFm(int fm) {
        this.fm = fm;
    }

    public int getAa() {
        return aa;
    }

    public void setAa(int aa) {
        this.aa = aa;
    }

    public int getTt() {
        return tt;
    }

    public void setTt(int tt) {
        this.tt = tt;
    }

    public String getTw() {
        return tw;
    }

    public void setTw(String tw) {
        this.tw = tw;
    }

    public int getLl() {
        return ll;
    }

    public void setLl(int ll) {
        this.ll = ll;
    }
}
