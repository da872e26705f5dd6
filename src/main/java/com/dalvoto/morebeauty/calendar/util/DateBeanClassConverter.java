/*
 * Lets greenDAO store a list of DateBean as one string. Each element becomes Gson JSON followed by
 * a "|", and loading splits on "|" to rebuild the list.
 */
package com.dalvoto.morebeauty.calendar.util;

import com.google.gson.Gson;
import com.dalvoto.morebeauty.calendar.bean.DateBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * List<DateBean> 用来存储在greenDao中，每个元素转成json后以"|"分隔
 */

public class DateBeanClassConverter implements PropertyConverter<List<DateBean>, String> {

    @Override
    public List<DateBean> convertToEntityProperty(String s) {
        if (s == null) {return null;}
        // An empty column loads as an empty list, while a null column loads as null.
        if (s.isEmpty()) {return new ArrayList<>();}

        // split drops trailing empty strings, so the final "|" adds no element. Two beans save as
        // a|b| and load back as exactly two.
        List<String> strings = Arrays.asList(s.split("\\|"));
        List<DateBean> resultList = new ArrayList<>();
        for (String str : strings) {
            resultList.add(new Gson().fromJson(str, DateBean.class));
        }

        return resultList;
    }

    @Override
    public String convertToDatabaseValue(List<DateBean> dateBeen) {
        if (dateBeen == null){ return null;}

        StringBuilder builder = new StringBuilder();
        for (DateBean dateBean : dateBeen) {
            builder.append(new Gson().toJson(dateBean));
            builder.append("|");
        }
        return builder.toString();
    }
}
