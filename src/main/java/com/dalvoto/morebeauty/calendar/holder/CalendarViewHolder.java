/*
 * Holds one month of a nested calendar list: a title view and an inner RecyclerView that shows the
 * month's days as a grid. The holder creates the inner SubRecyclerAdapter once. It hands that
 * adapter its own subResults list and the day-selection listener, so both are fixed when the
 * holder is created.
 */
package com.dalvoto.morebeauty.calendar.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.calendar.adapter.SubRecyclerAdapter;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.calendar.controller.CalendarListener;

import java.util.ArrayList;
import java.util.List;

public class CalendarViewHolder extends RecyclerView.ViewHolder {

    public TextView mTitle;
    public RecyclerView recyclerView;
    public SubRecyclerAdapter subAdapter;
    public List<DateBean> subResults = new ArrayList<>();

    public CalendarViewHolder(View itemView, Context context, CalendarListener listener) {
        super(itemView);
        mTitle = (TextView) itemView.findViewById(R.id.month_title);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.month_recycler);
        // Seven columns give one grid row per week.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        recyclerView.setLayoutManager(layoutManager);
        // Turning off nested scrolling keeps the inner grid from scrolling on its own, so the
        // outer list handles all scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        subAdapter = new SubRecyclerAdapter(context, subResults, listener);
        recyclerView.setAdapter(subAdapter);
    }
}
