/*
 * Lists QuickGoodsBean items on EasyRecyclerView, creating a HomeRecommendGoodsViewHolder on the
 * item_home_recommend layout for every row; the holder's setData does the binding.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.altato.net.module.QuickGoodsBean;
import com.dalvoto.morebeauty.R;

public class HomeRecommendGoodsAdapter extends RecyclerArrayAdapter<QuickGoodsBean> {


    public HomeRecommendGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every row gets the same holder.
        return new HomeRecommendGoodsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_recommend, parent, false));
    }


}
