package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for CalendarView's CalendarLayout (com.haibin.calendarview, not served by any registry
 * here): a vertical layout for a CalendarView and the content below it. The stand-in does not
 * fold the month into a week; the content tells through CalendarScrollView whether it is scrolled
 * to its top.
 */
public class CalendarLayout extends LinearLayout {

    public interface CalendarScrollView {
        boolean isScrollToTop();
    }

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
