package com.altato.net.module;

/**
 * What the share poster shows; tkl is the Taobao password text.
 */
public class GoodsDetailShareBean {
    private String img;
    private String title;
    private String price;
    private String discount_price;
    private int shop_type;
    private String tkl;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getShop_type() {
        return shop_type;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    // OldGoodsDetailFragment also sets these on the fallback poster data; the poster does not show them.
    public void setIs_coupon(int is_coupon) {
    }

    public void setGoods_id(String goods_id) {
    }

    public void setCoupon_price(String coupon_price) {
    }

    public void setUrl(String url) {
    }

    public String getTkl() {
        return tkl;
    }
}
