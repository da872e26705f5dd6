package com.altato.net.bean;

import java.io.Serializable;

public class ProductDetialShopBean implements Serializable {
    private String pic_path;
    private String title;
    private String item_score;

    public String getPic_path() {
        return pic_path;
    }

    public String getTitle() {
        return title;
    }

    public String getItem_score() {
        return item_score;
    }
}
