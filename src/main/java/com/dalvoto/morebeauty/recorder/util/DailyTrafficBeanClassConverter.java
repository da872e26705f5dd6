/*
 * Lets greenDAO store a list of DailyTrafficBean in one string column. Each bean is written as its
 * Gson JSON followed by a pipe. Reading splits on pipes and parses each non-empty piece. Null maps
 * to null in both directions.
 */
package com.dalvoto.morebeauty.recorder.util;

import com.google.gson.Gson;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DailyTrafficBeanClassConverter implements PropertyConverter<List<DailyTrafficBean>, String> {
    @Override
    public List<DailyTrafficBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The pipe is escaped because split takes a regex. "{a}|{b}|" splits into two pieces
        // because trailing empties are dropped; an empty column gives [""], which the isEmpty
        // check skips, yielding an empty list.
        List<String> pathList = Arrays.asList(databaseValue.split("\\|"));
        List<DailyTrafficBean> beanList = new ArrayList<>();
        for (String path : pathList) {
            if (path.isEmpty()) {
                continue;
            }
            DailyTrafficBean dailyTrafficBean = new Gson().fromJson(path, DailyTrafficBean.class);
            beanList.add(dailyTrafficBean);
        }
        return beanList;
    }

    @Override
    public String convertToDatabaseValue(List<DailyTrafficBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (DailyTrafficBean bean : entityProperty) {
            sb.append(new Gson().toJson(bean));
            sb.append("|");
        }
        return sb.toString();
    }
}
