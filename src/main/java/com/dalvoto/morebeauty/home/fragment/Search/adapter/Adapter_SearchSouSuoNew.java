/*
 * RecyclerArrayAdapter for search results. Each row is inflated from item_produce and wrapped in
 * Adapter_SearchSouSuoViewHolder, which gets the click callback passed to the constructor.
 * isHeader treats position 0 as the header.
 */
package com.dalvoto.morebeauty.home.fragment.Search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.altato.net.bean.SearchSouSuo_Bean;
import com.dalvoto.morebeauty.R;

public class Adapter_SearchSouSuoNew extends RecyclerArrayAdapter<SearchSouSuo_Bean> {

    private Adapter_SearchSouSuoViewHolder.IClickItem iClickItem;

    public Adapter_SearchSouSuoNew(Context context, Adapter_SearchSouSuoViewHolder.IClickItem iClickItem) {
        super(context);
        this.iClickItem = iClickItem;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row uses the parent's layout params while the RecyclerView
        // adds it itself.
        return new Adapter_SearchSouSuoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_produce, parent, false), iClickItem);
    }

    public boolean isHeader(int position) {
        return position == 0;
    }
}
