/*
 * Callback interface through which the coupon model reports banner results, list results and
 * failures.
 */
package com.dalvoto.morebeauty.home.fragment.coupon.controller;

import com.dalvoto.morebeauty.home.fragment.coupon.bean.CouponBannerBean;
import com.dalvoto.morebeauty.home.fragment.coupon.bean.CouponListBean;

public interface CouponController {


    void getCouponBannerSuccess(CouponBannerBean couponBannerBean);

    void getCouponListSuccess(CouponListBean couponListBean);

    void getCouponFailure(String errorMsg);

}
