/*
 * Holds one recommended-product row: ButterKnife binds its views, setData fills them from a
 * ProduceModel, and a tap on the row layout reports the bound model to the IClickRecommendGoods
 * callback.
 */
package com.dalvoto.morebeauty.home.fragment.goods.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.altato.net.bean.ProduceModel;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.Search.utils.ChangeGasStationImageView;

public class GoodsDetailRecommendViewHolder extends BaseViewHolder<ProduceModel> {
    @BindView(R.id.imageView)
    ChangeGasStationImageView imageView;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;

    private IClickRecommendGoods iClickRecommendGoods;

    public GoodsDetailRecommendViewHolder(View itemView, IClickRecommendGoods iClickRecommendGoods) {
        super(itemView);
        this.iClickRecommendGoods = iClickRecommendGoods;
        // The callback is stored before binding, and the @BindView fields are left non-private so
        // ButterKnife's binding class can assign them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final ProduceModel data, int position) {
        if (data.getImg() != null) {
            GlideUtil.getInstance().loadImageView(imageView, data.getImg());
        }
        if (data.getTitle() != null) {
            tvIntroduce.setText(data.getTitle());
        }
        tvPrice.setText(data.getDiscount_price());
        tvOldPrice.setText("¥".concat(data.getPrice()));
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //划线
        // The listener is replaced on every bind and captures the final data, so a reused row
        // reports the product it currently shows.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iClickRecommendGoods.clickRecommendGoods(data);
            }
        });
    }

    /**
     * Implemented by the screen that owns the adapter and called with the tapped product.
     */
    public interface IClickRecommendGoods {
        void clickRecommendGoods(ProduceModel produceModel);
    }

}
