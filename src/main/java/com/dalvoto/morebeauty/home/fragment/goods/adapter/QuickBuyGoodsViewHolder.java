/*
 * Binds one flash-sale item row: image, shop icon, title, coupon tag, prices, a buy button and a
 * sold/total progress bar. Each visibility and background is set in both branches, so a reused row
 * never keeps the previous item's state. Taps on the row go to IClickGoodsItem, except for items
 * with status 3, which only show a toast.
 */
package com.dalvoto.morebeauty.home.fragment.goods.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.altato.net.module.QuickGoodsBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.Search.utils.SaleProgressView;

public class QuickBuyGoodsViewHolder extends BaseViewHolder<QuickGoodsBean> {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_tamll)
    ImageView ivTamll;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.progress_sale)
    SaleProgressView progressSale;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;

    private IClickGoodsItem iClickTimeItem;

    public QuickBuyGoodsViewHolder(View itemView, IClickGoodsItem iClickTimeItem) {
        super(itemView);
        this.iClickTimeItem = iClickTimeItem;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final QuickGoodsBean quickGoodsBean, int position) {
        GlideUtil.getInstance().loadImageView(ivImg, quickGoodsBean.getImg());
        // Status 3 gets the grey background and, in the click handler, is blocked from buying.
        // Every other status gets the orange background.
        if (quickGoodsBean.getStatus() == 3) {
            tvBuy.setBackground( ContextCompat.getDrawable(getContext(),R.drawable.shape_bg_c9c8c8));
        }else{
            tvBuy.setBackground( ContextCompat.getDrawable(getContext(),R.drawable.shape_bg_ff5000));
        }
        if (quickGoodsBean.getShop_type() == 1) {
            ivTamll.setVisibility(View.VISIBLE);
        } else {
            ivTamll.setVisibility(View.GONE);
        }
        // Null, empty and "0" all hide the tag with GONE, which collapses its space. Otherwise
        // "10" is shown as 10元券.
        if (quickGoodsBean.getCoupon_price() == null || quickGoodsBean.getCoupon_price().equals("")) {
            tvCoupon.setVisibility(View.GONE);
        } else {
            if (quickGoodsBean.getCoupon_price().equals("0")) {
                tvCoupon.setVisibility(View.GONE);
            } else {
                tvCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText(String.format("%s元券", quickGoodsBean.getCoupon_price()));
            }
        }
        tvGoodsTitle.setText(quickGoodsBean.getTitle());
        tvPrice.setText(quickGoodsBean.getDiscount_price());
        tvOldPrice.setText("¥" + quickGoodsBean.getPrice());
        // The button reads 抢赚 when any commission text is present, and 抢购 otherwise.
        if (quickGoodsBean.getCommission_price() == null || quickGoodsBean.getCommission_price().equals("")) {
            tvBuy.setText("抢购");
        } else {
            tvBuy.setText("抢赚");
        }
        // Both counts stay 0 unless both strings parse. A null total skips parsing. A null or
        // non-numeric sale_num makes parseInt throw before all is assigned, so a total of "100"
        // with a bad sale count still yields (0, 0). "100" and "37" yield (100, 37).
        int all = 0;
        int sold = 0;
        if(quickGoodsBean.getTotal_num()!=null){
            try {
                int total = Integer.parseInt(quickGoodsBean.getTotal_num());
                sold = Integer.parseInt(quickGoodsBean.getSale_num());
                all = total;
            } catch (Exception e) {
                // unparsable counts leave the progress at zero
            }
        }
        progressSale.setTotalAndCurrentCount(all, sold);
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check runs at tap time, not bind time, so it uses the status of the item
                // captured at this bind.
                if(quickGoodsBean.getStatus() == 3){
                    Toast.makeText(getContext(),"该商品还未开抢",Toast.LENGTH_SHORT).show();
                    return;
                }
                iClickTimeItem.clickGoodsItem(quickGoodsBean);
            }
        });

    }

    /**
     * Called with the tapped item when its status is not 3.
     */
    public interface IClickGoodsItem {
        void clickGoodsItem(QuickGoodsBean quickGoodsBean);
    }
}
