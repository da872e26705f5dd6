/*
 * Lets greenDAO keep a list of RecorderOutBean in one string column. Each bean is stored as its
 * Gson JSON followed by a pipe, and reading splits on pipes and parses each piece. Null stays null
 * both ways.
 */
package com.dalvoto.morebeauty.recorder.util;

import com.google.gson.Gson;
import com.dalvoto.morebeauty.recorder.bean.RecorderOutBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RecorderOutBeanClassConverter implements PropertyConverter<List<RecorderOutBean>, String> {
    @Override
    public List<RecorderOutBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        List<String> stringList = Arrays.asList(databaseValue.split("\\|"));
        List<RecorderOutBean> beanList = new ArrayList<>();
        // "" splits into one empty piece, so an empty column returns an empty list here; within a
        // non-empty string every piece is parsed, with no empty check.
        if (databaseValue.isEmpty()) {
            return beanList;
        }
        for (String string : stringList) {
            RecorderOutBean bean = new Gson().fromJson(string, RecorderOutBean.class);
            beanList.add(bean);
        }
        return beanList;
    }

    @Override
    public String convertToDatabaseValue(List<RecorderOutBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (RecorderOutBean bean : entityProperty) {
            sb.append(new Gson().toJson(bean));
            sb.append("|");
        }
        return sb.toString();
    }
}
