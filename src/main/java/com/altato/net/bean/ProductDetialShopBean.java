/*
 * The shop block of a goods detail. The three scores are Strings, so comparing them as numbers
 * needs parsing first. It is Serializable so it can be serialized along with ProductDetialBean.
 */
package com.altato.net.bean;

import java.io.Serializable;

public class ProductDetialShopBean implements Serializable {
    private String pic_path;
    private String title;
    private String item_score;
    private String service_score;
    private String delivery_score;

    public String getPic_path() {
        return pic_path;
    }

    public String getTitle() {
        return title;
    }

    public String getItem_score() {
        return item_score;
    }

    public String getService_score() {
        return service_score;
    }

    public String getDelivery_score() {
        return delivery_score;
    }
}
