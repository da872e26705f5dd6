/*
 * Row holder for Adapter_SearchSouSuoNew. Butter Knife binds its views on construction. setData
 * fills them from one search result in the same layout as Adapter_SearchSouSuo, then sends a tap
 * on the row layout to the IClickItem callback with that item. The title is set twice: first as
 * plain text, then again with a leading shop icon when shop_type is 1.
 */
package com.dalvoto.morebeauty.home.fragment.Search.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.altato.net.bean.SearchSouSuo_Bean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;

public class Adapter_SearchSouSuoViewHolder extends BaseViewHolder<SearchSouSuo_Bean> {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type_text)
    TextView tvTypeText;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;

    private IClickItem iClickItem;

    /**
     * Implemented by the list's owner; clickItem receives the item bound to the tapped row.
     */
    public interface IClickItem {
        void clickItem(SearchSouSuo_Bean search_p_bean);
    }

    public Adapter_SearchSouSuoViewHolder(View itemView, IClickItem iClickItem) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.iClickItem = iClickItem;
    }

    @Override
    public void setData(final SearchSouSuo_Bean data, final int position) {

        //标题封面
        if (data.getImg() != null) {
            // With a null image the load is skipped and the view is left as it was.
            GlideUtil.getInstance().loadImageView(imageView, data.getImg());
        }

        //标题
        if (data.getTitle() != null) {
            if (data.getShop_type() == 1) {
                tvIntroduce.setText(data.getTitle());
            } else {
                tvIntroduce.setText(data.getTitle());
            }
        }
        //shop_type 为 1 时在标题前显示天猫图标
        if (data.getTitle() != null) {
            if (data.getShop_type() == 1) {
                // The text size is read before the text is cleared; it sizes the square icon to
                // match one line.
                int textSize = (int) tvIntroduce.getTextSize();
                // Cleared because append below would add to the title the earlier block set.
                tvIntroduce.setText("");
                SpannableString spannableString = new SpannableString("  " + data.getTitle());
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_share_tmall);
                // If the drawable cannot be loaded, the title stays empty for this row, because it
                // was just cleared.
                if (drawable != null) {
                    drawable.setBounds(0, 0, textSize, textSize);
                    ImageSpan imageSpan = new ImageSpan(drawable);
                    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvIntroduce.append(spannableString);
                }
            } else {
                tvIntroduce.setText(data.getTitle());
            }
        }

        //优惠券,没有优惠券显示折扣
        if (!"0".equals(data.getCoupon_price()) && data.getCoupon_price() != null) {

            // "0".equals(null) is false, so it is the null check that keeps a null value out of
            // this branch.
            llType.setVisibility(View.VISIBLE);
            //is_coupon 为 1 表示有优惠券
            if (data.getIs_coupon() == 1) {
                //有优惠券时
                tvType.setText("券");
                // concat turns, for example, "5" into "5元".
                tvTypeText.setText(data.getCoupon_price().concat("元"));
                tvPriceType.setText("券后");
            } else {
                //没有优惠券，折扣
                tvType.setText("折");
                tvTypeText.setText(data.getCoupon_price().concat("折"));
                tvPriceType.setText("折后");
            }
        } else {
            llType.setVisibility(View.INVISIBLE);
        }


        //券后价
        tvPrice.setText(data.getDiscount_price());

        //原价
        tvOldPrice.setText("¥ ".concat(data.getPrice()));
        // OR-ing keeps the paint's existing flags and adds strike-through, so repeated binds leave
        // it set once.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Each bind sets a new listener that replaces the previous one, so a tap reports the item
        // bound last.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so the constructor must receive a non-null
                // callback.
                iClickItem.clickItem(data);
            }
        });
    }
}
