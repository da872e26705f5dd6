/*
 * Fills one item_produce row of a BaseQuickAdapter from a ProduceModel, which calls convert for
 * each bound position on reused row views. convert loads the image, writes the title with an
 * optional leading shop icon, shows a coupon or discount badge, and writes the current price and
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
import com.altato.net.bean.ProduceModel;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;

public class DetailGoodsAdapter extends BaseQuickAdapter<ProduceModel, BaseViewHolder> {

    public DetailGoodsAdapter() {
        super(R.layout.item_produce);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProduceModel produceModel) {
        if (produceModel.getImg() != null) {
            GlideUtil.getInstance().loadImageView((ImageView) baseViewHolder.getView(R.id.imageView), produceModel.getImg());
        }
        if (produceModel.getTitle() != null) {
            TextView textView = baseViewHolder.getView(R.id.tv_introduce);
            //添加天猫logo
            baseViewHolder.setText(R.id.tv_introduce, "");
            // The text was cleared just above because the icon branch appends instead of
            // replacing, so a reused row would otherwise keep the previous title in front. The
            // pixel text size becomes the icon's square bounds, so the icon is as tall as the
            // text.
            int textSize = (int) textView.getTextSize();
            if (produceModel.getShop_type() == 1) {
                // The span covers only index 0, so the first space is drawn as the icon and the
                // second stays as a gap: "  Serum" shows as icon, space, Serum.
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

        // A null or "0" price hides the badge with INVISIBLE, which keeps its space in the row.
        // With is_coupon 1, "5" shows 5元 and 券后. With any other value it shows 5折 and 折后.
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
        baseViewHolder.setText(R.id.tv_old_price, "¥ " + produceModel.getPrice());
        TextView oldPriceView = baseViewHolder.getView(R.id.tv_old_price);
        // OR-ing keeps the other paint flags, and setting the bit again on a reused view changes
        // nothing.
        oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }

}
