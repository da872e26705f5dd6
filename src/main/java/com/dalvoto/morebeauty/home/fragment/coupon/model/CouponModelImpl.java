/*
 * Fetches the coupon banner and coupon list from the coupon host through MyOkHttp, with
 * GsonResponseHandler parsing each response into its bean and forwarding success or failure to the
 * controller passed in. The banner is a GET without parameters; the list is a POST carrying the
 * params map set most recently by setCouponParam.
 */
package com.dalvoto.morebeauty.home.fragment.coupon.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.coupon.bean.CouponBannerBean;
import com.dalvoto.morebeauty.home.fragment.coupon.bean.CouponListBean;
import com.dalvoto.morebeauty.home.fragment.coupon.controller.CouponController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class CouponModelImpl implements CouponModel {

    /**
     * Null until setCouponParam runs; getCouponList posts whatever map is held at that moment.
     */
    private Map<String,String>params;


    @Override
    public void getCouponBanner(final CouponController couponController, Context context) {

        // The URL is the coupon host string followed by the banner path string, both read from
        // resources.
        String couponBannerUrl=context.getString(R.string.coupon_host_address).concat(context.getString(R.string.banner));
        MyOkHttp.get().get(context, couponBannerUrl, null, new GsonResponseHandler<CouponBannerBean>() {
            @Override
            public void onSuccess(int statusCode, CouponBannerBean response) {
                couponController.getCouponBannerSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                couponController.getCouponFailure(error_msg);
            }


        });
    }

    @Override
    public void getCouponList(final CouponController couponController, Context context) {
        // Built the same way as the banner URL, with the couponList path in place of the banner
        // path.
        String couponListUrl=context.getString(R.string.coupon_host_address).concat(context.getString(R.string.couponList));
        MyOkHttp.get().post(context,couponListUrl,params,new GsonResponseHandler<CouponListBean>(){

            @Override
            public void onSuccess(int statusCode, CouponListBean response) {
                couponController.getCouponListSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                couponController.getCouponFailure(error_msg);
            }
        });


    }

    @Override
    public void setCouponParam(String page) {
        // A new map on each call, so page is the only parameter sent, and a map already handed to
        // an earlier post is not changed.
        params=new HashMap<>();
        params.put("page",page);
    }
}
