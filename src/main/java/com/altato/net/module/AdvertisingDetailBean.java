/*
 * An advert with an image and a click action, plus the price and coupon fields of a goods row for
 * adverts that show goods. Every field is read-only.
 */
package com.altato.net.module;

/**
 * An advert. click_type: 1 web page (click_param = url), 2 goods (goods id), 3 topic list (group id),
 * 4 Taobao link.
 */
public class AdvertisingDetailBean {
    private String img;
    /**
     * click_type is 0 when absent, which matches none of the four listed actions.
     */
    private int click_type;
    /**
     * This is a String whatever click_type is, so a goods id or group id arrives as text and the
     * caller must parse it when it needs a number.
     */
    private String click_param;
    private String coupon_price;
    private int is_coupon;
    private String price;
    private String discount_price;
    private String commission_rate;
    private String coupon_start_time;
    private String coupon_end_time;
    private String groupTitle;

    public String getImg() {
        return img;
    }

    public int getClick_type() {
        return click_type;
    }

    public String getClick_param() {
        return click_param;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getGroupTitle() {
        return groupTitle;
    }
}
