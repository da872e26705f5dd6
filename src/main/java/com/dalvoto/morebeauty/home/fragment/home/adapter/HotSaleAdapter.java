/*
 * Binds QuickGoodsBean goods to item_produce rows in a BaseQuickAdapter list. For each row,
 * convert fills the image, a title that may begin with a shop icon, and a coupon or discount
 * badge. It also sets the current price and a struck-through original price.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altato.net.module.QuickGoodsBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;

import java.util.List;

public class HotSaleAdapter extends BaseQuickAdapter<QuickGoodsBean, BaseViewHolder> {
    /**
     * The list goes straight to the base adapter, which shows each entry with the item_produce
     * layout.
     */
    public HotSaleAdapter(List data) {
        super(R.layout.item_produce, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickGoodsBean data) {
        if (data.getImg() != null) {
            GlideUtil.getInstance().loadImageView((ImageView) helper.getView(R.id.imageView), data.getImg());
        }
        if (data.getTitle() != null) {
            TextView contentText = helper.getView(R.id.tv_introduce);
            // Cleared first because the shop-type-1 branch appends instead of setting, and a
            // recycled row would otherwise keep earlier text.
            helper.setText(R.id.tv_introduce, "");
            // getTextSize is in pixels, so the icon below becomes a square as tall as the text,
            // for example 42 by 42 px.
            int textSize = (int) (contentText.getTextSize());
            if (data.getShop_type() == 1) {
                // The first leading space is replaced by the Tmall icon
                String extractedString = "  " + data.getTitle();
                final SpannableString spanString = new SpannableString(extractedString);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_share_tmall);
                drawable.setBounds(0, 0, textSize, textSize);
                ImageSpan imageSpan = new ImageSpan(drawable);
                // The span covers only index 0, so it replaces the first of the two added spaces
                // and the second one stays as a gap before the title.
                spanString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((TextView) helper.getView(R.id.tv_introduce)).append(spanString);
            } else {
                helper.setText(R.id.tv_introduce, data.getTitle());
            }
        }
        // A null or "0" coupon price hides the badge with INVISIBLE, which keeps its space in the
        // row.
        if (data.getCoupon_price() == null || data.getCoupon_price().equals("0")) {
            helper.getView(R.id.ll_type).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.ll_type).setVisibility(View.VISIBLE);
            // Is_coupon 1 shows the value as an amount off in yuan; any other value shows it as a
            // discount rate.
            if (data.getIs_coupon() == 1) {
                helper.setText(R.id.tv_type, "券");
                helper.setText(R.id.tv_type_text, data.getCoupon_price() + "元");
                helper.setText(R.id.tv_price_type, "券后");
            } else {
                helper.setText(R.id.tv_type, "折");
                helper.setText(R.id.tv_type_text, data.getCoupon_price() + "折");
                helper.setText(R.id.tv_price_type, "折后");
            }
        }


        helper.setText(R.id.tv_price, data.getDiscount_price());
        helper.setText(R.id.tv_old_price, "¥ " + data.getPrice());
        TextView old_price = helper.getView(R.id.tv_old_price);
        // ORing in the strike-through flag keeps the paint's other flags, and it is applied on
        // every bind.
        old_price.getPaint().setFlags(old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
