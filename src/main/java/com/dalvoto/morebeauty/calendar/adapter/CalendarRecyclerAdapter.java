/*
 * Lists months. Each row shows a year-month heading and hands that month's days, together with one
 * shared price map, to the row's nested SubRecyclerAdapter, which draws and handles the day cells.
 * The calendar listener is passed to each holder so day taps reach it.
 */
package com.dalvoto.morebeauty.calendar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseAdapter;
import com.dalvoto.morebeauty.calendar.bean.CalendarBean;
import com.dalvoto.morebeauty.calendar.controller.CalendarListener;
import com.dalvoto.morebeauty.calendar.holder.CalendarViewHolder;

import java.util.HashMap;
import java.util.List;

public class CalendarRecyclerAdapter extends BaseAdapter<CalendarViewHolder> {

    private Context context;
    private static final int TYPE_CONTENT = 1;
    /**
     * Maps a day's format tag to its price. It is shared by reference with every month's day
     * adapter and is replaced whole by updateForPrice, never merged.
     */
    private HashMap<String,String> priceMap = new HashMap<>();
    private CalendarListener calendarListener;
    private List<CalendarBean> results;

    public CalendarRecyclerAdapter(Activity context, List<CalendarBean> results,CalendarListener calendarListener) {
        super(context);
        this.context = context;
        this.results = results;
        this.calendarListener = calendarListener;
    }

    @Override
    public CalendarViewHolder baseOnCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.calendar_group_item, parent, false);
        return new CalendarViewHolder(view,context,calendarListener);
    }

    @Override
    public void baseOnBindViewHolder(CalendarViewHolder holder, int position) {
        // shownTitle needs at least one "-": a title "A-B" becomes "A年B月", and a title without "-"
        // throws on split[1].
        String[] split = results.get(position).getShownTitle().split("-");
        holder.mTitle.setText(split[0].concat("年").concat(split[1]).concat("月"));

        // Rebinding re-feeds the nested adapter, so a recycled month row shows its new month and
        // current prices.
        holder.subAdapter.showResult(results.get(position).getDateBeans(),priceMap);
    }

    @Override
    public int baseGetItemCount() {
        // A null list gives zero rows.
        return results!=null?results.size():0;
    }
    public void updateForPrice(HashMap<String ,String>priceMap ){
        this.priceMap = priceMap;
        // A full refresh rebinds every month, which is how the new map reaches each day adapter.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same single view type.
        return TYPE_CONTENT;
    }
}
