/*
 * Builds recommendation rows for an EasyRecyclerView RecyclerArrayAdapter and gives every view
 * holder the same click callback from the constructor.
 */
package com.dalvoto.morebeauty.home.fragment.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.altato.net.bean.ProduceModel;
import com.dalvoto.morebeauty.R;

public class GoodsDetailRecommendAdapter extends RecyclerArrayAdapter<ProduceModel> {

    private GoodsDetailRecommendViewHolder.IClickRecommendGoods iClickRecommendGoods;

    public GoodsDetailRecommendAdapter(Context context, GoodsDetailRecommendViewHolder.IClickRecommendGoods iClickRecommendGoods) {
        super(context);
        this.iClickRecommendGoods = iClickRecommendGoods;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false takes layout params from the parent and leaves adding
        // the view to the RecyclerView.
        return new GoodsDetailRecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recommend, parent, false), iClickRecommendGoods);
    }
}
