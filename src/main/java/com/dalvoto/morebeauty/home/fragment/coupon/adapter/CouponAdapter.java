package com.dalvoto.morebeauty.home.fragment.coupon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalvoto.morebeauty.base.BaseAdapter;

/**
 * Coupon list adapter; the context is handed straight to BaseAdapter and no other state is kept
 * here.
 */
public class CouponAdapter extends BaseAdapter {

    public CouponAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder baseOnCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void baseOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int baseGetItemCount() {
        return 0;
    }
}
