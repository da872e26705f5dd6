/*
 * Lets greenDAO keep a list of DailyTrafficOutBean in a single string column. Every bean becomes
 * its Gson JSON plus a trailing pipe. Reading splits on pipes and parses every non-empty piece
 * back into a bean, and null stays null both ways.
 */
package com.dalvoto.morebeauty.recorder.util;

import com.google.gson.Gson;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficOutBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DailyTrafficOutBeanClassConverter implements PropertyConverter<List<DailyTrafficOutBean>, String> {
    @Override
    public List<DailyTrafficOutBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // split takes a regex, hence the escaped pipe. Trailing empty pieces are dropped, so the
        // final pipe adds no element, and an empty column's single empty piece is skipped below.
        List<String> pathList = Arrays.asList(databaseValue.split("\\|"));
        List<DailyTrafficOutBean> beanList = new ArrayList<>();
        for (String path : pathList) {
            if (path.isEmpty()) {
                continue;
            }
            DailyTrafficOutBean dailyTrafficOutBean = new Gson().fromJson(path, DailyTrafficOutBean.class);
            beanList.add(dailyTrafficOutBean);
        }
        return beanList;
    }

    @Override
    public String convertToDatabaseValue(List<DailyTrafficOutBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // Two beans give "{..}|{..}|" and an empty list gives "", which reads back as an empty
        // list.
        StringBuilder sb = new StringBuilder();
        for (DailyTrafficOutBean bean : entityProperty) {
            sb.append(new Gson().toJson(bean));
            sb.append("|");
        }
        return sb.toString();
    }
}
