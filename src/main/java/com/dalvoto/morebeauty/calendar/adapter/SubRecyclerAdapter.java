/*
 * Draws the day cells of one month. Each bind sets the day number, a sub-line (price, else
 * special-day tag, else lunar day), a rest or work badge, period icon and text color, a selected
 * or today background, and a record marker. Clicks reach onClick, which reads the position stored
 * in the view's tag and forwards only selectable days to the listener. showResult swaps in the day
 * list and price map from the parent month row.
 */
package com.dalvoto.morebeauty.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseAdapter;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.calendar.controller.CalendarListener;
import com.dalvoto.morebeauty.calendar.holder.SubCalendarViewHolder;
import com.dalvoto.morebeauty.glide.GlideUtil;

import java.util.HashMap;
import java.util.List;

public class SubRecyclerAdapter extends BaseAdapter<SubCalendarViewHolder> {

    private Context context;
    private HashMap<String,String> priceMap = new HashMap<>();
    private CalendarListener calendarListener;
    private List<DateBean> results;

    public SubRecyclerAdapter(Context context, List<DateBean> results,CalendarListener calendarListener) {
        super(context);
        this.context = context;
        this.results = results;
        this.calendarListener = calendarListener;
    }

    @Override
    public SubCalendarViewHolder baseOnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_child_item, parent, false);
        return new SubCalendarViewHolder(view);
    }

    @Override
    public void baseOnBindViewHolder(SubCalendarViewHolder holder, int position) {
        // The tag is what onClick reads back; it is set on every bind because holders are
        // recycled.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);
        holder.mDay.setText(results.get(position).getShownDay());
        // Zero means no icon to load; whether the icon view shows is decided by the period state
        // below.
        if(results.get(position).getImage()!=0){
            // 显示经期状态图标
            GlideUtil.getInstance().loadImageView(holder.mPeriodState,results.get(position).getImage());
        }
        if(priceMap!=null){
            // A price takes priority: a tag that maps to a non-empty value, such as "99", shows
            // "￥99". Otherwise the special-day tag is shown, falling back to the lunar day.
            if(!TextUtils.isEmpty(priceMap.get(results.get(position).getFormatTag()))){
                holder.mSubDay.setText("￥".concat(priceMap.get(results.get(position).getFormatTag())));
            }
            else {
                if(!TextUtils.isEmpty(results.get(position).getSpecialDayTag())){
                    holder.mSubDay.setText(results.get(position).getSpecialDayTag());
                }
                else holder.mSubDay.setText(results.get(position).getNongliDay());
            }
        }
        else {
            // A null map, which showResult can pass, takes the same fallback without a price
            // lookup.
            if(!TextUtils.isEmpty(results.get(position).getSpecialDayTag())){
                holder.mSubDay.setText(results.get(position).getSpecialDayTag());
            }
            else holder.mSubDay.setText(results.get(position).getNongliDay());
        }
        // Hidden on every bind so a recycled cell drops another day's badge; only selectable days
        // can show one again.
        holder.mGovHolidayHint.setVisibility(View.INVISIBLE);
        // 设置节假日提示，比如休、班

        if(results.get(position).getCanSelect()){
            // A government holiday is checked first and gets the red "休"; a make-up work day gets
            // a dark "班".
            if(results.get(position).getIsGovHoliday()) {
                holder.mGovHolidayHint.setVisibility(View.VISIBLE);
                holder.mGovHolidayHint.setText("休");
                holder.mGovHolidayHint.setTextColor(Color.parseColor("#D83939"));
            } else if(results.get(position).getIsGovHolidayWork()) {
                holder.mGovHolidayHint.setVisibility(View.VISIBLE);
                holder.mGovHolidayHint.setText("班");
                holder.mGovHolidayHint.setTextColor(Color.parseColor("#111111"));
            } else if(results.get(position).getDayOfWeek()==7 || results.get(position).getDayOfWeek() == 1){// 周末
            }
        }

        // 显示经期状态

        if(!TextUtils.isEmpty(results.get(position).getPeriodState())){
            holder.mPeriodState.setVisibility(View.VISIBLE);
            // A state containing "月经" colors the day number with login_forget_password; any other
            // non-empty state keeps black.
            if(results.get(position).getPeriodState().contains("月经")){

                    holder.mDay.setTextColor(context.getResources().getColor(R.color.login_forget_password));
            }
            else {
                holder.mDay.setTextColor(context.getResources().getColor(R.color.black));
            }

        }
        else {
            holder.mPeriodState.setVisibility(View.INVISIBLE);
            holder.mDay.setTextColor(context.getResources().getColor(R.color.black));
        }

        // Selection beats today, and both override the color set above with white text on a round
        // drawable. Other days get a transparent background but keep the color chosen above.
        if(results.get(position).getIsCheck()){
            holder.mDay.setTextColor(Color.parseColor("#ffffff"));
            holder.mDay.setBackgroundResource(R.drawable.light_pink_round_shape);
        }
        else if(results.get(position).getIsToday()){

            holder.mDay.setTextColor(Color.parseColor("#ffffff"));
            holder.mDay.setBackgroundResource(R.drawable.pink_round_shape);
        }
        else {
            holder.mDay.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // The record marker shows only for days flagged as recorded and is hidden otherwise, so
        // recycled cells are reset.
        if(results.get(position).getIsRecord()){
            holder.mRecorder.setVisibility(View.VISIBLE);
        }
        else {
            holder.mRecorder.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int baseGetItemCount() {
        return results!=null?results.size():0;
    }

    /**
     * Called from the month row's bind; both values are replaced by reference, then all cells
     * rebind.
     */
    public void showResult(List<DateBean> dateBeans, HashMap<String ,String>priceMap ){
        this.results = dateBeans;
        this.priceMap = priceMap;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Reads the position set at bind; days that cannot be selected are ignored.
        int position = (int) v.getTag();
        if(results.get(position).getCanSelect()){
            calendarListener.onDaySelect(results.get(position));
        }
    }
}
