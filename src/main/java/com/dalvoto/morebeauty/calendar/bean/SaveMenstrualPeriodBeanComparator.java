/*
 * Sorts predicted periods by ascending date index, so index 3 comes before 10 because 3 - 10 is
 * negative.
 */
package com.dalvoto.morebeauty.calendar.bean;

import java.util.Comparator;

/**
 * 按日期索引比较月经预测对象
 */

public class SaveMenstrualPeriodBeanComparator implements Comparator<SaveMenstrualPeriodBean> {

    @Override
    public int compare(SaveMenstrualPeriodBean o1, SaveMenstrualPeriodBean o2) {
        return o1.getDateIndex() - o2.getDateIndex();
    }
}
