/*
 * Round-trips lists of recorder beans through the four greenDAO PropertyConverters.
 * assertRoundTrip encodes a list and checks the text splits on '|' into one piece per item. It
 * then decodes the text and compares both lists by their Gson JSON, so the beans need no equals
 * method. It also checks that null maps to null in both directions. Empty lists must come back as
 * empty lists.
 */
package com.dalvoto.morebeauty.recorder.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvoto.morebeauty.recorder.bean.DailyTrafficBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficOutBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderOutBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.junit.Test;

/** The recorder tables keep their item lists as "json|json|" text; items and nested groups read back whole. */
public class RecorderConvertersTest {

    private static <T> void assertRoundTrip(PropertyConverter<List<T>, String> converter, List<T> list) {
        String text = converter.convertToDatabaseValue(list);
        // split drops trailing empty strings, so "a|b|" gives 2. This count holds only while no
        // item's JSON contains '|', which the test data ensures.
        assertEquals(list.size(), text.split("\\|").length);
        Gson gson = new Gson();
        // Comparing Gson output checks every field, nested lists included, without relying on bean
        // equality.
        assertEquals(gson.toJson(list), gson.toJson(converter.convertToEntityProperty(text)));
        assertNull(converter.convertToEntityProperty(null));
        assertNull(converter.convertToDatabaseValue(null));
    }

    @Test
    public void symptomItemsAndGroups() {
        List<RecorderBean> head = Arrays.asList(new RecorderBean("头痛", true), new RecorderBean("头晕", false));
        assertRoundTrip(new RecorderBeanClassConverter(), head);
        // Each group holds its own item list, so the inner items must survive inside each group's
        // JSON.
        assertRoundTrip(new RecorderOutBeanClassConverter(), Arrays.asList(
                new RecorderOutBean("头部", head),
                new RecorderOutBean("其他", Arrays.asList(new RecorderBean("失眠", true)))));
    }

    @Test
    public void dailyTrafficChoicesAndGroups() {
        List<DailyTrafficBean> flow = Arrays.asList(
                new DailyTrafficBean(false, "少", "flow_little", "icon_little"),
                new DailyTrafficBean(true, "多", "flow_much", "icon_much"));
        assertRoundTrip(new DailyTrafficBeanClassConverter(), flow);
        assertRoundTrip(new DailyTrafficOutBeanClassConverter(), Arrays.asList(
                new DailyTrafficOutBean("流量", 3, flow),
                new DailyTrafficOutBean("疼痛", 5, Arrays.asList(new DailyTrafficBean(true, "无感", "pain_none", "")))));
    }

    @Test
    public void emptyListsReadBackEmpty() {
        // isEmpty would throw on null, so each line also proves the decoder returns a list and not
        // null for the encoded empty text.
        assertTrue(new RecorderBeanClassConverter().convertToEntityProperty(
                new RecorderBeanClassConverter().convertToDatabaseValue(new ArrayList<RecorderBean>())).isEmpty());
        assertTrue(new RecorderOutBeanClassConverter().convertToEntityProperty(
                new RecorderOutBeanClassConverter().convertToDatabaseValue(new ArrayList<RecorderOutBean>())).isEmpty());
        assertTrue(new DailyTrafficBeanClassConverter().convertToEntityProperty(
                new DailyTrafficBeanClassConverter().convertToDatabaseValue(new ArrayList<DailyTrafficBean>())).isEmpty());
        assertTrue(new DailyTrafficOutBeanClassConverter().convertToEntityProperty(
                new DailyTrafficOutBeanClassConverter().convertToDatabaseValue(new ArrayList<DailyTrafficOutBean>())).isEmpty());
    }
}
