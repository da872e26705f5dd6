/*
 * Request parameters set once through a constructor: page, category_id, sort, stype, is_has_coupon
 * and sub_category_id. HomeHelper.HomeRecyData builds one with stype and is_has_coupon both 0.
 */
package com.altato.net.bean;

public class SubJson {

    private int page;
    private int category_id;
    private int sort;
    private int stype;
    private int is_has_coupon;
    private int sub_category_id;

    public SubJson (int page, int category_id, int sort, int stype, int is_has_coupon,int sub_category_id){
        this.page = page;
        this.category_id = category_id;
        this.sort = sort;
        this.stype = stype;
        this.is_has_coupon = is_has_coupon;
        this.sub_category_id = sub_category_id;
    }
    /**
     * This five-argument form leaves sub_category_id at the int default, 0.
     */
    public SubJson (int page, int category_id, int sort, int stype, int is_has_coupon){
        this.page = page;
        this.category_id = category_id;
        this.sort = sort;
        this.stype = stype;
        this.is_has_coupon = is_has_coupon;

    }
}
