/*
 * One flash-sale goods item as found in QucikBuyModel's top and list, holding its id, title,
 * picture, prices, coupon window, stock and sales counts and commission. Prices, rates, counts and
 * coupon times all arrive as strings, so any arithmetic or comparison on them needs parsing first.
 * status is the only field with a setter, so it alone can be changed after parsing.
 */
package com.altato.net.module;

public class QuickGoodsBean {
    private String goods_id;
    private String title;
    private String img;
    private int shop_type;
    private String coupon_price;
    private int is_coupon;
    private String discount_price;
    private String price;
    private String commission_price;
    private String commission_rate;
    private String total_num;
    private String sale_num;
    private String coupon_start_time;
    private String coupon_end_time;
    private int origin;
    /**
     * Mutable through setStatus, which overwrites the parsed value in place.
     */
    private int status;

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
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

    public String getCommission_price() {
        return commission_price;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getSale_num() {
        return sale_num;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public int getOrigin() {
        return origin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
