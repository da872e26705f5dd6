/*
 * Coupon data source: setCouponParam sets the page, then getCouponBanner or getCouponList reports
 * to the given controller.
 */
package com.dalvoto.morebeauty.home.fragment.coupon.model;

import android.content.Context;

import com.dalvoto.morebeauty.home.fragment.coupon.controller.CouponController;

public interface CouponModel {
    void getCouponBanner(CouponController couponController, Context context);
    void getCouponList(CouponController couponController, Context context);


    void setCouponParam(String page);
}
