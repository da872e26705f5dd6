package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for CalendarView (com.haibin.calendarview, not served by any registry here): a week
 * bar over pages of months (swipe between them) within the range (setRange; by default 1971 to
 * 2055). Each month page shows its own days only, in a 7-column grid starting on Sunday.
 * A day with a scheme (setSchemeDate, keyed by yyyyMMdd) is drawn on a disc of its scheme colour,
 * with a dot below when its scheme text is set and not "false"; the selected day has a ring and
 * today's number is bold.
 * Tapping a day selects it and calls onCalendarSelect(day, true); a day outside the range calls
 * onCalendarOutOfRange instead. Showing another month, or setRange laying the pages out again,
 * calls onMonthChange(year, month).
 * Setting the select listener reports the current selection (today at first) with isClick false,
 * posted so that it comes after the caller's set-up and only if the day is within the range then;
 * scrollToCalendar / scrollToCurrent turn to the month and, when the day is a day of that month
 * within the range, select it and report it with isClick false.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final LinearLayout weekBar;
    private final ViewPager pager;
    private final int rowHeight;
    private int minYear = 1971, minMonth = 1, minDay = 1;
    private int maxYear = 2055, maxMonth = 12, maxDay = 31;
    private Map<String, Calendar> schemes = new HashMap<>();
    private final Calendar today;
    private Calendar selected;
    private int shownYear, shownMonth;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        weekBar = new LinearLayout(context);
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * 2 / 3));
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * 6));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showMonth(position);
            }
        });
        buildWeekBar();
        resetPages(today.getYear(), today.getMonth());
    }

    // ---- settings ----

    /**
     * Weeks start on Sunday, which is how this stand-in always works.
     */
    public void setWeekStarWithSun() {
    }

    /**
     * One selected day at a time, which is how this stand-in always works.
     */
    public void setSelectSingleMode() {
    }

    /**
     * A month page shows its own days only, which is how this stand-in always works.
     */
    public void setOnlyCurrentMode() {
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minMonth = minYearMonth;
        this.minDay = minYearDay;
        this.maxYear = maxYear;
        this.maxMonth = maxYearMonth;
        this.maxDay = maxYearDay;
        int year = shownYear, month = shownMonth;
        resetPages(year, month);
        // The pages laid out again report the month they show (showMonth reports only a move).
        if (monthChangeListener != null && shownYear == year && shownMonth == month) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        refresh();
    }

    public void setOnCalendarSelectListener(final OnCalendarSelectListener listener) {
        selectListener = listener;
        // Reported once the caller has finished setting up (range, schemes).
        post(new Runnable() {
            @Override
            public void run() {
                if (selectListener != null && selectListener == listener && isInRange(selected)) {
                    selectListener.onCalendarSelect(withScheme(selected), false);
                }
            }
        });
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    // ---- moving ----

    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        int index = monthIndex(year, month);
        if (index < 0 || index >= monthCount()) {
            return;
        }
        pager.setCurrentItem(index, false);
        showMonth(index);
        Calendar target = day(year, month, day);
        if (day >= 1 && day <= daysIn(year, month) && isInRange(target)) {
            selected = target;
            refresh();
            if (selectListener != null) {
                selectListener.onCalendarSelect(withScheme(target), false);
            }
        }
    }

    // ---- months ----

    private int monthCount() {
        return monthIndex(maxYear, maxMonth) + 1;
    }

    private int monthIndex(int year, int month) {
        return (year - minYear) * 12 + month - minMonth;
    }

    private void resetPages(int year, int month) {
        int index = Math.max(0, Math.min(monthIndex(year, month), monthCount() - 1));
        pager.setAdapter(new MonthAdapter());
        pager.setCurrentItem(index, false);
        showMonth(index);
    }

    private void showMonth(int index) {
        int year = minYear + (minMonth - 1 + index) / 12;
        int month = (minMonth - 1 + index) % 12 + 1;
        if (year == shownYear && month == shownMonth) {
            return;
        }
        boolean first = shownYear == 0;
        shownYear = year;
        shownMonth = month;
        if (!first && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void refresh() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).invalidate();
        }
    }

    private void buildWeekBar() {
        weekBar.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextColor(0xFF999999);
            label.setText(WEEK[i]);
            weekBar.addView(label, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    // ---- days ----

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private boolean isInRange(Calendar c) {
        int key = (c.getYear() * 100 + c.getMonth()) * 100 + c.getDay();
        return key >= (minYear * 100 + minMonth) * 100 + minDay && key <= (maxYear * 100 + maxMonth) * 100 + maxDay;
    }

    /**
     * The day as handed to the listener: with the scheme set for it, if any.
     */
    private Calendar withScheme(Calendar c) {
        Calendar result = day(c.getYear(), c.getMonth(), c.getDay());
        Calendar scheme = schemes.get(c.toString());
        if (scheme != null) {
            result.setScheme(scheme.getScheme());
            result.setSchemeColor(scheme.getSchemeColor());
        }
        return result;
    }

    private void onDayTapped(Calendar c) {
        if (!isInRange(c)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(withScheme(c));
            }
            return;
        }
        selected = c;
        refresh();
        if (selectListener != null) {
            selectListener.onCalendarSelect(withScheme(c), true);
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return monthCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int year = minYear + (minMonth - 1 + position) / 12;
            int month = (minMonth - 1 + position) % 12 + 1;
            MonthView view = new MonthView(getContext(), year, month);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private class MonthView extends View {
        private final int year;
        private final int month;
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

        MonthView(Context context, int year, int month) {
            super(context);
            this.year = year;
            this.month = month;
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        }

        /**
         * Column of the first day of the month.
         */
        private int offset() {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            int column = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
            return column;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            float radius = Math.min(cellWidth, rowHeight) * 0.4f;
            int offset = offset();
            for (int d = 1; d <= daysIn(year, month); d++) {
                int cell = offset + d - 1;
                float cx = (cell % 7 + 0.5f) * cellWidth;
                float cy = (cell / 7 + 0.5f) * rowHeight;
                Calendar c = day(year, month, d);
                Calendar scheme = schemes.get(c.toString());
                boolean coloured = scheme != null && Color.alpha(scheme.getSchemeColor()) != 0;
                if (coloured) {
                    fill.setStyle(Paint.Style.FILL);
                    fill.setColor(scheme.getSchemeColor());
                    canvas.drawCircle(cx, cy, radius, fill);
                }
                if (c.equals(selected)) {
                    fill.setStyle(Paint.Style.STROKE);
                    fill.setStrokeWidth(radius / 8);
                    fill.setColor(0xFF333333);
                    canvas.drawCircle(cx, cy, radius, fill);
                }
                if (scheme != null && scheme.getScheme() != null && !scheme.getScheme().isEmpty()
                        && !"false".equals(scheme.getScheme())) {
                    fill.setStyle(Paint.Style.FILL);
                    fill.setColor(coloured ? 0xFFFFFFFF : 0xFF333333);
                    canvas.drawCircle(cx, cy + radius * 0.65f, radius / 10, fill);
                }
                text.setColor(!isInRange(c) ? 0xFFCCCCCC : coloured ? 0xFFFFFFFF : 0xFF333333);
                text.setFakeBoldText(c.equals(today));
                canvas.drawText(String.valueOf(d), cx, cy - (text.descent() + text.ascent()) / 2, text);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / rowHeight);
            int d = row * 7 + Math.min(column, 6) - offset() + 1;
            if (d >= 1 && d <= daysIn(year, month)) {
                onDayTapped(day(year, month, d));
            }
            return true;
        }
    }
}
