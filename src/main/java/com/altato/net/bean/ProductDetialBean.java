/*
 * The goods detail. It holds prices and counts as strings, the small images as URL strings, the
 * detail pictures with their sizes, and the shop. It is Serializable, and so are
 * ProductDetialpicBean and ProductDetialShopBean, so the whole bean can be serialized together
 * with its pictures and shop.
 */
package com.altato.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetialBean implements Serializable {
    private String goods_id;
    private String title;
    private int shop_type;
    private int is_coupon;
    private String coupon_price;
    private String price;
    private String discount_price;
    private String volume;
    private String commission_price;
    private ArrayList<String> small_img;
    /**
     * Each picture carries a float width and height, so a ratio such as 1000 / 750 keeps its
     * fraction, 1.333, instead of truncating to 1.
     */
    private List<ProductDetialpicBean> detail_pic;
    private String desc_url;
    private ProductDetialShopBean shop;
    private int is_favorites;

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public int getShop_type() {
        return shop_type;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getVolume() {
        return volume;
    }

    public String getCommission_price() {
        return commission_price;
    }

    public ArrayList<String> getSmall_img() {
        return small_img;
    }

    public List<ProductDetialpicBean> getDetail_pic() {
        return detail_pic;
    }

    public String getDesc_url() {
        return desc_url;
    }

    public ProductDetialShopBean getShop() {
        return shop;
    }

    public int getIs_favorites() {
        return is_favorites;
    }

    /**
     * is_favorites is the only field with a setter, so the favourite state can change locally
     * without a new detail answer.
     */
    public void setIs_favorites(int is_favorites) {
        this.is_favorites = is_favorites;
    }
}
