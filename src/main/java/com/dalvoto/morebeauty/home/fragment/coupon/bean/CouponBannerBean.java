/*
 * Holds the coupon page banner reply; only each banner's picture is kept, so the id, title and url
 * sent with it have no field here.
 */
package com.dalvoto.morebeauty.home.fragment.coupon.bean;

import java.util.List;

/**
 * 优惠券页横幅：{"errno":"0","err":"成功","rst":{"data":[{"id":1,"title":…,"img":…,"url":…}]}}
 */
public class CouponBannerBean {
    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        private List<Banner> data;

        public List<Banner> getData() {
            return data;
        }
    }

    public static class Banner {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
