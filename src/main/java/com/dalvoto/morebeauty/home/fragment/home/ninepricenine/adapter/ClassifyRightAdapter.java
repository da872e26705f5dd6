/*
 * Backs the right-hand grid of sub-categories: each ClassifyItemBean becomes a
 * ClassifyRightViewHolder inflated from item_classify_right. All holders share the listener passed
 * to the constructor, which receives taps on their cells.
 */
package com.dalvoto.morebeauty.home.fragment.home.ninepricenine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.altato.net.bean.ClassifyItemBean;
import com.dalvoto.morebeauty.R;

public class ClassifyRightAdapter extends RecyclerArrayAdapter<ClassifyItemBean> {

    private ClassifyRightViewHolder.IClickRightItem iClickRightItem;

    public ClassifyRightAdapter(Context context, ClassifyRightViewHolder.IClickRightItem iClickRightItem) {
        super(context);
        this.iClickRightItem = iClickRightItem;
    }

    /**
     * viewType is ignored, so every cell uses the same layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyRightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_right, parent, false), iClickRightItem);
    }

}
