/*
 * Builds a sort and filter bar with four controls. There is a default synthesize sort, a sales
 * sort, a price sort that switches direction on each tap, and a coupon filter that toggles on and
 * off. Each tap recolours the controls and reports to ICategoryClassify. The three sort controls
 * share highlighting, so only the tapped one gets the highlight colour, while the coupon filter
 * keeps its own look. Two booleans carry state between taps: priceSelect holds the next price
 * direction, and isShowCouponFlag holds the filter state.
 */
package com.dalvoto.morebeauty.home.fragment.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;

/**
 * The only constructor takes a callback, so this view cannot be inflated from XML. Lint's
 * ViewConstructor warning is suppressed for that reason.
 */
@SuppressLint("ViewConstructor")
public class LayoutCategoryHeader extends LinearLayout {


    /**
     * Starts false, so the first tap on the filter reports true.
     */
    private boolean isShowCouponFlag = false;
    /**
     * Starts true. The first price tap reports true and shows the up icon, the next reports false
     * and shows the down icon, and the pattern repeats.
     */
    private boolean priceSelect = true;
    private Context context;
    private ICategoryClassify iCategoryClassify;

    public interface ICategoryClassify {
        void clickSynthesize();

        void clickSales();

        void clickPrice(boolean selected);

        void clickIsshowCoupon(boolean selected);
    }

    public LayoutCategoryHeader(Context context, ICategoryClassify iCategoryClassify) {
        super(context);
        this.context = context;
        this.iCategoryClassify = iCategoryClassify;
        initViews();
    }

    private void initViews() {
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_category, this);
        TextView tv_synthesize = rootView.findViewById(R.id.tv_synthesize);
        TextView tv_sales = rootView.findViewById(R.id.tv_sales);
        RelativeLayout ll_price = rootView.findViewById(R.id.ll_price);
        ImageView iv_price = rootView.findViewById(R.id.iv_price);
        ImageView iv_select = rootView.findViewById(R.id.iv_select);
        TextView tv_price = rootView.findViewById(R.id.tv_price);
        TextView tv_select = rootView.findViewById(R.id.tv_select);
        RelativeLayout rl_select = rootView.findViewById(R.id.rl_select);

        // The default and sales sort taps reset the price icon to its neutral image but leave
        // priceSelect alone. The next price tap therefore continues the alternation from where it
        // stopped.
        tv_synthesize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_synthesize.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4633));
                tv_sales.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                tv_price.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                iv_price.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_price_default));
                iCategoryClassify.clickSynthesize();
            }
        });
        tv_sales.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sales.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4633));
                tv_synthesize.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                tv_price.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                iv_price.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_price_default));
                iCategoryClassify.clickSales();
            }
        });
        ll_price.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches report the current priceSelect before it is flipped. They differ
                // only in whether the icon changes before or after the callback.
                if (priceSelect) {
                    iv_price.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_price_top));
                    iCategoryClassify.clickPrice(priceSelect);

                } else {
                    iCategoryClassify.clickPrice(priceSelect);
                    iv_price.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_price_down));
                }
                priceSelect = !priceSelect;
                tv_price.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4633));
                tv_synthesize.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                tv_sales.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            }
        });

        rl_select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter's colour and icon follow its own flag only, and the sort controls
                // never change them.
                if (!isShowCouponFlag) {
                    iCategoryClassify.clickIsshowCoupon(true);
                    tv_select.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4633));
                    iv_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_has_coupon));
                } else {
                    iCategoryClassify.clickIsshowCoupon(false);
                    tv_select.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                    iv_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_nohas_coupon));
                }
                isShowCouponFlag = !isShowCouponFlag;
            }
        });
    }


}
