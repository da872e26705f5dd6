package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for EasyRecyclerView's BaseViewHolder (com.jude.easyrecyclerview, not served by any
 * registry here): a ViewHolder that RecyclerArrayAdapter binds with setData(item, data position).
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(M data, int position) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
