/*
 * Lists HomeRecommendBean rows on EasyRecyclerView. It inflates item_home_list for each holder and
 * passes the IClickToList callback from the constructor to every HomeRecommendViewHolder it
 * creates.
 */
package com.dalvoto.morebeauty.home.fragment.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.altato.net.bean.HomeRecommendBean;
import com.dalvoto.morebeauty.R;

public class HomeRecommendAdapter extends RecyclerArrayAdapter<HomeRecommendBean> {
    /**
     * Forwarded unchanged to each holder; the adapter handles no clicks itself.
     */
    private HomeRecommendViewHolder.IClickToList  iClickToList;

    public HomeRecommendAdapter(Context context, HomeRecommendViewHolder.IClickToList IClickToList) {
        super(context);
        this.iClickToList = IClickToList;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeRecommendViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_list, parent, false),iClickToList);
    }
}
