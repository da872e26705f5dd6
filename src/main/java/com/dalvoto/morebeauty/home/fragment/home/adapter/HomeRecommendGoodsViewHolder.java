/*
 * Binds one recommended goods cell. ButterKnife fills the view fields in the constructor, and
 * setData loads the image, sets the title, and shows the discount price next to the struck-through
 * original price.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.altato.net.module.QuickGoodsBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.Search.utils.ChangeGasStationImageView;

public class HomeRecommendGoodsViewHolder extends BaseViewHolder<QuickGoodsBean> {


    @BindView(R.id.item_layout)
    LinearLayout itemLayout;
    @BindView(R.id.imageView)
    ChangeGasStationImageView imageView;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;

    public HomeRecommendGoodsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(QuickGoodsBean item, int position) {
        // The image and title are set only when present; both prices are set on every bind.
        if (item.getImg() != null){
            GlideUtil.getInstance().loadImageView(imageView,item.getImg());
        }
        if (item.getTitle() != null){
            tvIntroduce.setText(item.getTitle());
        }
        tvPrice.setText(item.getDiscount_price());
        // Prefixes the yen sign with no space, so price "99" shows as "¥99".
        tvOldPrice.setText("\u00a5".concat(item.getPrice()));
        // ORs in strike-through and keeps the existing paint flags; repeated binds leave it set.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
