/*
 * Orders SaveMenstrualPeriodBean objects by ascending begin time. Because it is a raw Comparator,
 * passing any other type fails with a ClassCastException at the casts.
 */
package com.dalvoto.morebeauty.calendar.util;

import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBean;

import java.util.Comparator;

/**
 * 时间比较器
 */

public class TimeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        SaveMenstrualPeriodBean beanOne = (SaveMenstrualPeriodBean) o1;
        SaveMenstrualPeriodBean beanTwo = (SaveMenstrualPeriodBean) o2;

        return Long.compare(beanOne.getBeginTime(), beanTwo.getBeginTime());
    }
}
