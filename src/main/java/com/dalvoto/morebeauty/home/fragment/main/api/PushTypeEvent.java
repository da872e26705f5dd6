/*
 * A mutable holder for the fields of one tapped push message; every field is a String with a
 * getter and a setter. Each field starts as null, and nothing here checks or converts it, so the
 * values arrive exactly as they were set.
 */
package com.dalvoto.morebeauty.home.fragment.main.api;

/**
 * A tapped push message, posted on the EventBus. pushType 1000 opens the goods goods_id, 1001 the
 * topic list gid, 1002 the page url.
 */
public class PushTypeEvent {
    /**
     * Kept as text, so any check against the type codes has to compare strings such as "1000", not
     * ints. A missing type stays null.
     */
    private String pushType;
    private String goods_id;
    /**
     * A yes/no flag held as a String rather than a boolean; this class gives it no meaning of its
     * own.
     */
    private String is_coupon;
    private String coupon_price;
    /**
     * Prices, the rate and the coupon times below are all unparsed strings. Any arithmetic or date
     * comparison on them needs a conversion that can fail on null or malformed text.
     */
    private String price;
    private String discount_price;
    private String commission_rate;
    private String coupon_start_time;
    private String coupon_end_time;
    private String gid;
    private String name;
    private String url;

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(String is_coupon) {
        this.is_coupon = is_coupon;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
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

    public String getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
