/*
 * Serializable holder for coupon groups: goods_detail is a list of CouponBean lists and
 * nearly_outdate is a flat CouponBean list.
 */
package com.altato.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectBean implements Serializable{

    /**
     * Java serialization of an instance also needs CouponBean to be Serializable.
     */
    private ArrayList<ArrayList<CouponBean>> goods_detail;
    private ArrayList<CouponBean> nearly_outdate;

    /**
     * The accessors are spelled Goods_detial, yet they read and write the goods_detail field.
     */
    public ArrayList<ArrayList<CouponBean>> getGoods_detial() {
        return goods_detail;
    }

    public void setGoods_detial(ArrayList<ArrayList<CouponBean>> goods_detial) {
        this.goods_detail = goods_detial;
    }

    public ArrayList<CouponBean> getNearly_outdate() {
        return nearly_outdate;
    }

    public void setNearly_outdate(ArrayList<CouponBean> nearly_outdate) {
        this.nearly_outdate = nearly_outdate;
    }
}
