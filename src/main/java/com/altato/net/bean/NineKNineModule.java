/*
 * Serializable pair of a HotGoodsBean (hot) and a list of RecommendBean sections (recommend). Each
 * section pairs a GoodsTypeBean title with its ProduceModel items.
 */
package com.altato.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NineKNineModule implements Serializable{

    private HotGoodsBean hot;
    private ArrayList<RecommendBean> recommend;

    public HotGoodsBean getHot() {
        return hot;
    }

    public void setHot(HotGoodsBean hot) {
        this.hot = hot;
    }

    public ArrayList<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(ArrayList<RecommendBean> recommend) {
        this.recommend = recommend;
    }

}
