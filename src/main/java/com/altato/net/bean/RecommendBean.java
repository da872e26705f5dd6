/*
 * Serializable section of goods: a GoodsTypeBean title plus the ProduceModel items listed under
 * it.
 */
package com.altato.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendBean implements Serializable{


    private GoodsTypeBean title;
    /**
     * Java serialization of this bean needs both ProduceModel and GoodsTypeBean to be Serializable
     * as well.
     */
    private ArrayList<ProduceModel> list;

    public GoodsTypeBean getTitle() {
        return title;
    }

    public void setTitle(GoodsTypeBean title) {
        this.title = title;
    }

    public ArrayList<ProduceModel> getList() {
        return list;
    }

    public void setList(ArrayList<ProduceModel> list) {
        this.list = list;
    }
}
