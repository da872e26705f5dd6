/*
 * Assigns each calendar day a menstrual phase label and a circle image. The phase comes from the
 * day's offset to a cycle start, taken modulo a cycle length. initCalendarData builds the day
 * beans for 31 months from the start date, duration and period kept on MineApplication. The
 * calculationBeforePeriod variants relabel days from a manually chosen start and write the start
 * date, begin and end index and observed duration back onto MineApplication. updatePeriodData
 * gathers finished cycles, disposalData replays them onto the days, and updateEverydayData runs
 * these steps and the month copy in that order. The variants whose names start with new touch only
 * the lists passed in, while updatePeriodData, disposalData, setDateData, updateCalendar and
 * calculationBeforePeriod load or store through AbstractDaoUtil and three database files.
 */
package com.dalvoto.morebeauty.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.calendar.bean.CalendarBean;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBean;
import com.dalvoto.morebeauty.calendar.controller.LunarDayUtil;
import com.dalvoto.morebeauty.calendar.controller.SpecialDayUtil;
import com.dalvoto.morebeauty.database.AbstractDaoUtil;
import com.dalvoto.morebeauty.database.CalendarBeanDao;
import com.dalvoto.morebeauty.database.DateBeanDao;
import com.dalvoto.morebeauty.database.SaveMenstrualPeriodBeanDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Holds only static methods and no fields, so all state lives in the day beans, the databases and
 * the values kept on MineApplication.
 */
public class CalculationPeriodUtil {

    /**
     * 方法功能：计算大姨妈该过后的时间点,并返回计算之后当前状态
     *
     * @param selectTime
     */
    public static String calculationAfterPeriod(long selectTime) {
        // Duration, period and start date are read from MineApplication on every call, so a change
        // made there by calculationBeforePeriod shows up in the next call.
        int menstruationDuration = MineApplication.getInstance().getMenstruationDuration();
        int menstruationPeriod = MineApplication.getInstance().getMenstruationPeriod();
        Calendar menstruationCalendar = TimeUtil.StringToCalendar(MineApplication.getInstance().getMenstruationDate());
        // With no stored start date, or a day before that start, no phase can be derived and the
        // method falls through to the empty string.
        if (menstruationCalendar != null &&
                selectTime >= menstruationCalendar.getTimeInMillis()) {
            long dis = selectTime - menstruationCalendar.getTimeInMillis();
            // Whole days between the start and the selected instant, truncated toward zero, so 4
            // days and 23 hours count as 4.
            long day = dis / (1000 * 60 * 60 * 24);
            // The cast binds before the modulo, and the period must be non-zero or the modulo
            // throws ArithmeticException.
            int position = (int) day % menstruationPeriod;
            // With period 28 and duration 5, offsets 0..4 are bleeding days and are tested first,
            // so they win over any overlapping range below. Of these, 0 gives "月经初潮", 4 gives
            // "月经结束" and 1..3 give "月经期".
            if (position < menstruationDuration) {
                // The start test comes before the end test, so a duration of 1 labels the single
                // day "月经初潮" and never "月经结束".
                if (position == 0) {
                    return "月经初潮";
                }
                if (position == (menstruationDuration - 1)) {
                    return "月经结束";
                }
                return "月经期";
            } else if (position >= (menstruationPeriod - 9)) {
                return "后安全期";
            } else if (menstruationPeriod - 10 >= position &&
                    position > (menstruationPeriod - 20)) {
                return "排卵期";
            } else {
                return "前安全期";
            }
        }
        // initCalendarData sets no image for a day that gets this empty label.
        return "";
    }

    /**
     * 方法功能：计算月经前是否该过大姨妈
     *
     * @param selectTime 手动选择的时间
     * @param beginIndex 当前数据的第一个数据
     */
    public static void calculationBeforePeriod(DateBeanDao dateBeanDao, int beginIndex, long selectTime) {
        // Uses the same phase table as calculationAfterPeriod, but anchored at selectTime instead
        // of the stored start date.
        int menstruationDuration = MineApplication.getInstance().getMenstruationDuration();
        int menstruationPeriod = MineApplication.getInstance().getMenstruationPeriod();
        Date date = new Date();
        String currentTime = TimeUtil.getCustomFormatTime(date.getTime(), "yyyy-MM-dd");
        // Midnight of today, made by formatting the current instant as a date and parsing it back;
        // days at or before it get solid circles, later days hollow ones.
        long todayTime = TimeUtil.StringToDate(currentTime).getTime();
        if (dateBeanDao != null) {
            // Works on every stored day, read fresh from the operation table, and reaches only
            // entries from beginIndex onward.
            List<DateBean> dateList = dateBeanDao.loadAll();
            if (dateList != null && dateList.size() > 0) {
                String menstruationDate = "";
                long menstruationTime = 0;
                for (int i = 0; (i + beginIndex) < dateList.size(); i++) {
                    DateBean dateBean = dateList.get(i + beginIndex);
                    long time = dateBean.getTime();
                    // Days before the manually chosen time keep their old label and image.
                    if (time >= selectTime) {
                        long dis = time - selectTime;
                        int day = (int) (dis / (1000 * 60 * 60 * 24));
                        // Offsets repeat every period, so with period 28 the days 0, 28 and 56
                        // after selectTime are all cycle starts.
                        int position = day % menstruationPeriod;
                        if (position < menstruationDuration) {
                            dateBean.setPeriodState("月经期");
                            if (position == 0) {/*大姨妈初潮*/
                                dateBean.setPeriodState("月经初潮");
                                // Only starts on or before today update MineApplication. Later
                                // matches overwrite earlier ones, so the last start not after
                                // today is what remains stored.
                                if (time <= todayTime) {
                                    MineApplication.getInstance().setMenstruationDate(TimeUtil.getCustomFormatTime(time, "yyyy-MM-dd"));
                                    MineApplication.getInstance().setMenstruationBeginIndex(i + beginIndex);
                                    menstruationDate = TimeUtil.getCustomFormatTime(time, "yyyy-MM-dd");
                                    menstruationTime = dateBean.getTime();
                                    System.out.println("美多小于今天的月经初潮日期：" + menstruationDate);
                                }
                                System.out.println("美多所有的月经初潮日期：" + menstruationDate);
                            } else if (position == (menstruationDuration - 1)) { /*大姨妈走了*/
                                dateBean.setPeriodState("月经结束");
                                // An end day counts only while a past start is pending, and
                                // clearing menstruationDate afterwards makes each start pair with
                                // one end. A start at offset 0 and an end at offset 4 give a gap
                                // of 4 and a stored duration of 5.
                                if (!TextUtils.isEmpty(menstruationDate)) {
                                    int day2 = getGapCount(menstruationTime, dateBean.getTime());
                                    MineApplication.getInstance().setManualMenstruationDuration(day2 + 1);
                                    MineApplication.getInstance().setMenstruationEndIndex(i + beginIndex);
                                    menstruationDate = "";
                                }
                            }
                            // A solid circle marks a day already reached, a hollow one a predicted
                            // day.
                            if (time <= todayTime) {
                                dateBean.setImage(R.mipmap.pink_solid_circle);
                            } else {
                                dateBean.setImage(R.mipmap.pink_circle);
                            }
                        } else if (position >= (menstruationPeriod - 9)) {
                            dateBean.setPeriodState("后安全期");
                            if (time <= todayTime) {
                                dateBean.setImage(R.mipmap.green_solid_circle);
                            } else {
                                dateBean.setImage(R.mipmap.green_circle);
                            }
                        } else if (menstruationPeriod - 10 >= position &&
                                position > (menstruationPeriod - 20)) {
                            dateBean.setPeriodState("排卵期");
                            if (time <= todayTime) {
                                dateBean.setImage(R.mipmap.yellow_solid_circle);
                            } else {
                                dateBean.setImage(R.mipmap.yellow_circle);
                            }
                        } else {
                            dateBean.setPeriodState("前安全期");
                            if (time <= todayTime) {
                                dateBean.setImage(R.mipmap.green_solid_circle);
                            } else {
                                dateBean.setImage(R.mipmap.green_circle);
                            }
                        }
                    }
                }
                // The whole loaded list is handed back for storage, including the days the loop
                // skipped.
                AbstractDaoUtil.getInstance().setDatabaseList(dateBeanDao, dateList);
            }
        }
    }

    /**
     * Refreshes the today flag and solid images of days up to tomorrow, and stores every finished
     * cycle it finds between consecutive starts in the period database.
     */
    public static void updatePeriodData(List<DateBean> dateBeanList) {
        if (dateBeanList != null && dateBeanList.size() > 0) {
            Date date = new Date();
            String currentTime = TimeUtil.getCustomFormatTime(date.getTime(), "yyyy-MM-dd");
            // Today's and tomorrow's midnights are both made by formatting an instant as a date
            // and parsing it back.
            long todayTime = TimeUtil.StringToDate(currentTime).getTime();/*今天时间戳*/
            long nextDay = date.getTime() + (1000 * 60 * 60 * 24);
            String nextDayTime = TimeUtil.getCustomFormatTime(nextDay, "yyyy-MM-dd");
            long nextTime = TimeUtil.StringToDate(nextDayTime).getTime();/*明天时间戳*/
            List<SaveMenstrualPeriodBean> saveMenstrualPeriodBeanList = new ArrayList<>();
            SaveMenstrualPeriodBeanDao saveMenstrualPeriodBeanDao
                    = MineApplication.getInstance().setupDatabase("MoreBeauty_Menstrual_Period_List_Data.db")
                    .getSaveMenstrualPeriodBeanDao();
            DateBeanDao dateBeanDao
                    = MineApplication.getInstance().setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao();
            SaveMenstrualPeriodBean saveMenstrualPeriodBean = null;
            long startTime = 0;
            long endTime = 0;
            int startIndex = 0;
            // Walks the list in order, so cycles are found oldest first and dateIndex values rise.
            for (int i = 0; i < dateBeanList.size(); i++) {
                DateBean dateBean = dateBeanList.get(i);
                // Days with no label are skipped before the date test, so the loop stops at the
                // first labelled day that lies after tomorrow's midnight.
                if (!TextUtils.isEmpty(dateBean.getPeriodState())) {
                    // Tomorrow itself equals nextTime and still passes, so a start labelled for
                    // tomorrow can close the cycle before it; its image is left alone because it
                    // is after today.
                    if (dateBean.getTime() > nextTime) {
                        break;
                    }
                    String periodState = dateBean.getPeriodState();
                    if (dateBean.getTime() <= todayTime) {
                        // Only days up to today are touched here: today is flagged, and an earlier
                        // day still flagged from a previous run is cleared.
                        if (dateBean.getTime() == todayTime) {
                            dateBean.setIsToday(true);
                        } else {
                            if (dateBean.getIsToday()) {
                                dateBean.setIsToday(false);
                            }
                        }
                        if (!TextUtils.isEmpty(periodState)) {
                            // Matching on substrings lets one test cover the three bleeding
                            // labels, and another test cover both safe-period labels.
                            if (periodState.contains("月经")) {
                                dateBean.setImage(R.mipmap.pink_solid_circle);
                            } else if (periodState.contains("安全")) {
                                dateBean.setImage(R.mipmap.green_solid_circle);
                            } else if (periodState.contains("排卵")) {
                                dateBean.setImage(R.mipmap.yellow_solid_circle);
                            }
                        }
                    }

                    // Each new start closes the previous cycle. With a start at day 0, an end at
                    // day 4 and the next start at day 28, the saved bean has menstrualDay 5 and
                    // periodDay 28.
                    if ("月经初潮".equals(periodState)) {
                        // A cycle is saved only when both a start and an end were seen. A start
                        // with no end before the next start is simply replaced, and the last open
                        // cycle is never saved.
                        if (startTime > 0 && endTime > 0) {
                            saveMenstrualPeriodBean = new SaveMenstrualPeriodBean();
                            saveMenstrualPeriodBean.setDateIndex(startIndex);
                            saveMenstrualPeriodBean.setBeginTime(startTime);
                            saveMenstrualPeriodBean.setMenstrualDay(getGapCount(startTime, endTime) + 1);
                            saveMenstrualPeriodBean.setPeriodDay(getGapCount(startTime, dateBean.getTime()));
                            saveMenstrualPeriodBeanList.add(saveMenstrualPeriodBean);
                            // Clearing the end forces the next cycle to find its own end day
                            // before it can be saved.
                            endTime = 0;
                        }
                        startTime = dateBean.getTime();
                        // The dateIndex is a position in this list. updateEverydayData hands the
                        // same list to disposalData, which applies it there.
                        startIndex = i;
                    } else if ("月经结束".equals(periodState)) {
                        endTime = dateBean.getTime();
                    }
                }
            }
            // disposalData later reads this cycle list back with loadAll.
            AbstractDaoUtil.getInstance().setDatabaseList(saveMenstrualPeriodBeanDao, saveMenstrualPeriodBeanList);
        }
    }

    /**
     * Order matters: first collect the cycles from the current states, then rewrite the days of
     * the same list from those cycles and store them, then copy the days into the calendar months.
     */
    public static List<CalendarBean> updateEverydayData(List<DateBean> dateDataList, List<CalendarBean> calendarDataList) {
        // The cycles travel from updatePeriodData to disposalData through the period database
        // rather than as a return value, so the store in updatePeriodData has to finish before
        // disposalData loads.
        updatePeriodData(dateDataList);
        disposalData(dateDataList);
        return updateCalendar(dateDataList, calendarDataList);
    }

    @Nullable
    public static List<CalendarBean> updateCalendar(List<DateBean> dateBeanList, List<CalendarBean> calendarBeanList) {
        // When either list is null or empty, nothing is copied or stored and calendarBeanList is
        // returned as given.
        if (dateBeanList != null && dateBeanList.size() > 0 && calendarBeanList != null && calendarBeanList.size() > 0) {
            for (int i = 0; i < dateBeanList.size(); i++) {
                DateBean dateBean = dateBeanList.get(i);
                // groupIndex is the month position (0..30) and childIndex the grid cell j set in
                // initCalendarData, so they locate the day's slot inside its month.
                int groupIndex = dateBean.getGroupIndex();
                int childIndex = dateBean.getChildIndex();
                CalendarBean calendarBean = calendarBeanList.get(groupIndex);
                List<DateBean> dataList = calendarBean.getDateBeans();
                DateBean dateBean1 = dataList.get(childIndex);
                // Collections.replaceAll swaps in the updated bean for every element of the month
                // that equals the old one, not only the one at childIndex.
                Collections.replaceAll(dataList, dateBean1, dateBean);
            }
            // The months, now holding the updated days, are stored in the calendar database.
            CalendarBeanDao calendarBeanDao = MineApplication.getInstance().setupDatabase("MoreBeauty_Calendar_Data.db").getCalendarBeanDao();
            AbstractDaoUtil.getInstance().setDatabaseList(calendarBeanDao, calendarBeanList);
        }
        return calendarBeanList;
    }

    /**
     * Counts whole days from start to end, truncated toward zero: 28 days 5 hours gives 28, and an
     * end before the start gives a negative count.
     */
    public static int getGapCount(long startTime, long endTime) {
        long dis = endTime - startTime;
        return (int) (dis / (1000 * 60 * 60 * 24));
    }

    public static void disposalData(List<DateBean> dateBeanList) {
        DateBeanDao dateBeanDao = MineApplication.getInstance().setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao();
        SaveMenstrualPeriodBeanDao saveMenstrualPeriodBeanDao = MineApplication.getInstance().setupDatabase("MoreBeauty_Menstrual_Period_List_Data.db").getSaveMenstrualPeriodBeanDao();
        // Replays every stored cycle, using its dateIndex as a position in dateBeanList, so the
        // list must be in the same order as when the cycles were gathered.
        List<SaveMenstrualPeriodBean> saveMenstrualPeriodBeanList = saveMenstrualPeriodBeanDao.loadAll();
        for (SaveMenstrualPeriodBean saveMenstrualPeriodBean : saveMenstrualPeriodBeanList) {
            int menstrualDay = saveMenstrualPeriodBean.getMenstrualDay();
            int day = saveMenstrualPeriodBean.getPeriodDay();
            int index = saveMenstrualPeriodBean.getDateIndex();
            // Touches periodDay entries from index onward, so index + periodDay must not exceed
            // the list size or get throws IndexOutOfBoundsException.
            for (int j = 0; j < day; j++) {
                DateBean dateBean = dateBeanList.get(index + j);
                // The stored cycle length replaces the setting. With menstrualDay 5 and day 28,
                // offset 0 is the start and 4 the end, 5..8 fall to "前安全期", 9..18 become "排卵期" and
                // 19..27 "后安全期".
                if (j < menstrualDay) {
                    dateBean.setPeriodState("月经期");
                    if (j == 0) {
                        dateBean.setPeriodState("月经初潮");
                    } else if (j == (menstrualDay - 1)) {
                        dateBean.setPeriodState("月经结束");
                    }
                    // Replayed cycles are finished ones in the past, so their circles are always
                    // solid and today is not checked.
                    dateBean.setImage(R.mipmap.pink_solid_circle);
                } else if (j >= (day - 9)) {
                    dateBean.setPeriodState("后安全期");
                    dateBean.setImage(R.mipmap.green_solid_circle);
                } else if (day - 10 >= j && j > (day - 20)) {
                    dateBean.setPeriodState("排卵期");
                    dateBean.setImage(R.mipmap.yellow_solid_circle);
                } else {
                    System.out.println("前安全期" + menstrualDay);
                    dateBean.setPeriodState("前安全期");
                    dateBean.setImage(R.mipmap.green_solid_circle);
                }
            }
        }
        // Stores the whole list, including days outside any cycle, in the operation database.
        AbstractDaoUtil.getInstance().setDatabaseList(dateBeanDao, dateBeanList);
    }

    public static void setDateData(int index, int menstrualDay, int periodDay) {
        DateBeanDao dateBeanDao = MineApplication.getInstance().setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao();
        // Loads a fresh copy of the table, so index counts positions in the stored order and not
        // in any list the caller holds.
        List<DateBean> dateBeanList = dateBeanDao.loadAll();
        // Same phase table as disposalData for one cycle given by its start index, bleeding days
        // and cycle length.
        for (int j = 0; j < periodDay; j++) {
            DateBean dateBean = dateBeanList.get(index + j);
            if (j < menstrualDay) {
                dateBean.setPeriodState("月经期");
                if (j == 0) {
                    dateBean.setPeriodState("月经初潮");
                } else if (j == (menstrualDay - 1)) {
                    dateBean.setPeriodState("月经结束");
                }
                dateBean.setImage(R.mipmap.pink_solid_circle);
            } else if (j >= (periodDay - 9)) {
                dateBean.setPeriodState("后安全期");
                dateBean.setImage(R.mipmap.green_solid_circle);
            } else if (periodDay - 10 >= j && j > (periodDay - 20)) {
                dateBean.setPeriodState("排卵期");
                dateBean.setImage(R.mipmap.yellow_solid_circle);
            } else {
                dateBean.setPeriodState("前安全期");
                dateBean.setImage(R.mipmap.green_solid_circle);
            }
        }
        // Writes the whole loaded list back once the single cycle is applied.
        AbstractDaoUtil.getInstance().setDatabaseList(dateBeanDao, dateBeanList);
    }

    /*月经应该来的这天*/
    public static void calculationPeriod(List<DateBean> dateBeanList, DateBeanDao dateBeanDao, int beginIndex, int shouldFinalIndex, int menstruationDay) {
        // The cycle length is the number of entries in the half-open range from beginIndex up to
        // shouldFinalIndex; for example, 100 to 128 gives 28 days.
        int day = shouldFinalIndex - beginIndex;
        Date date = new Date();
        String currentTime = TimeUtil.getCustomFormatTime(date.getTime(), "yyyy-MM-dd");
        long todayTime = TimeUtil.StringToDate(currentTime).getTime();
        if (dateBeanDao != null && dateBeanList != null && dateBeanList.size() > 0) {
            // Runs over beginIndex up to shouldFinalIndex, excluding the last; if shouldFinalIndex
            // is not above beginIndex, nothing changes.
            for (int i = 0; (i + beginIndex) < shouldFinalIndex; i++) {
                DateBean dateBean = dateBeanList.get(i + beginIndex);
                long time = dateBean.getTime();
                // i is the offset in the cycle, so with menstruationDay 5 and day 28 the split is
                // 0..4 bleeding, 5..8 "前安全期", 9..18 "排卵期" and 19..27 "后安全期".
                if (i < menstruationDay) {
                    dateBean.setPeriodState("月经期");
                    if (i == 0) {/*大姨妈初潮*/
                        dateBean.setPeriodState("月经初潮");
                    } else if (i == (menstruationDay - 1)) {
                        dateBean.setPeriodState("月经结束");
                    }
                    // Unlike the replay methods, this keeps the solid/hollow split, so predicted
                    // days after today get hollow circles.
                    if (time <= todayTime) {
                        dateBean.setImage(R.mipmap.pink_solid_circle);
                    } else {
                        dateBean.setImage(R.mipmap.pink_circle);
                    }
                } else if (i >= (day - 9)) {
                    dateBean.setPeriodState("后安全期");
                    if (time <= todayTime) {
                        dateBean.setImage(R.mipmap.green_solid_circle);
                    } else {
                        dateBean.setImage(R.mipmap.green_circle);
                    }
                } else if (day - 10 >= i && i > (day - 20)) {
                    dateBean.setPeriodState("排卵期");
                    if (time <= todayTime) {
                        dateBean.setImage(R.mipmap.yellow_solid_circle);
                    } else {
                        dateBean.setImage(R.mipmap.yellow_circle);
                    }
                } else {
                    dateBean.setPeriodState("前安全期");
                    if (time <= todayTime) {
                        dateBean.setImage(R.mipmap.green_solid_circle);
                    } else {
                        dateBean.setImage(R.mipmap.green_circle);
                    }
                }
            }
        }
    }

    /*清除指定区间内的月经状态和图片*/
    public static void deletePeriod(List<DateBean> dateBeanList, DateBeanDao dateBeanDao, int beginIndex, int shouldFinalIndex) {
        if (dateBeanDao != null && dateBeanList != null && dateBeanList.size() > 0) {
            for (int i = 0; (i + beginIndex) < shouldFinalIndex; i++) {
                DateBean dateBean = dateBeanList.get(i + beginIndex);
                // An empty label makes updatePeriodData and newUpdatePeriodData skip these days,
                // and an image of 0 leaves the cell with no circle resource.
                dateBean.setPeriodState("");
                dateBean.setImage(0);
            }
        }
    }

    /*-----------------------这个数据是进入月经日历首页用于数据库存储的功能实现-----------------------*/
    /**
     * 方法功能：初始化日历数据，计算每个日期对应的月经状态和图片，并添加到dateBeanList集合中
     *
     * @param dateBeanList 方法参数
     */
    public static void initCalendarData(List<DateBean> dateBeanList) {

        // Fills the caller's list in place when one is given.
        List<DateBean> mCurrentData = dateBeanList == null ? new ArrayList<DateBean>() : dateBeanList;
        /*可以查看之前18个月和之后12个月*/
        int[] targetMonth = {-18, 12};
        // cal holds the current instant, including the time of day, and every month is cloned from
        // it.
        Calendar cal = Calendar.getInstance();
        Date date = new Date();
        cal.setTime(date);

        /*当前时间戳*/
        long currentTime = date.getTime();
        /*循环之前18个月和之后12个月*/
        for (int i = targetMonth[0], position = 0; i <= targetMonth[1]; i++, position++) {
            Calendar nowCal = (Calendar) cal.clone();
            nowCal.add(Calendar.MONTH, i);
            // Moves to day 1 of the target month so its weekday can be read.
            nowCal.set(Calendar.DATE, 1);
            /*当月第一天为星期几*/
            int firstDayOfWeek = nowCal.get(Calendar.DAY_OF_WEEK) - 1;
            // Rolling day 1 back by one wraps to the month's last day without changing the month,
            // so DAY_OF_MONTH then gives the month's length.
            nowCal.roll(Calendar.DAY_OF_MONTH, -1);
            // Index just past the last day cell: a 31-day month starting on Saturday gives 6 + 31
            // = 37.
            int newRow = firstDayOfWeek + nowCal.get(Calendar.DAY_OF_MONTH);
            /*验证第一天为周几后，计算出该月应该显示的行数*/
            int rowCount = (newRow > 35 ? 6 : 5);
            // j is the cell in the month grid, stored as childIndex before the cell type is known.
            for (int j = 0; j < 7 * rowCount; j++) {
                DateBean DateBean = new DateBean();
                DateBean.setGroupIndex(position);
                DateBean.setChildIndex(j);
                Calendar calendar = (Calendar) nowCal.clone();
                // Leading cells before the first day get no shown day, so they are never added to
                // the list below.
                if (j < firstDayOfWeek) {
                    DateBean.setCanSelect(false);
                    calendar.add(Calendar.DATE, j - firstDayOfWeek);
                    DateBean.setShownDay("");
                    DateBean.setNongliDay("");
                } else if (j >= newRow) {
                    DateBean.setCanSelect(false);
                    calendar.add(Calendar.MONTH, 1);
                    calendar.set(Calendar.DATE, j - newRow + 1);
                    DateBean.setShownDay("");
                    DateBean.setNongliDay("");
                } else {
                    // Cell j holds day j - firstDayOfWeek + 1, so with a Wednesday start (3) the
                    // cell j = 3 holds day 1.
                    calendar.set(Calendar.DATE, j - firstDayOfWeek + 1);
                    DateBean.setShownDay(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                    DateBean.setNongliDay(new LunarDayUtil(calendar).toStringSimpleDay());
                    DateBean.setSpecialDayTag(SpecialDayUtil.getInstance().getHolidayName(calendar));
                    /*---------------------接下来我们需要实现时间判断功能，以实现需要显示月经的哪个状态---------------------*/
                    DateBean.setYear(calendar.get(Calendar.YEAR));/*年*/
                    DateBean.setMonth(calendar.get(Calendar.MONTH) + 1);/*月*/
                    DateBean.setDay(calendar.get(Calendar.DATE));/*日*/
                    DateBean.setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));/*星期*/
                    DateBean.setIsGovHoliday(SpecialDayUtil.getInstance().isGovHoliday(calendar));/*节假日*/
                    DateBean.setIsGovHolidayWork(SpecialDayUtil.getInstance().isGovHolidayWork(calendar));/*节假日加班*/
                    DateBean.setIsToday(false);
                    // Builds year-month-day from the bean's fields without zero padding, so 5
                    // March gives month 3 and day 5 in the string.
                    String todayTime = String.valueOf(DateBean.getYear()).concat("-")
                            .concat(String.valueOf(DateBean.getMonth()).concat("-")).concat(String.valueOf(DateBean.getDay()));
                    /*将dateBean中的当前日期已非时间戳转变为时间戳showTime*/
                    long showTime = TimeUtil.StringToDate(todayTime).getTime();
                    // The label depends on the start date and settings on MineApplication at build
                    // time; an empty label leaves the image unset.
                    String periodState = calculationAfterPeriod(showTime);
                    if ("月经期".equals(periodState) || "月经初潮".equals(periodState) || "月经结束".equals(periodState)) {
                        // currentTime is the current instant, not midnight, so today's own cell
                        // (at its midnight) already counts as reached and gets a solid circle.
                        if (showTime <= currentTime) {
                            DateBean.setImage(R.mipmap.pink_solid_circle);
                        } else {
                            DateBean.setImage(R.mipmap.pink_circle);
                        }
                    } else if ("后安全期".equals(periodState) || "前安全期".equals(periodState)) {
                        if (showTime <= currentTime) {
                            DateBean.setImage(R.mipmap.green_solid_circle);
                        } else {
                            DateBean.setImage(R.mipmap.green_circle);
                        }
                    } else if ("排卵期".equals(periodState)) {
                        if (showTime <= currentTime) {
                            DateBean.setImage(R.mipmap.yellow_solid_circle);
                        } else {
                            DateBean.setImage(R.mipmap.yellow_circle);
                        }
                    }
                    DateBean.setTime(showTime);
                    DateBean.setPeriodState(periodState);
                    // The clones keep cal's time of day, so today's cell holds exactly cal's
                    // instant, and equals flags it as today.
                    if (calendar.before(cal)) {
                        DateBean.setCanSelect(true);
                    } else if (calendar.equals(cal)) {
                        DateBean.setIsToday(true);
                        DateBean.setCanSelect(true);
                    } else {
                        DateBean.setCanSelect(true);
                    }
                    // Keeps the cell's own Calendar clone, which later changes to the working
                    // clone do not affect.
                    DateBean.setSaverCalendar(calendar);
                    // Only real days of the month are collected, which is why the list holds dates
                    // in order with no blank cells.
                    if (!TextUtils.isEmpty(DateBean.getShownDay())) {
                        mCurrentData.add(DateBean);
                    }
                }
            }
        }
    }

    /**
     * 方法功能：更新截止到明天的日期数据的今天标记和月经状态图片，需要重置时重新收集每个周期的信息
     *
     * @param dateBeanList               日期数据
     * @param saveMenstrualPeriodBeanList 用于存放周期信息的集合
     * @param resetTaskData              是否从头重新收集周期信息
     */
    public static void newUpdatePeriodData(List<DateBean> dateBeanList, List<SaveMenstrualPeriodBean> saveMenstrualPeriodBeanList, boolean resetTaskData) {
        /*---------------------接下来我们需要实现时间判断功能，以实现需要显示月经的哪个状态---------------------*/
        if (dateBeanList != null && dateBeanList.size() > 0) {
            Date date = new Date();
            String currentTime = TimeUtil.getCustomFormatTime(date.getTime(), "yyyy-MM-dd");
            long todayTime = TimeUtil.StringToDate(currentTime).getTime();/*今天时间戳*/
            long nextDay = date.getTime() + (1000 * 60 * 60 * 24);
            String nextDayTime = TimeUtil.getCustomFormatTime(nextDay, "yyyy-MM-dd");
            long nextTime = TimeUtil.StringToDate(nextDayTime).getTime();/*明天时间戳*/
            List<SaveMenstrualPeriodBean> saveList = null;/*准备存储的信息*/
            SaveMenstrualPeriodBean saveMenstrualPeriodBean = null;/*准备存储的信息*/
            long startTime = 0;
            long endTime = 0;
            int startIndex = 0;
            int updateIndex = 0;
            // A reset starts at the first day and refills the caller's cycle list from empty.
            if (resetTaskData) {
                updateIndex = 0;
                if (saveMenstrualPeriodBeanList == null) {
                    saveList = new ArrayList<>();
                } else {
                    saveMenstrualPeriodBeanList.clear();
                    saveList = saveMenstrualPeriodBeanList;
                }
            } else {
                // Without a reset, the walk resumes at the position stored under
                // "LastTodayPosition" (default 0), and the cycle list is left as passed.
                updateIndex = SharedPreferencesUtil.getInt(MineApplication.getInstance(), "LastTodayPosition", 0);
                saveList = saveMenstrualPeriodBeanList;
            }
            // Cycle start indexes refer to positions in dateBeanList, as in updatePeriodData.
            for (int i = updateIndex; i < dateBeanList.size(); i++) {
                DateBean dateBean = dateBeanList.get(i);
                if (!TextUtils.isEmpty(dateBean.getPeriodState())) {
                    // As in updatePeriodData, unlabelled days are skipped first, so the walk stops
                    // at the first labelled day after tomorrow's midnight.
                    if (dateBean.getTime() > nextTime) {
                        break;
                    }

                    String periodState = dateBean.getPeriodState();
                    // Days up to today get the today flag set or cleared and a solid circle chosen
                    // by substring of their label.
                    if (dateBean.getTime() <= todayTime) {
                        if (dateBean.getTime() == todayTime) {
                            dateBean.setIsToday(true);
                        } else {
                            if (dateBean.getIsToday()) {
                                dateBean.setIsToday(false);
                            }
                        }

                        if (!TextUtils.isEmpty(periodState)) {
                            if (periodState.contains("月经")) {
                                dateBean.setImage(R.mipmap.pink_solid_circle);
                            } else if (periodState.contains("安全")) {
                                dateBean.setImage(R.mipmap.green_solid_circle);
                            } else if (periodState.contains("排卵")) {
                                dateBean.setImage(R.mipmap.yellow_solid_circle);
                            }
                        }
                    }

                    // Cycles are gathered only on a reset, because a resumed walk starting
                    // mid-list could miss the start of the cycle it is in.
                    if (resetTaskData) {
                        if ("月经初潮".equals(periodState)) {
                            // A start closes the previous cycle only if an end was seen after it,
                            // which gives the same bleeding-day and cycle-day counts as in
                            // updatePeriodData.
                            if (startTime > 0 && endTime > 0) {
                                saveMenstrualPeriodBean = new SaveMenstrualPeriodBean();
                                saveMenstrualPeriodBean.setDateIndex(startIndex);
                                saveMenstrualPeriodBean.setBeginTime(startTime);
                                saveMenstrualPeriodBean.setMenstrualDay(getGapCount(startTime, endTime) + 1);
                                saveMenstrualPeriodBean.setPeriodDay(getGapCount(startTime, dateBean.getTime()));
                                saveList.add(saveMenstrualPeriodBean);
                                endTime = 0;
                            }
                            startTime = dateBean.getTime();
                            startIndex = i;
                        } else if ("月经结束".equals(periodState)) {
                            endTime = dateBean.getTime();
                        }
                    }
                }
            }
        }
    }

    /**
     * 方法功能：计算月经前是否该过大姨妈
     *
     * @param dateBeanList 日期数据
     * @param beginIndex   当前数据的第一个数据
     * @param selectTime   手动选择的时间
     */
    public static void newCalculationBeforePeriod(List<DateBean> dateBeanList, int beginIndex, long selectTime) {
        // Same relabelling and MineApplication updates as calculationBeforePeriod, but on the list
        // given, without loading or storing it.
        int menstruationDuration = MineApplication.getInstance().getMenstruationDuration();
        int menstruationPeriod = MineApplication.getInstance().getMenstruationPeriod();
        Date date = new Date();
        String currentTime = TimeUtil.getCustomFormatTime(date.getTime(), "yyyy-MM-dd");
        long todayTime = TimeUtil.StringToDate(currentTime).getTime();
        if (dateBeanList != null && dateBeanList.size() > 0) {
            String menstruationDate = "";
            long menstruationTime = 0;
            // Starts at beginIndex, so list positions stored through setMenstruationBeginIndex and
            // setMenstruationEndIndex refer to dateBeanList.
            for (int i = 0; (i + beginIndex) < dateBeanList.size(); i++) {
                DateBean dateBean = dateBeanList.get(i + beginIndex);
                long time = dateBean.getTime();
                // Only days at or after the chosen time are relabelled; with period 28, each day
                // whose offset is a multiple of 28 becomes a start.
                if (time >= selectTime) {
                    long dis = time - selectTime;
                    int day = (int) (dis / (1000 * 60 * 60 * 24));
                    int position = day % menstruationPeriod;
                    if (position < menstruationDuration) {
                        dateBean.setPeriodState("月经期");
                        if (position == 0) {/*大姨妈初潮*/
                            dateBean.setPeriodState("月经初潮");
                            // The last start not after today is the one left in MineApplication,
                            // because later matches overwrite earlier ones.
                            if (time <= todayTime) {
                                MineApplication.getInstance().setMenstruationDate(TimeUtil.getCustomFormatTime(time, "yyyy-MM-dd"));
                                MineApplication.getInstance().setMenstruationBeginIndex(i + beginIndex);
                                menstruationDate = TimeUtil.getCustomFormatTime(time, "yyyy-MM-dd");
                                menstruationTime = dateBean.getTime();
                                System.out.println("美多小于今天的月经初潮日期：" + menstruationDate);
                            }
                            System.out.println("美多所有的月经初潮日期：" + menstruationDate);
                        } else if (position == (menstruationDuration - 1)) { /*大姨妈走了*/
                            dateBean.setPeriodState("月经结束");
                            // Pairs the end with the most recent past start: a start at offset 0
                            // and an end at offset 4 store a duration of 5.
                            if (!TextUtils.isEmpty(menstruationDate)) {
                                int day2 = getGapCount(menstruationTime, dateBean.getTime());
                                MineApplication.getInstance().setManualMenstruationDuration(day2 + 1);
                                MineApplication.getInstance().setMenstruationEndIndex(i + beginIndex);
                                menstruationDate = "";
                            }
                        }
                        // Predicted days after today get hollow circles, and days already reached
                        // get solid ones.
                        if (time <= todayTime) {
                            dateBean.setImage(R.mipmap.pink_solid_circle);
                        } else {
                            dateBean.setImage(R.mipmap.pink_circle);
                        }
                    } else if (position >= (menstruationPeriod - 9)) {
                        dateBean.setPeriodState("后安全期");
                        if (time <= todayTime) {
                            dateBean.setImage(R.mipmap.green_solid_circle);
                        } else {
                            dateBean.setImage(R.mipmap.green_circle);
                        }
                    } else if (menstruationPeriod - 10 >= position &&
                            position > (menstruationPeriod - 20)) {
                        dateBean.setPeriodState("排卵期");
                        if (time <= todayTime) {
                            dateBean.setImage(R.mipmap.yellow_solid_circle);
                        } else {
                            dateBean.setImage(R.mipmap.yellow_circle);
                        }
                    } else {
                        dateBean.setPeriodState("前安全期");
                        if (time <= todayTime) {
                            dateBean.setImage(R.mipmap.green_solid_circle);
                        } else {
                            dateBean.setImage(R.mipmap.green_circle);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the given cycles to the given days with no database access; both lists must be
     * non-null.
     */
    public static void newDisposalData(List<SaveMenstrualPeriodBean> saveMenstrualPeriodBeanList, List<DateBean> dateBeanList) {
        for (SaveMenstrualPeriodBean saveMenstrualPeriodBean : saveMenstrualPeriodBeanList) {
            int menstrualDay = saveMenstrualPeriodBean.getMenstrualDay();
            int day = saveMenstrualPeriodBean.getPeriodDay();
            int index = saveMenstrualPeriodBean.getDateIndex();
            // Each cycle touches periodDay entries from its dateIndex onward, so dateIndex +
            // periodDay must stay within dateBeanList.
            for (int j = 0; j < day; j++) {
                DateBean dateBean = dateBeanList.get(index + j);
                // Same split as disposalData: with menstrualDay 5 and day 28, offsets 0..4 are
                // bleeding, 5..8 "前安全期", 9..18 "排卵期" and 19..27 "后安全期".
                if (j < menstrualDay) {
                    dateBean.setPeriodState("月经期");
                    if (j == 0) {
                        dateBean.setPeriodState("月经初潮");
                    } else if (j == (menstrualDay - 1)) {
                        dateBean.setPeriodState("月经结束");
                    }
                    // Cycles replayed here get solid circles only, with no check against today.
                    dateBean.setImage(R.mipmap.pink_solid_circle);
                } else if (j >= (day - 9)) {
                    dateBean.setPeriodState("后安全期");
                    dateBean.setImage(R.mipmap.green_solid_circle);
                } else if (day - 10 >= j && j > (day - 20)) {
                    dateBean.setPeriodState("排卵期");
                    dateBean.setImage(R.mipmap.yellow_solid_circle);
                } else {
                    System.out.println("前安全期" + menstrualDay);
                    dateBean.setPeriodState("前安全期");
                    dateBean.setImage(R.mipmap.green_solid_circle);
                }
            }
        }
    }
}
