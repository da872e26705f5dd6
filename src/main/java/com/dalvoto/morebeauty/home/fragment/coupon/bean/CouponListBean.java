/*
 * Holds one page of the coupon list reply: the coupons in rst.data and the paging state in
 * rst.pageInfo, whose hasNext tells a caller whether to ask for another page. Every coupon value,
 * amounts and times included, stays a string as sent.
 */
package com.dalvoto.morebeauty.home.fragment.coupon.bean;

import com.altato.net.help.PageBean;

import java.util.List;

/**
 * 优惠券列表的一页：{"errno":"0","err":"成功","rst":{"data":[券…],"pageInfo":{"pageIndex":1,"pageSize":5,"hasNext":true}}}
 */
public class CouponListBean {
    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        private List<Coupon> data;
        private PageBean pageInfo;

        public List<Coupon> getData() {
            return data;
        }

        public PageBean getPageInfo() {
            return pageInfo;
        }
    }

    /**
     * 一张券：满 condition 元减 amount 元，start_time 至 end_time 有效，用于 goods_title 这件商品
     */
    public static class Coupon {
        private String title;
        /**
         * amount and condition are strings and must be parsed before any arithmetic; condition
         * "99" with amount "10" means 10 off an order of at least 99.
         */
        private String amount;
        private String condition;
        private String start_time;
        private String end_time;
        private String img;
        private String goods_title;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getCondition() {
            return condition;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getImg() {
            return img;
        }

        public String getGoods_title() {
            return goods_title;
        }
    }
}
