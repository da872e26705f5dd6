/*
 * Opens the goods detail screen by building a GoodsDetailFragment from the listed goods fields and
 * pushing it onto a host. The overloads differ in the host: a SupportFragmentDelegate starts the
 * fragment directly, while a MainFragment starts it as a brother fragment. The variants that end
 * in shop_type pass that extra value through to newInstance unchanged.
 */
package com.dalvoto.morebeauty.home.fragment.goods;

import com.dalvoto.morebeauty.home.fragment.main.frament.MainFragment;

import me.yokeyword.fragmentation.SupportFragmentDelegate;

public class GoodsDetialHelper {
    /**
     * A null delegate makes the call do nothing, so no fragment is built when there is no delegate
     * to start it.
     */
    public static void goToDetial(SupportFragmentDelegate supportFragmentDelegate, String goodsId, String couponPrice, String commission_price, int is_coupon, String title, String discount_price, String commission_rate, String coupon_start_time, String coupon_end_time, String price) {
        if (supportFragmentDelegate != null) {
            supportFragmentDelegate.start(GoodsDetailFragment.newInstance(goodsId, couponPrice, commission_price, is_coupon, title, discount_price, commission_rate, coupon_start_time, coupon_end_time, price));
        }
    }

    /**
     * Same as the overload above, but it forwards shop_type, which newInstance receives as its
     * last argument.
     */
    public static void goToDetial(SupportFragmentDelegate supportFragmentDelegate, String goodsId, String couponPrice, String commission_price, int is_coupon, String title, String discount_price, String commission_rate, String coupon_start_time, String coupon_end_time, String price, int shop_type) {
        if (supportFragmentDelegate != null) {
            supportFragmentDelegate.start(GoodsDetailFragment.newInstance(goodsId, couponPrice, commission_price, is_coupon, title, discount_price, commission_rate, coupon_start_time, coupon_end_time, price, shop_type));
        }
    }

    /**
     * Unlike the delegate overloads there is no null check here, so mainFragment must be non-null.
     */
    public static void goToDetial(MainFragment mainFragment, String goodsId, String couponPrice, String commission_price, int is_coupon, String title, String discount_price, String commission_rate, String coupon_start_time, String coupon_end_time, String price) {
        mainFragment.startBrotherFragment(GoodsDetailFragment.newInstance(goodsId, couponPrice, commission_price, is_coupon, title, discount_price, commission_rate, coupon_start_time, coupon_end_time, price));
    }

    public static void goToDetial(MainFragment mainFragment, String goodsId, String couponPrice, String commission_price, int is_coupon, String title, String discount_price, String commission_rate, String coupon_start_time, String coupon_end_time, String price, int shop_type) {
        mainFragment.startBrotherFragment(GoodsDetailFragment.newInstance(goodsId, couponPrice, commission_price, is_coupon, title, discount_price, commission_rate, coupon_start_time, coupon_end_time, price, shop_type));
    }
}
