/*
 * Orders DateBean values by date: year first, then month, then day, each used only when the fields
 * before it tie.
 */
package com.dalvoto.morebeauty.calendar.bean;

import java.util.Comparator;

/**
 * 数据排序比较器
 */

public class DateBeanComparator implements Comparator<DateBean> {

    @Override
    public int compare(DateBean o1, DateBean o2) {
        // 按年月日排列
        int result = o1.getYear() - o2.getYear();
        if(result == 0){
            result = o1.getMonth() - o2.getMonth();
            if(result == 0){
                result = o1.getDay() - o2.getDay();
            }
        }
        return result;
    }
}
