/*
 * Sorts three saved cycles, given out of order, once with TimeComparator and once with
 * SaveMenstrualPeriodBeanComparator, and requires the same ascending order by start time from
 * each.
 */
package com.dalvoto.morebeauty.calendar.util;

import static org.junit.Assert.assertEquals;

import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBean;
import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBeanComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The saved cycles are read as index 0 = earliest, so the start-up sort must order them by start. */
public class TimeComparatorTest {

    @Test
    public void sortsSavedCyclesByStartTimeAscending() {
        // The first argument is the start time, and the starts 1000, 2000 and 3000 give the
        // expected order march, april, may.
        SaveMenstrualPeriodBean may = new SaveMenstrualPeriodBean(3000L, 28, 5, 60);
        SaveMenstrualPeriodBean march = new SaveMenstrualPeriodBean(1000L, 30, 4, 0);
        SaveMenstrualPeriodBean april = new SaveMenstrualPeriodBean(2000L, 29, 6, 30);
        List<SaveMenstrualPeriodBean> list = new ArrayList<>(Arrays.asList(may, march, april));

        Collections.sort(list, new TimeComparator());
        assertEquals(Arrays.asList(march, april, may), list);

        // Shuffled again so the second comparator has to do its own sorting.
        Collections.shuffle(list);
        Collections.sort(list, new SaveMenstrualPeriodBeanComparator());
        assertEquals(Arrays.asList(march, april, may), list);
    }
}
