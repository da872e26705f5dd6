/*
 * Declares four callbacks, each taking a RecyclerView.ViewHolder, for moving a row onto a target,
 * dismissing it, and marking it selected or cleared.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.support.v7.widget.RecyclerView;

public interface ItemTouchHelperAdapter {


    void onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);


    void onItemDissmiss(RecyclerView.ViewHolder viewHolder);


    void onItemSelect(RecyclerView.ViewHolder viewHolder);


    void onItemClear(RecyclerView.ViewHolder viewHolder);

}
