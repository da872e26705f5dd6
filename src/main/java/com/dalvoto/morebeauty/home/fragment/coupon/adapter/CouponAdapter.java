/*
 * RecyclerView adapter that keeps its own list of coupons and binds each one to an item_coupon row
 * showing amount, condition, title, goods, time range and an image loaded through GlideUtil. The
 * base-prefixed methods override hooks declared by BaseAdapter, and the row count is always the
 * size of the held list.
 */
package com.dalvoto.morebeauty.home.fragment.coupon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseAdapter;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.coupon.bean.CouponListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon list adapter. It shows the coupons the fragment hands it: setData replaces them (first
 * page or refresh), addData appends the next page.
 */
public class CouponAdapter extends BaseAdapter<CouponAdapter.CouponViewHolder> {
    /**
     * The adapter's own list: incoming lists are copied in with addAll, so later changes to a
     * caller's list show only after another setData or addData.
     */
    private final List<CouponListBean.Coupon> coupons = new ArrayList<>();

    public CouponAdapter(Context context) {
        super(context);
    }

    public void setData(List<CouponListBean.Coupon> list) {
        // Clearing first and then delegating means a null list empties the adapter and still
        // triggers a redraw.
        coupons.clear();
        addData(list);
    }

    public void addData(List<CouponListBean.Coupon> list) {
        if (list != null) {
            coupons.addAll(list);
        }
        // Runs even when list is null, and redraws every row rather than only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public CouponViewHolder baseOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(mLayoutInflater.inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void baseOnBindViewHolder(CouponViewHolder holder, int position) {
        CouponListBean.Coupon coupon = coupons.get(position);
        holder.amount.setText(coupon.getAmount());
        // The coupon's condition fills the format argument of the shop_coupon_condition string.
        holder.condition.setText(holder.itemView.getContext().getString(R.string.shop_coupon_condition, coupon.getCondition()));
        holder.title.setText(coupon.getTitle());
        holder.goods.setText(coupon.getGoods_title());
        // Start and end are joined with a dash, so a start of A and an end of B show as "A - B";
        // both must be non-null, since concat fails on a null argument and on a null start.
        holder.time.setText(coupon.getStart_time().concat(" - ").concat(coupon.getEnd_time()));
        GlideUtil.getInstance().loadImageView(holder.image, coupon.getImg());
    }

    @Override
    public int baseGetItemCount() {
        return coupons.size();
    }

    /**
     * Looks up the six row views once per inflated row, so binding only sets values.
     */
    static class CouponViewHolder extends RecyclerView.ViewHolder {
        final TextView amount, condition, title, goods, time;
        final ImageView image;

        CouponViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.coupon_amount_tv);
            condition = itemView.findViewById(R.id.coupon_condition_tv);
            title = itemView.findViewById(R.id.coupon_title_tv);
            goods = itemView.findViewById(R.id.coupon_goods_tv);
            time = itemView.findViewById(R.id.coupon_time_tv);
            image = itemView.findViewById(R.id.coupon_image_iv);
        }
    }
}
