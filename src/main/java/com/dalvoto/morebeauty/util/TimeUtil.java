package com.dalvoto.morebeauty.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date text ↔ Date/Calendar in the default time zone. A new formatter is made on each call, as
 * SimpleDateFormat is not thread-safe.
 */
@SuppressLint("SimpleDateFormat")
public class TimeUtil {

    /**
     * "yyyy-MM-dd" (unpadded "yyyy-M-d" too) → Date at 00:00; null if the text is not a date.
     */
    public static Date StringToDate(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Calendar StringToCalendar(String date) {
        return StringToCalendar(date, "yyyy-MM-dd");
    }

    /**
     * Text in the given pattern → Calendar; null if the text does not match.
     */
    public static Calendar StringToCalendar(String date, String pattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern).parse(date));
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getCustomFormatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
