package com.dalvoto.morebeauty.home.fragment.goods.api;

import com.altato.net.bean.ProduceModel;

/**
 * Click listener for a product item. position gives the item's place in its list.
 */
public interface IClickGoodsDetailProduct {
    /**
     * @param model    点击的商品
     * @param position 商品位置
     */
    void clickGoods(ProduceModel model, int position);
}
