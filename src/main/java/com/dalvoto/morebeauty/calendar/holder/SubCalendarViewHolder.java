/*
 * Caches the views of a single day cell once, when the cell is created. These are the day number,
 * a secondary lunar or festival label, a holiday hint, a period-state icon and a record-marker
 * icon.
 */
package com.dalvoto.morebeauty.calendar.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;

public class SubCalendarViewHolder extends RecyclerView.ViewHolder {

    /**
     * 日期
     */
    public TextView mDay;

    /**
     * 农历或者公历节日
     */
    public TextView mSubDay;

    /**
     * A separate text view for the public-holiday hint shown in the cell.
     */
    public TextView mGovHolidayHint;

    /**
     * 经期状态图标
     */
    public ImageView mPeriodState;

    /**
     * 标记图标
     */
    public ImageView mRecorder;

    public SubCalendarViewHolder(View itemView) {
        super(itemView);
        mDay = (TextView) itemView.findViewById(R.id.day);
        mSubDay = (TextView) itemView.findViewById(R.id.sub_day);
        mGovHolidayHint = (TextView) itemView.findViewById(R.id.gov_holiday_hint);
        mPeriodState = (ImageView) itemView.findViewById(R.id.period_state_iv);
        mRecorder = (ImageView) itemView.findViewById(R.id.recorder_iv);
    }
}
