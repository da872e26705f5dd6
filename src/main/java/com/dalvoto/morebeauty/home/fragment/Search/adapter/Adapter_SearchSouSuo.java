/*
 * Binds search results into BaseQuickAdapter rows: a cover image through GlideUtil, a title that
 * may carry a leading shop icon, a coupon or discount badge, the current price and a
 * struck-through original price. Rows are reused, so the image and badge code sets its views on
 * both branches.
 */
package com.dalvoto.morebeauty.home.fragment.Search.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altato.net.bean.SearchSouSuo_Bean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;

import java.util.List;

public class Adapter_SearchSouSuo extends BaseQuickAdapter<SearchSouSuo_Bean, BaseViewHolder> {

    public Adapter_SearchSouSuo(int layoutResId, @Nullable List<SearchSouSuo_Bean> data) {
        super(layoutResId, data);
    }

    public Adapter_SearchSouSuo(@Nullable List<SearchSouSuo_Bean> data) {
        super(data);
    }

    public Adapter_SearchSouSuo(int layoutResId) {
        super(layoutResId);
    }

    TextView title;
    @Override
    protected void convert(BaseViewHolder helper, SearchSouSuo_Bean item) {

        //标题封面
        if (item.getImg() != null){
            // A null image clears the drawable, so a reused row does not keep the previous item's
            // cover.
            GlideUtil.getInstance().loadImageView(((ImageView)helper.getView(R.id.imageView)),item.getImg());
        }else {
            ((ImageView)helper.getView(R.id.imageView)).setImageDrawable(null);
        }

        //标题
        if (item.getTitle() != null){

            TextView introduceView = helper.getView(R.id.tv_introduce);

            // Cleared first because the shop_type 1 path appends, which would otherwise add to the
            // text from an earlier item.
            helper.setText(R.id.tv_introduce, "");

            // Text size in pixels, used as the icon's width and height so the icon matches one
            // line of text.
            int textSize = (int) introduceView.getTextSize();

            //shop_type 为 1 时在标题前显示天猫图标
            if(item.getShop_type()==1){
                // Two leading spaces: the image span replaces the first character (range 0 to 1),
                // and the second separates the icon from the title.
                SpannableString spannableString = new SpannableString("  " + item.getTitle());
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_share_tmall);
                drawable.setBounds(0, 0, textSize, textSize);
                ImageSpan imageSpan = new ImageSpan(drawable);
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ((TextView)helper.getView(R.id.tv_introduce)).append(spannableString);
            }else {
                helper.setText(R.id.tv_introduce, item.getTitle());
            }
        }

        //优惠券,没有优惠券显示折扣
        if (item.getCoupon_price() != null && !item.getCoupon_price().equals("0")){
            // The badge shows only when the value is non-null and not exactly "0". For example,
            // "5" with is_coupon 1 shows 券, 5元 and 券后; any other is_coupon shows 折, 5折 and 折后.
            helper.getView(R.id.ll_type).setVisibility(View.VISIBLE);
            //is_coupon 为 1 表示有优惠券
            if (item.getIs_coupon() == 1){
                //有优惠券时
                helper.setText(R.id.tv_type, "券");
                helper.setText(R.id.tv_type_text, item.getCoupon_price()+"元");
                helper.setText(R.id.tv_price_type, "券后");
            }else {
                //没有优惠券，折扣
                helper.setText(R.id.tv_type, "折");
                helper.setText(R.id.tv_type_text, item.getCoupon_price()+"折");
                helper.setText(R.id.tv_price_type, "折后");
            }
        }else {
            // INVISIBLE keeps the badge's layout space, unlike GONE.
            helper.getView(R.id.ll_type).setVisibility(View.INVISIBLE);
        }

        //券后价
        helper.setText(R.id.tv_price, item.getDiscount_price());

        //原价
        helper.setText(R.id.tv_old_price,"¥ " +item.getPrice());
        ((TextView)helper.getView(R.id.tv_old_price)).getPaint().setFlags(((TextView)helper.getView(R.id.tv_old_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
