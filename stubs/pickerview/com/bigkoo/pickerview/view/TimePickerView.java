package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served by any
 * registry here): wheels for year, month, day, hour, minute and second (setType says which show;
 * hidden ones keep the starting date's value), limited to the range given (setRangDate; by default
 * 1900 to 2100) and starting on setDate (or now). Turning the year or month wheel narrows the
 * month and day wheels to the range and the month's length. returnData() tells
 * OnTimeSelectListener the date on the wheels.
 *
 * Layout ids: the app's layout (setLayoutRes) holds a container with id "timepicker" (a
 * horizontal LinearLayout); the picker puts its six wheels into it, or uses six WheelViews already
 * in it (ids year, month, day, hour, min, second by convention).
 */
public class TimePickerView extends BasePickerView {
    private final List<WheelView> wheels;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : dateOf(1900, 1, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : dateOf(2100, 12, 31, 23, 59, 59);
        wheels = initWheels("timepicker", 6);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = wheels.get(i);
            wheel.setLabel(options.labels[i]);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        OnItemSelectedListener narrow = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateRanges();
            }
        };
        wheels.get(0).setOnItemSelectedListener(narrow);
        wheels.get(1).setOnItemSelectedListener(narrow);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        Calendar c = clamp((Calendar) date.clone());
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            wheels.get(i).setAdapter(new NumericAdapter(0, 9999));
            wheels.get(i).setCurrentItem(values[i]);
        }
        updateRanges();
    }

    /**
     * Sets each wheel's numbers to what the range allows for the year and month on the wheels,
     * keeping each value where it can.
     */
    private void updateRanges() {
        int year = setRange(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        int month = setRange(1, startYear ? start.get(Calendar.MONTH) + 1 : 1,
                endYear ? end.get(Calendar.MONTH) + 1 : 12);
        Calendar first = dateOf(year, month, 1, 0, 0, 0);
        int lastDay = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(2, startYear && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endYear && month == end.get(Calendar.MONTH) + 1 ? Math.min(end.get(Calendar.DAY_OF_MONTH), lastDay) : lastDay);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
    }

    private int setRange(int wheelIndex, int min, int max) {
        WheelView wheel = wheels.get(wheelIndex);
        int value = value(wheelIndex);
        value = Math.max(min, Math.min(value, max));
        wheel.setAdapter(new NumericAdapter(min, max));
        wheel.setCurrentItem(value - min);
        return value;
    }

    private int value(int wheelIndex) {
        WheelView wheel = wheels.get(wheelIndex);
        return ((NumericAdapter) wheel.getAdapter()).min + wheel.getCurrentItem();
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar c = dateOf(value(0), value(1), value(2), value(3), value(4), value(5));
        mPickerOptions.timeSelectListener.onTimeSelect(clamp(c).getTime(), clickView);
    }

    private Calendar clamp(Calendar c) {
        if (c.before(start)) {
            return (Calendar) start.clone();
        }
        return c.after(end) ? (Calendar) end.clone() : c;
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c;
    }

    private static class NumericAdapter implements WheelAdapter<Integer> {
        final int min;
        final int max;

        NumericAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
