/*
 * Holds HomeRecommendBean entries. The field is called list, but its accessors are getData and
 * setData.
 */
package com.altato.net.bean;

import java.util.List;

public class HomeRecommendModule {

    private List<HomeRecommendBean> list;

    public List<HomeRecommendBean> getData() {
        return list;
    }

    public void setData(List<HomeRecommendBean> list) {
        this.list = list;
    }
}
