/*
 * Lets greenDAO hold a list of RecorderBean in one string column. Each bean is stored as Gson JSON
 * ending in a pipe. On read the string is split on pipes and each non-empty piece is parsed. Null
 * is kept as null.
 */
package com.dalvoto.morebeauty.recorder.util;

import com.google.gson.Gson;
import com.dalvoto.morebeauty.recorder.bean.RecorderBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RecorderBeanClassConverter implements PropertyConverter<List<RecorderBean>, String> {
    @Override
    public List<RecorderBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The escaped pipe is a regex for split; the trailing pipe yields no extra piece, and ""
        // yields one empty piece that is skipped.
        List<String> stringList = Arrays.asList(databaseValue.split("\\|"));
        List<RecorderBean> beanList = new ArrayList<>();
        for (String string : stringList) {
            if (string.isEmpty()) {
                continue;
            }
            RecorderBean bean = new Gson().fromJson(string, RecorderBean.class);
            beanList.add(bean);
        }
        return beanList;
    }

    @Override
    public String convertToDatabaseValue(List<RecorderBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // A two-bean list becomes "{..}|{..}|"; an empty list becomes "", which reads back as an
        // empty list.
        StringBuilder sb = new StringBuilder();
        for (RecorderBean bean : entityProperty) {
            sb.append(new Gson().toJson(bean));
            sb.append("|");
        }
        return sb.toString();
    }
}
