/*
 * Creates QuickBuyGoodsViewHolder rows for an EasyRecyclerView RecyclerArrayAdapter of
 * QuickGoodsBean and passes each holder the click callback given to the constructor.
 */
package com.dalvoto.morebeauty.home.fragment.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.altato.net.module.QuickGoodsBean;
import com.dalvoto.morebeauty.R;

public class QuickBuyGoodsAdapter extends RecyclerArrayAdapter<QuickGoodsBean> {

    private QuickBuyGoodsViewHolder.IClickGoodsItem iClickTimeItem;

    public QuickBuyGoodsAdapter(Context context, QuickBuyGoodsViewHolder.IClickGoodsItem iClickTimeItem) {
        super(context);
        this.iClickTimeItem = iClickTimeItem;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuickBuyGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_goods, parent, false), iClickTimeItem);
    }

    /**
     * Position 0 is the only header. The check does not consult the adapter's header count.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }

}
