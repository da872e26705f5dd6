/*
 * Backs the left-hand category list: a RecyclerArrayAdapter of ClassifyBean rows that inflates
 * item_classify_left for every row and gives each new ClassifyLeftViewHolder the click listener
 * passed to the constructor.
 */
package com.dalvoto.morebeauty.home.fragment.home.ninepricenine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.altato.net.bean.ClassifyBean;
import com.dalvoto.morebeauty.R;

public class ClassifyLeftAdapter extends RecyclerArrayAdapter<ClassifyBean> {

    /**
     * Every holder this adapter creates shares this listener, so all row taps arrive in one place.
     */
    private ClassifyLeftViewHolder.IClickItem iClickItem;

    public ClassifyLeftAdapter(Context context, ClassifyLeftViewHolder.IClickItem iClickItem) {
        super(context);
        this.iClickItem = iClickItem;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyLeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_left, parent, false), iClickItem);
    }
}
