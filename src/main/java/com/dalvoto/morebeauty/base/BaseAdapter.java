/*
 * Forwards RecyclerView's create, bind and count callbacks to abstract base* methods that
 * subclasses implement with their own ViewHolder type VH. The adapter is also a
 * View.OnClickListener: a subclass can register it on item views, and onClick then passes the view
 * and its Integer tag to the stored item listener.
 */
package com.dalvoto.morebeauty.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvoto.morebeauty.view.OnRecyclerViewItemClickListener;

/**
 * 通用 recyclerView通用基类
 */

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * 布局填充器
     */
    protected LayoutInflater mLayoutInflater;
    /**
     * Item 监听
     */
    private OnRecyclerViewItemClickListener onItemClickListener;

    /**
     * The inflater is built once from the given context and kept so subclasses can inflate item
     * layouts in baseOnCreateViewHolder.
     */
    public BaseAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return baseOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast relies on baseOnCreateViewHolder being the only source of holders, so
        // every holder passed back here is a VH.
        baseOnBindViewHolder((VH) holder, position);
    }

    @Override
    public int getItemCount() {
        return baseGetItemCount();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    /**
     * 获取 Item 监听
     */
    protected OnRecyclerViewItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }


    /**
     * 设置 Item 监听
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 创建ViewHolder
     */
    public abstract VH baseOnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * 初始化ViewHolder
     */
    public abstract void baseOnBindViewHolder(VH holder, int position);

    public abstract int baseGetItemCount();
}
