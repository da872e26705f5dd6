/*
 * Lets greenDAO store a Calendar property as a JSON string made by Gson and rebuild it on load. A
 * null value stays null in both directions.
 */
package com.dalvoto.morebeauty.calendar.util;

import com.google.gson.Gson;

import java.util.Calendar;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 时间转换器
 */

public class CalendarConverter implements PropertyConverter<Calendar, String> {

    @Override
    public Calendar convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {return null;}

        // A new Gson is made for each call, so conversions share no state.
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, Calendar.class);
    }

    @Override
    public String convertToDatabaseValue(Calendar entityProperty) {
        if(entityProperty == null) {
            return null;
        }

        return new Gson().toJson(entityProperty);
    }
}
