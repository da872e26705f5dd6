package com.dalvoto.morebeauty.database;

import static org.junit.Assert.assertEquals;

import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.calendar.bean.CalendarBean;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBean;
import com.dalvoto.morebeauty.home.fragment.account.db.ProductDbBean;
import com.dalvoto.morebeauty.home.fragment.menstruation.bean.SimplePhysiologicalDataBean;
import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalRstBean;
import com.dalvoto.morebeauty.home.fragment.period.bean.PeriodBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficOutBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficTotalBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderOutBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderTotalBean;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every table that setupDatabase creates stores its entity and reads it back unchanged. */
@RunWith(RobolectricTestRunner.class)
public class DaoRoundTripTest {

    private final Gson gson = new Gson();

    @SuppressWarnings("unchecked")
    private <T> List<T> roundTrip(AbstractDao<T, Void> dao, T... entities) {
        AbstractDaoUtil.getInstance().setDatabaseList(dao, Arrays.asList(entities));
        List<T> loaded = dao.loadAll();
        assertEquals(gson.toJson(Arrays.asList(entities)), gson.toJson(loaded));
        return loaded;
    }

    @Test
    public void everyEntityComesBackFromItsTable() {
        DaoSession session = MineApplication.getInstance().setupDatabase("MoreBeauty_Calendar_Operation_Data.db");
        Calendar day = new GregorianCalendar(2025, Calendar.MAY, 1, 10, 20, 30);
        DateBean date = new DateBean(12, 4, 2025, 5, 1, Calendar.THURSDAY, "1", "初四", "劳动节", false, true,
                true, false, day, 3, true, 1746028800000L, "月经初潮", true);
        DateBean padding = new DateBean();
        padding.setShownDay("");
        padding.setNongliDay("");
        roundTrip(session.getDateBeanDao(), date, padding);
        roundTrip(session.getCalendarBeanDao(), new CalendarBean(2025, 5, "2025-5", Arrays.asList(padding, date)));
        roundTrip(session.getSaveMenstrualPeriodBeanDao(), new SaveMenstrualPeriodBean(1746028800000L, 28, 5, 120));
        roundTrip(session.getPeriodBeanDao(), new PeriodBean("05.01", 2, "月经期", true, 1746028800000L, true));
        roundTrip(session.getPersonalRstBeanDao(), new PersonalRstBean(42L, "小美", null, "woman", "13800000000", "http://127.0.0.1/a.png"));
        roundTrip(session.getProductDbBeanDao(), new ProductDbBean("598765", "面膜"));

        List<RecorderBean> head = Arrays.asList(new RecorderBean("头痛", true), new RecorderBean("头晕", false));
        roundTrip(session.getRecorderBeanDao(), head.get(0), head.get(1));
        RecorderOutBean group = new RecorderOutBean("头部", head);
        roundTrip(session.getRecorderOutBeanDao(), group);
        roundTrip(session.getRecorderTotalBeanDao(), new RecorderTotalBean("2025-05-01", Collections.singletonList(group)));

        DailyTrafficBean flow = new DailyTrafficBean(true, "多", "flow_much", "icon");
        roundTrip(session.getDailyTrafficBeanDao(), flow);
        DailyTrafficOutBean flows = new DailyTrafficOutBean("流量", 3, Collections.singletonList(flow));
        roundTrip(session.getDailyTrafficOutBeanDao(), flows);
        roundTrip(session.getDailyTrafficTotalBeanDao(), new DailyTrafficTotalBean("20250501", Collections.singletonList(flows)));
    }

    /** A day's record is set one field at a time; the fields never set stay "not recorded" (-1). */
    @Test
    public void dailyRecordIsOneRowPerDateWithUnsetFieldsNegative() {
        SimplePhysiologicalDataBeanDao dao = MineApplication.getInstance()
                .setupDatabase("MoreBeauty_Simple_Daily_Traffic.db").getSimplePhysiologicalDataBeanDao();
        SimplePhysiologicalDataBean flow = new SimplePhysiologicalDataBean();
        flow.setDate("2025-05-01");
        flow.setLl(2);
        dao.insertOrReplace(flow);
        SimplePhysiologicalDataBean temperature = dao.queryRaw("where DATE=?", "2025-05-01").get(0);
        temperature.setTw("36.6℃");
        dao.insertOrReplace(temperature);
        dao.detachAll();

        List<SimplePhysiologicalDataBean> rows = dao.loadAll();
        assertEquals(1, rows.size());
        assertEquals(gson.toJson(new SimplePhysiologicalDataBean("2025-05-01", -1, -1, -1, "36.6℃", 2)),
                gson.toJson(rows.get(0)));
    }
}
