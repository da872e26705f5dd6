package com.dalvoto.morebeauty.home.fragment.account.db;

/**
 * A goods item kept on the device (ProductDbBeanDao): its goods id, unique, and its title.
 */
public class ProductDbBean {

    private String goodsId;
    private String title;

    public ProductDbBean(String goodsId, String title) {
        this.goodsId = goodsId;
        this.title = title;
    }

    public ProductDbBean() {
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
