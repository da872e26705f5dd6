package com.altato.net.bean;

import com.altato.net.module.QuickGoodsBean;
import java.util.List;

/**
 * A recommend group of the shop home; remainTime is the countdown of a flash sale (type 1) in seconds.
 */
public class HomeRecommendBean {
    private int id;
    private String name;
    private String img;
    private String group_desc;
    private int type;
    private long remainTime;
    private List<QuickGoodsBean> goodsList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public int getType() {
        return type;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public List<QuickGoodsBean> getGoodsList() {
        return goodsList;
    }
}
