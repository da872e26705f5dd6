/*
 * Binds product rows for a category list. Each ProduceModel fills an image, a title that may start
 * with a shop badge icon, a coupon or discount tag, and a current price beside a struck-through
 * old price. The adapter itself is the click listener for each row's coupon area. convert stores
 * the row's model as that view's tag, and onClick reads it back and hands it to the listener set
 * through setClickToGetCouponListener.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altato.net.bean.ProduceModel;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.glide.GlideUtil;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<ProduceModel, BaseViewHolder> implements View.OnClickListener {

    /**
     * Receiver of coupon taps; while it is null, onClick skips the dispatch.
     */
    private ClickToGetCouponListener getCouponListener;

    public CategoryAdapter(@LayoutRes int layoutResId, @Nullable List<ProduceModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProduceModel item) {
        if (item.getImg() != null) {
            GlideUtil.getInstance().loadImageView((ImageView) helper.getView(R.id.imageView), item.getImg());
        }
        if (item.getTitle() != null) {
            TextView tvIntroduce = helper.getView(R.id.tv_introduce);
            // Clears the text first because rows are recycled and the badge branch appends rather
            // than replaces; without this, titles from earlier binds would pile up in front.
            helper.setText(R.id.tv_introduce, "");
            // Badge edge length in pixels, taken from the text size, so the icon lines up with the
            // glyphs: 42px text gives a 42×42 badge.
            int withPx = (int) tvIntroduce.getTextSize();
            String goodsName = item.getTitle();
            if (item.getShop_type() == 1) {
                // The two leading spaces make room for the badge: the span covers index 0 to 1,
                // replacing the first space with the icon and leaving the second as a gap before
                // the name.
                SpannableString spannableString = new SpannableString("  "+goodsName);
                Drawable d = ContextCompat.getDrawable(mContext, R.mipmap.icon_share_tmall);
                if (d != null) {
                    d.setBounds(0, 0, withPx, withPx);
                    ImageSpan span = new ImageSpan(d);
                    spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    TextView tvTitle = helper.getView(R.id.tv_introduce);
                    tvTitle.append(spannableString);
                }
            } else {
                helper.setText(R.id.tv_introduce, item.getTitle());
            }
        }
        // A coupon_price of "0" is treated like a missing one and hides the tag.
        if (item.getCoupon_price() != null && !item.getCoupon_price().equals("0")){
            helper.getView(R.id.ll_type).setVisibility(View.VISIBLE);
            // is_coupon 1 shows a cash coupon, so coupon_price "5" becomes "5.00元"; any other
            // value shows a discount rate, so "5" becomes "5折".
            if (item.getIs_coupon() == 1){
                helper.setText(R.id.tv_type,"券");
                helper.setText(R.id.tv_type_text,item.getCoupon_price() + ".00" + "元");
                helper.setText(R.id.tv_price_type,"券后");
                }else {
                helper.setText(R.id.tv_type,"折");
                helper.setText(R.id.tv_type_text,item.getCoupon_price() + "折");
                helper.setText(R.id.tv_price_type,"折后");
                }
         }else {
            // INVISIBLE rather than GONE keeps the tag's space, so rows keep the same layout
            // whether or not they carry an offer.
            helper.getView(R.id.ll_type).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_price, item.getDiscount_price());
        helper.setText(R.id.tv_old_price, "¥ "+item.getPrice());
        TextView oldPrice = helper.getView(R.id.tv_old_price);
        // ORs the strike-through bit into the existing paint flags, so other flags survive and
        // repeated binds leave it unchanged.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        LinearLayout layout = helper.getView(R.id.today_get_coupon_ll);
        // The coupon area is optional in the layout; when it is absent the row gets no coupon
        // click.
        if (layout != null) {
            // The tag carries this row's model to the shared onClick, so one listener serves every
            // row and reads the item bound most recently after recycling.
            layout.setTag(item);
            layout.setOnClickListener(this);
        }
    }


    public void setClickToGetCouponListener(ClickToGetCouponListener getCouponListener) {
        this.getCouponListener = getCouponListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.today_get_coupon_ll) {
            // Records an analytics event for the tap before dispatching, even when no listener is
            // set.
            MineApplication.onEvent(MineApplication.getInstance(), "去领券");
            ProduceModel model = (ProduceModel) v.getTag();
            if (model != null && getCouponListener != null) {
                getCouponListener.getCoupon(model);
            }
        }
    }
}
