/*
 * Butter Knife style binding that assigns the fragment's swipe-refresh layout and recycler view
 * from a source view, then clears them on unbind before the base binding clears its own fields.
 */
package com.dalvoto.morebeauty.home.fragment.coupon.controller;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment_ViewBinding;
import com.dalvoto.morebeauty.view.SuperSwipeRefreshLayout;

public class CouponFragment_ViewBinding extends BaseFragment_ViewBinding {

    private CouponFragment target;




    @UiThread
    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        super(target, source);
        this.target=target;

        // findRequiredViewAsType throws when the id is missing or has another type, so both fields
        // are non-null once construction succeeds.
        target.coupon_SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.coupon_SwipeRefreshLayout, "field 'coupon_SwipeRefreshLayout'", SuperSwipeRefreshLayout.class);
        target.coupon_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_XRecyclerView, "field 'coupon_XRecyclerView'", XRecyclerView.class);



    }

    @Override
    public void unbind() {
        CouponFragment target=this.target;
        // target is cleared by the first unbind, so a second call throws.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;

        target.coupon_SwipeRefreshLayout = null;
        target.coupon_XRecyclerView = null;

        // The base binding is unbound last, after this class's fields are nulled.
        super.unbind();
    }


}
