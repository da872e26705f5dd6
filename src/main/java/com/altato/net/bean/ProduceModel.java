/*
 * A goods row. Prices are kept as strings as they arrive, and the coupon window is kept as start
 * and end strings, while is_coupon, shop_type and origin are ints. getItemType returns the same
 * type field as getType, so the multi-type list picks the row layout from it.
 */
package com.altato.net.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * One goods row of a list. type is also the row type of the multi-type lists: 0 and 1 are goods rows
 * (1 opens a topic list), 2 is a picture row showing photo.
 */
public class ProduceModel implements MultiItemEntity, Serializable {
    private String goods_id;
    private String title;
    private String img;
    private String photo;
    private int shop_type;
    /**
     * Money values are Strings, so callers parse them before any arithmetic; a missing value is
     * null, not zero.
     */
    private String coupon_price;
    private int is_coupon;
    private String discount_price;
    private String price;
    private String coupon_start_time;
    private String coupon_end_time;
    private String commission_rate;
    /**
     * type stays 0, a goods row, when the JSON omits it.
     */
    private int type;
    private int origin;
    private String cid;

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPhoto() {
        return photo;
    }

    public int getShop_type() {
        return shop_type;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public int getType() {
        return type;
    }

    public int getOrigin() {
        return origin;
    }

    public String getCid() {
        return cid;
    }

    /**
     * Returns type unchanged, so a row with type 2 gets the picture layout and shows photo rather
     * than img.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
