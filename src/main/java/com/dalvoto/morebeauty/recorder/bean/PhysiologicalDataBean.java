/*
 * Holds one day's record in the shape RecorderUI serializes with Gson for upload and parses back
 * from a fetched response. The nested ZzBean carries lists of checked symptom positions, one list
 * per group, while most int fields carry a single chosen position each.
 */
package com.dalvoto.morebeauty.recorder.bean;

import java.util.List;

public class PhysiologicalDataBean {

    private ZzBean zz;
    /**
     * RecorderUI fills fm, aa, tt and ll with the position of the checked item in the groups
     * titled 分泌物, 爱爱, 疼痛 and 流量, using -1 when none is checked; count is the total of checked
     * items and tw the saved temperature text.
     */
    private int fm;
    private int aa;
    private int count;
    private int tt;
    private String tw;
    private int ll;


    public ZzBean getZz() {
        return zz;
    }

    public void setZz(ZzBean zz) {
        this.zz = zz;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    /**
     * Each list holds positions of checked items in one symptom group; the fields start null, so
     * RecorderUI gives each an empty list before adding.
     */
    public static class ZzBean {
        private List<Integer> tb;
        private List<Integer> st;
        private List<Integer> cw;
        private List<Integer> qt;

        public List<Integer> getTb() {
            return tb;
        }

        public void setTb(List<Integer> tb) {
            this.tb = tb;
        }

        public List<Integer> getSt() {
            return st;
        }

        public void setSt(List<Integer> st) {
            this.st = st;
        }

        public List<Integer> getCw() {
            return cw;
        }

        public void setCw(List<Integer> cw) {
            this.cw = cw;
        }

        public List<Integer> getQt() {
            return qt;
        }

        public void setQt(List<Integer> qt) {
            this.qt = qt;
        }
    }
}
