/*
 * Callback that receives the ProduceModel of a row whose coupon area was tapped.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import com.altato.net.bean.ProduceModel;

public interface ClickToGetCouponListener {
    void getCoupon(ProduceModel item);
}
