/*
 * Builds a fresh list of hourly flash-sale slots around the current hour on each call and wraps
 * it, with that hour's start and end, in a QuickTimeDataBean.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import com.dalvoto.morebeauty.home.fragment.goods.api.QuickTimeBean;
import com.dalvoto.morebeauty.home.fragment.goods.api.QuickTimeDataBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 限时抢购的整点场次
 */
public class NormalDataUtil {
    /**
     * 当前场次前后各列出的场次数；当前场次在列表的第 7 位，抢购页滚动到这一格
     */
    private static final int BEFORE = 7;
    private static final int AFTER = 7;

    /**
     * 每小时一场。列表从当前场次往前 7 场到往后 7 场，再加一个结束点，所以 n 个时间点是 n-1 场。
     * 状态：2 已结束的场次，1 当前场次（抢购中），3 未开始；结束点为 4。
     * startTime/endTime 为当前场次的起止毫秒。
     */
    public static QuickTimeDataBean getQucikTimeList() {
        // Rounds down to the hour: at 14:37:12 the current slot starts at 14:00:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long current = calendar.getTimeInMillis();
        // Going back through Calendar keeps dates right across midnight; at 03:20 the first slot
        // is 20:00 the day before.
        calendar.add(Calendar.HOUR_OF_DAY, -BEFORE);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        List<QuickTimeBean> list = new ArrayList<>();
        // Runs 16 times: indexes 0-6 are past slots, 7 the current one, 8-14 the coming ones, and
        // 15 the closing point.
        for (int i = 0; i <= BEFORE + AFTER + 1; i++) {
            QuickTimeBean bean = new QuickTimeBean(format.format(calendar.getTime()), calendar.getTimeInMillis());
            if (i < BEFORE) {
                bean.setStatus(2);
            } else if (i == BEFORE) {
                bean.setStatus(1);
                bean.setSelect(true);
            } else if (i <= BEFORE + AFTER) {
                bean.setStatus(3);
            } else {
                bean.setStatus(4);
            }
            list.add(bean);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }

        QuickTimeDataBean dataBean = new QuickTimeDataBean();
        dataBean.setTimeBeanList(list);
        dataBean.setStartTime(current);
        // E.g. a 14:00 slot ends at 15:00, the time of the element at index 8.
        dataBean.setEndTime(current + 3600 * 1000L);
        return dataBean;
    }
}
