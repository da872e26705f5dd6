/*
 * Serializable pair of GoodsTypeBean lists, first and last, each null until set.
 */
package com.altato.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HotGoodsBean implements Serializable{

    /**
     * NineKNineModule embeds this as its hot field, so Java-serializing that module serializes
     * these lists as well.
     */
    private ArrayList<GoodsTypeBean> first;
    private ArrayList<GoodsTypeBean> last;

    public ArrayList<GoodsTypeBean> getFirst() {
        return first;
    }

    public void setFirst(ArrayList<GoodsTypeBean> first) {
        this.first = first;
    }

    public ArrayList<GoodsTypeBean> getLast() {
        return last;
    }

    public void setLast(ArrayList<GoodsTypeBean> last) {
        this.last = last;
    }
}
