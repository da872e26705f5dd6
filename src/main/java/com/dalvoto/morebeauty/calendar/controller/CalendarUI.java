/*
 * Shows a month-by-month calendar that is built off the UI thread and lets the user pick a day.
 * initData draws the seven-column week header and starts CalendarAsync with this activity as its
 * listener. doInBackground groups the stored or generated DateBeans into CalendarBean months in
 * calendars and records todayGroup. onPostExecute hands that list to CalendarRecyclerAdapter, with
 * this activity as the listener, and scrolls to today's month. onDaySelect handles a picked day:
 * in SINGLE mode it saves the day, sets the result and closes the screen through back().
 */
package com.dalvoto.morebeauty.calendar.controller;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.calendar.adapter.CalendarRecyclerAdapter;
import com.dalvoto.morebeauty.calendar.async.CalendarAsync;
import com.dalvoto.morebeauty.calendar.async.CalendarAsyncListener;
import com.dalvoto.morebeauty.calendar.bean.CalendarBean;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.util.CalculationPeriodUtil;
import com.dalvoto.morebeauty.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 日历：按月列出本地日历数据中的日期供选择。pickerMode 为 MODE.SINGLE 时点选一天（今天及以前）即作为本次
 * 月经开始日期保存（MenstruationDate），并以 RESULT_OK 和 extra "date"（yyyy-MM-dd）返回。
 */
public class CalendarUI extends BaseUI implements CalendarListener, CalendarAsyncListener {

    /**
     * 选择模式，以 toNumber() 的值放在 extra "pickerMode" 中。
     */
    public enum MODE {
        /**
         * SINGLE is the only constant, and its number 0 is also the default that initData uses
         * when the extra is absent.
         */
        SINGLE(0);

        private final int number;

        MODE(int number) {
            this.number = number;
        }

        public int toNumber() {
            return number;
        }
    }

    @BindView(R.id.calendar_week_ll)
    LinearLayout calendar_week_ll;
    @BindView(R.id.calendar_month_rv)
    RecyclerView calendar_month_rv;

    /**
     * Read once in initData; any value other than SINGLE's number makes onDaySelect ignore every
     * tap.
     */
    private int pickerMode;
    /**
     * Filled by loadMonths during the background step and read by onPostExecute, so it must be
     * complete before the adapter is built; each entry is one month whose cell list starts with
     * its blank padding.
     */
    private List<CalendarBean> calendars = new ArrayList<>();
    /**
     * 今天所在月份在 calendars 中的位置，打开时滚动到这里。
     */
    private int todayGroup;

    @Override
    protected int initView() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void setControlBasis() {
        setTitle("日历");
    }

    @Override
    protected void initData() {
        pickerMode = getIntent().getIntExtra("pickerMode", MODE.SINGLE.toNumber());
        String[] weeks = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        for (int i = 0; i < weeks.length; i++) {
            TextView textView = new TextView(this);
            // Width 0 with weight 1 splits the row into seven equal columns, so the header lines
            // up with a seven-cell row of days.
            textView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            textView.setGravity(Gravity.CENTER);
            textView.setText(weeks[i]);
            // Only the first and last labels, 日 and 六, are drawn red.
            textView.setTextColor(i == 0 || i == weeks.length - 1 ? Color.parseColor("#D83939") : Color.parseColor("#111111"));
            calendar_week_ll.addView(textView);
        }
        // The month list stays empty until onPostExecute, because the RecyclerView gets its layout
        // manager and adapter only there.
        CalendarAsync calendarAsync = new CalendarAsync();
        calendarAsync.setCalendarAsyncListener(this);
        calendarAsync.execute();
    }

    @Override
    public void onPreExecute() {
    }

    /**
     * 读取日历数据（没有时按设置的经期生成），按月分组；每月第一天之前补上不可选的空白格。
     */
    @Override
    public boolean doInBackground() {
        // Any exception, including one from the database, is turned into false rather than a
        // crash; calendars may then hold only the months grouped before the failure.
        try {
            loadMonths();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void loadMonths() {
        // Grouping below relies on the rows coming back in date order, since a month that
        // reappears after another month would start a second group.
        List<DateBean> dateBeans = application.setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao().loadAll();
        // A null or empty result is replaced by days generated into a fresh list; this method does
        // not write them back to the database.
        if (dateBeans == null || dateBeans.size() == 0) {
            dateBeans = new ArrayList<>();
            CalculationPeriodUtil.initCalendarData(dateBeans);
        }
        // The pattern has no zero padding so it can equal the string built from the bean's year,
        // month and day below; with yyyy-MM-dd a single-digit month or day would never match.
        String today = TimeUtil.getCustomFormatTime(new Date().getTime(), "yyyy-M-d");
        CalendarBean calendarBean = null;
        for (DateBean dateBean : dateBeans) {
            // A new group starts at the first day and whenever the year or month differs from the
            // current group's.
            if (calendarBean == null || calendarBean.getYear() != dateBean.getYear() || calendarBean.getMonth() != dateBean.getMonth()) {
                List<DateBean> cells = new ArrayList<>();
                // getChildIndex() of the month's first day sets how many unselectable blank cells
                // come first; with 3, that day becomes the fourth cell. Later days of the same
                // month join the existing group and add no blanks.
                for (int i = 0; i < dateBean.getChildIndex(); i++) {
                    DateBean blank = new DateBean();
                    blank.setShownDay("");
                    blank.setNongliDay("");
                    blank.setCanSelect(false);
                    cells.add(blank);
                }
                // The group label is year and month joined by a dash, without zero padding.
                calendarBean = new CalendarBean(dateBean.getYear(), dateBean.getMonth(), dateBean.getYear() + "-" + dateBean.getMonth(), cells);
                calendars.add(calendarBean);
            }
            calendarBean.getDateBeans().add(dateBean);
            // todayGroup is the index of the group just added to; if today is not among the days
            // it stays 0 and the list opens at the first month.
            if (today.equals(dateBean.getYear() + "-" + dateBean.getMonth() + "-" + dateBean.getDay())) {
                todayGroup = calendars.size() - 1;
            }
        }
    }

    @Override
    public void onPostExecute() {
        // Runs after loading, so the adapter gets the full calendars list.
        calendar_month_rv.setLayoutManager(new LinearLayoutManager(this));
        calendar_month_rv.setAdapter(new CalendarRecyclerAdapter(this, calendars, this));
        calendar_month_rv.scrollToPosition(todayGroup);
    }

    @Override
    public void onDaySelect(DateBean dateBean) {
        // In any other mode a tap does nothing.
        if (pickerMode == MODE.SINGLE.toNumber()) {
            // Compares against the current instant, so a day whose stored time is later than now
            // is refused with a toast and nothing is saved.
            if (dateBean.getTime() > new Date().getTime()) {
                makeText("只能选择今天及以前的日期");
                return;
            }
            String date = TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyy-MM-dd");
            // The day is saved before setResult and back(), so the stored date and the returned
            // extra carry the same yyyy-MM-dd string.
            application.setMenstruationDate(date);
            setResult(RESULT_OK, new Intent().putExtra("date", date));
            back();
        }
    }

    @Override
    protected void back() {
        // Closes by asking UIManager to pop this activity class; exit() takes the same path.
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }
}
