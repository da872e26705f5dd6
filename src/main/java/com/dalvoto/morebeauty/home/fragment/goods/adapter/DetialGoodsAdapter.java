/*
 * Adapts ProduceModel items to item_produce rows through BaseQuickAdapter's convert callback. Each
 * bind loads the product image, writes the title with a leading shop icon when shop_type is 1, and
 * picks a coupon or discount badge from is_coupon and coupon_price. It then writes the price and
 * the struck-through old price.
 */
package com.dalvoto.morebeauty.home.fragment.goods.adapter;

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
import com.altato.core.util.GlideUtil;
import com.altato.net.bean.ProduceModel;
import com.dalvoto.morebeauty.R;

public class DetialGoodsAdapter extends BaseQuickAdapter<ProduceModel, BaseViewHolder> {

    public DetialGoodsAdapter() {
        // Every row inflates this one layout, so all the ids used in convert must exist in it.
        super(R.layout.item_produce);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProduceModel produceModel) {
        System.out.println("++++++++++++++");
        if (produceModel.getImg() != null) {
            // This GlideUtil takes the URL first and the target view second.
            GlideUtil.getInstance().loadData(produceModel.getImg(), (ImageView) baseViewHolder.getView(R.id.imageView));
        }
        if (produceModel.getTitle() != null) {
            TextView textView = baseViewHolder.getView(R.id.tv_introduce);
            //添加天猫logo
            baseViewHolder.setText(R.id.tv_introduce, "");
            // Text is emptied first because append adds to what a reused view already shows. The
            // float pixel size is truncated to an int and used for both sides of the icon.
            int textSize = (int) textView.getTextSize();
            if (produceModel.getShop_type() == 1) {
                // The span covers only the first of the two leading spaces, turning it into the
                // icon, while the second space separates icon and title.
                SpannableString ss = new SpannableString("  " + produceModel.getTitle());
                Drawable d = ContextCompat.getDrawable(mContext, R.mipmap.icon_share_tmall);
                d.setBounds(0, 0, textSize, textSize);
                ImageSpan span = new ImageSpan(d);
                ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((TextView) baseViewHolder.getView(R.id.tv_introduce)).append(ss);
            } else {
                baseViewHolder.setText(R.id.tv_introduce, produceModel.getTitle());
            }
        }

        // The badge is hidden when the price is null or exactly "0". Otherwise a price of "8"
        // reads 8元 with 券后 when is_coupon is 1, or 8折 with 折后 for any other is_coupon value.
        if (produceModel.getCoupon_price() == null || produceModel.getCoupon_price().equals("0")) {
            baseViewHolder.getView(R.id.ll_type).setVisibility(View.INVISIBLE);
        } else {
            baseViewHolder.getView(R.id.ll_type).setVisibility(View.VISIBLE);
            if (produceModel.getIs_coupon() == 1) {
                baseViewHolder.setText(R.id.tv_type, "券");
                baseViewHolder.setText(R.id.tv_type_text, produceModel.getCoupon_price() + "元");
                baseViewHolder.setText(R.id.tv_price_type, "券后");
            } else {
                baseViewHolder.setText(R.id.tv_type, "折");
                baseViewHolder.setText(R.id.tv_type_text, produceModel.getCoupon_price() + "折");
                baseViewHolder.setText(R.id.tv_price_type, "折后");
            }
        }
        baseViewHolder.setText(R.id.tv_price, produceModel.getDiscount_price());
        // The old price gets a "¥ " prefix, and the next line adds strike-through by OR-ing it
        // into the existing paint flags.
        baseViewHolder.setText(R.id.tv_old_price, "¥ " + produceModel.getPrice());
        ((TextView) baseViewHolder.getView(R.id.tv_old_price)).getPaint().setFlags(((TextView) baseViewHolder.getView(R.id.tv_old_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }

}
