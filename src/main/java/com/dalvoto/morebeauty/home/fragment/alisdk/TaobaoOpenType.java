package com.dalvoto.morebeauty.home.fragment.alisdk;

/**
 * 阿里sdk打开淘宝页面的类型
 * SHOP_CART 打开购物车页面 ORDER 打开订单页面 GOODS 打开商品页面 URL 打开指定网址
 */
public enum TaobaoOpenType {
    /**
     * URL is handled only by the showLoacationWebView overload that also takes a url.
     */
    SHOP_CART, ORDER, GOODS,URL
}
