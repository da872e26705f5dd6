/*
 * Drives the period-tracking calendar screen: a horizontally paged month calendar covering twelve
 * months before and after the current month, coloured by each day's period phase, plus a recorder
 * panel for the selected day. initData starts a CalendarAsync with this fragment as its listener;
 * the listener methods show a spinner, load or generate the calendar lists on a worker, then bind
 * the pager, select today and set the constellation icon. Selecting a day runs verdict with isBack
 * true to show a hint and the day's records; tapping the hint's toggle runs verdict with false,
 * which rewrites period states, stores them and redraws. Daily records are saved to a local table
 * keyed by a date string and, when a login token exists, uploaded from a worker thread. The fields
 * dates, calendars, saveMenstrualPeriodBeans, position, dateBean and dateToRecorder carry the
 * state that all of these steps share.
 */
package com.dalvoto.morebeauty.home.fragment.menstruation.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvirex.library.loadwidget.AVLoadingIndicatorView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.calendar.adapter.CalendarRecyclerAdapter;
import com.dalvoto.morebeauty.calendar.async.CalendarAsync;
import com.dalvoto.morebeauty.calendar.async.CalendarAsyncListener;
import com.dalvoto.morebeauty.calendar.bean.CalendarBean;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBean;
import com.dalvoto.morebeauty.calendar.controller.CalendarListener;
import com.dalvoto.morebeauty.calendar.controller.LunarDayUtil;
import com.dalvoto.morebeauty.calendar.controller.SpecialDayUtil;
import com.dalvoto.morebeauty.chart.ChartUI;
import com.dalvoto.morebeauty.constellation.controller.ConstellationUI;
import com.dalvoto.morebeauty.database.AbstractDaoUtil;
import com.dalvoto.morebeauty.database.CalendarBeanDao;
import com.dalvoto.morebeauty.database.DateBeanDao;
import com.dalvoto.morebeauty.database.RecorderTotalBeanDao;
import com.dalvoto.morebeauty.database.SaveMenstrualPeriodBeanDao;
import com.dalvoto.morebeauty.database.SimplePhysiologicalDataBeanDao;
import com.dalvoto.morebeauty.dialog.HintDialogShowListener;
import com.dalvoto.morebeauty.dialog.HintDialogShowUtil;
import com.dalvoto.morebeauty.home.fragment.menstruation.bean.SimplePhysiologicalDataBean;
import com.dalvoto.morebeauty.home.fragment.menstruation.listener.RecyclerOnScrollListener;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.recorder.adapter.RecorderExternalAdapter;
import com.dalvoto.morebeauty.recorder.bean.PhysiologicalDataBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderOutBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderTotalBean;
import com.dalvoto.morebeauty.recorder.bean.UploadRecorderDataBean;
import com.dalvoto.morebeauty.recorder.controller.UploadRecorderController;
import com.dalvoto.morebeauty.recorder.model.UploadRecorderModel;
import com.dalvoto.morebeauty.recorder.model.UploadRecorderModelImpl;
import com.dalvoto.morebeauty.state.controller.PeriodSettingUI;
import com.dalvoto.morebeauty.util.AnimUtil;
import com.dalvoto.morebeauty.util.CalculationPeriodUtil;
import com.dalvoto.morebeauty.util.ScreenResolutionUtil;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.dalvoto.morebeauty.util.TimeUtil;
import com.dalvoto.morebeauty.util.ToastUtil;
import com.dalvoto.morebeauty.view.DragViewOnTouchListener;
import com.dalvoto.morebeauty.view.DrawableCenterCheckBox;
import com.dalvoto.morebeauty.view.XRecyclerViewSetting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements every callback it needs itself: calendar day taps (CalendarListener), background
 * loading (CalendarAsyncListener), view clicks, the panel-hide animation, confirm/cancel of the
 * period-change dialog, upload results, and checked changes for both the pain RadioGroup and the
 * flow/pain check boxes.
 */
public class MenstruationFragment extends BaseFragment implements CalendarListener, CalendarAsyncListener, View.OnClickListener, Animation.AnimationListener, HintDialogShowListener, UploadRecorderController, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.container_ll)
    LinearLayout containerLayout;
    @BindView(R.id.week_layout)
    LinearLayout weekLayout;
    @BindView(R.id.recycler_calendar)
    RecyclerView recyclerView;
    @BindView(R.id.menstruation_month_tv)
    TextView menstruation_month_tv;
    @BindView(R.id.menstruation_year_tv)
    TextView menstruation_year_tv;
    @BindView(R.id.progress_ll)
    RelativeLayout progressLayout;
    @BindView(R.id.av_loading_view)
    AVLoadingIndicatorView loadingView;
    @BindView(R.id.menstruation_recorder_nsv)
    NestedScrollView menstruation_recorder_nsv;
    @BindView(R.id.menstruation_recorder_two_group_ll)
    LinearLayout menstruation_recorder_two_group_ll;
    @BindView(R.id.menstruation_day_show_tv)
    TextView menstruation_day_show_tv;
    @BindView(R.id.menstruation_end_time_show_tv)
    TextView menstruation_end_time_show_tv;
    @BindView(R.id.menstruation_probability_of_pregnancy_ll)
    LinearLayout menstruation_probability_of_pregnancy_ll;
    @BindView(R.id.menstruation_probability_of_pregnancy_tv)
    TextView menstruation_probability_of_pregnancy_tv;
    @BindView(R.id.menstruation_change_status_tv)
    TextView menstruation_change_status_tv;
    @BindView(R.id.manual_period_operation_hint_ll)
    LinearLayout manualPeriodOperationHintLayout;
    @BindView(R.id.manual_period_operation_hint_tv)
    TextView manualPeriodOperationHintText;
    @BindView(R.id.manual_period_operation_change_iv)
    ImageView manualPeriodOperationChangeView;
    @BindView(R.id.manual_period_make_love_iv)
    ImageView manual_period_make_love_iv;
    //状态
    @BindView(R.id.status_flow_rb_zero)
    DrawableCenterCheckBox status_flow_rb_zero;
    @BindView(R.id.status_flow_rb_one)
    DrawableCenterCheckBox status_flow_rb_one;
    @BindView(R.id.status_flow_rb_two)
    DrawableCenterCheckBox status_flow_rb_two;
    @BindView(R.id.status_pain_rg)
    RadioGroup status_pain_rg;
    @BindView(R.id.status_pain_rb_zero)
    DrawableCenterCheckBox status_pain_rb_zero;
    @BindView(R.id.status_pain_rb_one)
    DrawableCenterCheckBox status_pain_rb_one;
    @BindView(R.id.status_pain_rb_two)
    DrawableCenterCheckBox status_pain_rb_two;
    @BindView(R.id.status_pain_rb_three)
    DrawableCenterCheckBox status_pain_rb_three;
    @BindView(R.id.status_pain_rb_four)
    DrawableCenterCheckBox status_pain_rb_four;

    @BindView(R.id.recorder_symptom_iv)
    ImageView recorder_symptom_iv;
    @BindView(R.id.recorder_symptom_tv)
    TextView recorder_symptom_tv;
    @BindView(R.id.recorder_make_love_ll)
    LinearLayout recorder_make_love_ll;
    @BindView(R.id.recorder_make_love_tv)
    TextView recorder_make_love_tv;
    @BindView(R.id.recorder_make_love_iv)
    ImageView recorder_make_love_iv;
    @BindView(R.id.recorder_excretion_tv)
    TextView recorder_excretion_tv;
    @BindView(R.id.recorder_excretion_iv)
    ImageView recorder_excretion_iv;
    @BindView(R.id.recorder_animal_heat_tv)
    TextView recorder_animal_heat_tv;
    @BindView(R.id.recorder_animal_heat_iv)
    ImageView recorder_animal_heat_iv;
    @BindView(R.id.recorder_anim_ll)
    LinearLayout recorder_anim_ll;
    @BindView(R.id.recorder_XRecyclerView)
    XRecyclerView recorder_XRecyclerView;
    @BindView(R.id.rl_constellation)
    RelativeLayout rlConstellation;
    @BindView(R.id.constellation_fl)
    FrameLayout constellation_fl;
    @BindView(R.id.constellation_iv)
    ImageView constellation_iv;
    @BindView(R.id.constellation_tv)
    TextView constellation_tv;

    /**
     * Index into dates of the selected day; onDaySelect sets it and falls back to 0 when the
     * tapped bean is not found. All period edits read and write dates at this index, and saved
     * cycles are compared with it through their date indexes.
     */
    int position;
    /**
     * Week header labels starting from Sunday, matching the Sunday-based column offset computed in
     * initCalendarData.
     */
    static String[] weeks = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    CalendarRecyclerAdapter groupAdapter;
    /**
     * Month offsets from the current month, inclusive at both ends, so 25 month groups are built
     * and group 12 is always the current month; that is why the literal 12 is used for "today's
     * page" throughout.
     */
    int[] startToEndMonth = new int[]{-12, 12};
    /**
     * Only the real in-month days of all 25 months, in date order, so an index here counts days
     * from the first day of the first month; saved cycles store their start as such an index.
     */
    List<DateBean> dates = new ArrayList<>();
    /**
     * One entry per month, each holding its 35 or 42 grid cells including the blank padding cells
     * before and after the month.
     */
    List<CalendarBean> calendars = new ArrayList<>();
    /**
     * Saved cycles, reloaded from their DAO after every recalculation; the code treats index 0 as
     * the earliest and the last element as the latest cycle.
     */
    List<SaveMenstrualPeriodBean> saveMenstrualPeriodBeans = new ArrayList<>();
    DateBeanDao dateBeanDao;
    CalendarBeanDao calendarBeanDao;
    SaveMenstrualPeriodBeanDao saveMenstrualPeriodBeanDao;
    private RecorderTotalBeanDao recorderTotalBeanDao;
    private SimplePhysiologicalDataBeanDao simplePhysiologicalDataBeanDao;
    private List<String> stringList;
    //弹出选择器
    private OptionsPickerView pvCustomOptions;
    private TimePickerView pvTime;
    /**
     * Option lists for the recorder: a stored value is an index into the matching list, and -1
     * means nothing recorded.
     */
    private List<String> flowList = Arrays.asList("月经量偏少", "月经量正常", "月经量偏多");
    private List<String> painList = Arrays.asList("无感", "微痛", "很痛", "非常痛", "痛死啦");
    private List<String> makeLoveList = Arrays.asList("避孕套", "避孕药", "自然避孕", "无措施");
    private List<String> excretionList = Arrays.asList("点滴出血", "发干", "稠厚", "乳液状", "云絮状");
    /**
     * Symptom groups for the recorder panel, either the stored list for the shown date or the
     * defaults read from the asset file.
     */
    private List<RecorderOutBean> recorderOutBeanList;
    DateBean dateBean;
    /**
     * Group and child indexes of today's cell in calendars; -1 until onPostExecute finds today,
     * and verdict and changePeriodShowState read them, so both need today to have been found
     * first.
     */
    private int todayGroupIndex = -1;
    private int todayChildIndex = -1;
    /**
     * Request codes for startActivityForResult; onActivityResult redraws the period text for the
     * first and the constellation icon for the second.
     */
    private final int CHANGE_STATUS = 1;
    private final int CONSTELLATION = 5;
    /**
     * Date string key of the day whose records are shown, set by verdict only for today or past
     * days; record reads and writes use it as the DATE value.
     */
    private String dateToRecorder;

    /**
     * Inflates the layout with no parent; the BindView fields are bound against this view by the
     * base class before initData runs.
     */
    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_menstruation, null);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData() {
        // Lets setUserVisibleHint refresh the period text from now on; that refresh also waits for
        // todayGroupIndex, which is only set after loading finishes.
        isOnCreateView = true;
        menstruation_probability_of_pregnancy_ll.setOnClickListener(this);
        manualPeriodOperationChangeView.setOnClickListener(this);
        manual_period_make_love_iv.setOnClickListener(this);
        menstruation_year_tv.setOnClickListener(this);
        status_flow_rb_zero.setOnCheckedChangeListener(this);
        status_flow_rb_one.setOnCheckedChangeListener(this);
        status_flow_rb_two.setOnCheckedChangeListener(this);
        status_pain_rb_zero.setOnCheckedChangeListener(this);
        status_pain_rb_one.setOnCheckedChangeListener(this);
        status_pain_rb_two.setOnCheckedChangeListener(this);
        status_pain_rb_three.setOnCheckedChangeListener(this);
        status_pain_rb_four.setOnCheckedChangeListener(this);
        menstruation_change_status_tv.setOnClickListener(this);
        constellation_fl.setOnClickListener(this);
        // The constellation badge gets both a click listener and a drag touch listener, so it can
        // be moved and also tapped to open the constellation screen.
        constellation_fl.setOnTouchListener(new DragViewOnTouchListener());
        // This fragment is passed as the task's listener, so the onPreExecute, doInBackground and
        // onPostExecute methods below act as its steps.
        CalendarAsync calendarAsync = new CalendarAsync();
        calendarAsync.setCalendarAsyncListener(this);
        calendarAsync.execute();
    }

    @Override
    public void onPreExecute() {
        // Hides the content and shows the loading indicator while the calendar lists are built off
        // the main thread.
        containerLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        loadingView.show();
    }

    @Override
    public boolean doInBackground() {
        // Any exception from loading turns into false, and true is returned otherwise;
        // onPostExecute takes no result and binds whatever the lists hold.
        try {
            initLocalCalendarData();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void onPostExecute() {
        loadingView.hide();
        progressLayout.setVisibility(View.GONE);
        containerLayout.setVisibility(View.VISIBLE);
        // The adapter must exist before today is selected, because onDaySelect only refreshes the
        // calendar through groupAdapter when it is non-null.
        initCalendarView();
        initAnimation();
        // Only group 12, the current month, is searched; the first cell flagged as today sets
        // todayGroupIndex and todayChildIndex and is selected. If no cell there is flagged, both
        // stay -1 and no day is selected.
        for (DateBean date : calendars.get(12).getDateBeans()) {
            if (date.getIsToday()) {
                todayGroupIndex = date.getGroupIndex();
                todayChildIndex = date.getChildIndex();
                onDaySelect(date);
                break;
            }
        }
        // 初始化数据
        XRecyclerViewSetting.get().linearLayoutSetting(recorder_XRecyclerView, getContext());
        // The recorder list is a plain list: pull-to-refresh and load-more are both turned off.
        recorder_XRecyclerView.setPullRefreshEnabled(false);
        recorder_XRecyclerView.setLoadingMoreEnabled(false);

        verdictConstellation();
    }

    /**
     * Runs on the worker thread. Opens three databases, reuses the stored day and month lists when
     * both are non-empty and recalculates their period data, otherwise generates all 25 months
     * from scratch; the recorder DAOs are opened afterwards on both paths.
     */
    void initLocalCalendarData() {
        dateBeanDao = application.setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao();
        calendarBeanDao = application.setupDatabase("MoreBeauty_Calendar_Data.db").getCalendarBeanDao();
        saveMenstrualPeriodBeanDao = application.setupDatabase("MoreBeauty_Menstrual_Period_List_Data.db").getSaveMenstrualPeriodBeanDao();
        List<DateBean> localDates = dateBeanDao.loadAll();
        List<CalendarBean> localCalendars = calendarBeanDao.loadAll();
        if (localDates != null && localDates.size() > 0 && localCalendars != null && localCalendars.size() > 0) {
            dates = localDates;
            calendars = localCalendars;
            // Stored lists are brought up to date: period data is recomputed on dates and then
            // pushed into calendars.
            CalculationPeriodUtil.updatePeriodData(dates);
            CalculationPeriodUtil.updateCalendar(dates, calendars);
            // Saved cycles are only loaded on this path; after fresh generation the field stays
            // the empty list it was created with.
            saveMenstrualPeriodBeans = saveMenstrualPeriodBeanDao.loadAll();
        } else {
            initCalendarData();
        }
        recorderTotalBeanDao = application.setupDatabase("MoreBeauty_Recorder_Total_Popup.db").getRecorderTotalBeanDao();
        simplePhysiologicalDataBeanDao = application.setupDatabase("MoreBeauty_Simple_Daily_Traffic.db").getSimplePhysiologicalDataBeanDao();
    }

    /**
     * Builds the default symptom catalogue by reading recorder_pop.json from assets and parsing it
     * with Gson into a RecorderTotalBean, returning its list; each call parses a new list.
     */
    private List<RecorderOutBean> getRecorderOutBeans() {
        String json = getJson("recorder_pop.json", getContext());
        Type type = new TypeToken<RecorderTotalBean>() {
        }.getType();
        RecorderTotalBean recorderTotalBean = new Gson().fromJson(json, type);
        return recorderTotalBean.getList();
    }

    /**
     * Reads a text asset into one string: lines are joined with no separators, then every space
     * character is removed, so "{ \"a\": 1 }" becomes "{\"a\":1}" and spaces inside JSON string
     * values are removed too. An IOException is printed and whatever was read so far is returned.
     */
    public String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString().replace(" ", "");
    }

    /**
     * Generates the 25 month grids and the flat day list. Each month is padded to whole weeks,
     * every real day gets solar and lunar text, holiday flags, a timestamp and a period phase, and
     * the result is written to the databases on a worker thread.
     */
    void initCalendarData() {
        if (dates != null && calendars != null) {
            dates.clear();
            calendars.clear();
        }
        //获取当前时间
        Calendar calendar = Calendar.getInstance();
        // calendar keeps the current time of day, and the per-day Calendar copies below inherit
        // those time fields, which matters for the today test further down.
        Date date = new Date();
        calendar.setTime(date);
        long todayTime = date.getTime();
        int groupIndex = 0;
        for (int i = startToEndMonth[0]; i <= startToEndMonth[1]; i++) {
            CalendarBean calendarBean = new CalendarBean();
            //偏移月份，获取当月1号时间
            Calendar firstDayOfMonth = (Calendar) calendar.clone();
            // add may clamp the day: from the 31st, adding one month lands on the last day of a
            // 30-day month, and the next line then resets it to the 1st.
            firstDayOfMonth.add(Calendar.MONTH, i);
            firstDayOfMonth.set(firstDayOfMonth.get(Calendar.YEAR), firstDayOfMonth.get(Calendar.MONTH), 1);
            calendarBean.setYear(firstDayOfMonth.get(Calendar.YEAR));
            calendarBean.setMonth(firstDayOfMonth.get(Calendar.MONTH) + 1);
            calendarBean.setShownTitle(calendarBean.getYear() + "-" + calendarBean.getMonth());
            //当月1号是星期几
            int firstWeekOfMonth = firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - 1;
            //当月有多少天
            firstDayOfMonth.roll(Calendar.DAY_OF_MONTH, -1);
            // The roll just before this moved the 1st back by one day within the same month,
            // wrapping to its last day, so this reads the month length; firstDayOfMonth now holds
            // the last day, and the clones below start from it.
            int daysOfMonth = firstDayOfMonth.get(Calendar.DAY_OF_MONTH);
            //当月总共需要多少行
            List<DateBean> dateBeans = new ArrayList<>();
            // A month needs five rows unless the leading blank cells plus its days exceed 35.
            // Example: a 31-day month whose 1st is a Friday has 5 leading cells, 36 > 35, so six
            // rows of 42 cells are built.
            int weeks = 5;
            if (daysOfMonth + firstWeekOfMonth > 35) weeks = 6;
            for (int j = 0; j < weeks * 7; j++) {
                DateBean dateBean = new DateBean();
                // Group and child indexes let calendars.get(group).getDateBeans().get(child) find
                // this cell again, as changePeriodShowState and onDestroy do.
                dateBean.setGroupIndex(groupIndex);
                dateBean.setChildIndex(j);
                Calendar currentDay = (Calendar) firstDayOfMonth.clone();
                // Leading padding cells: not selectable and with empty text; the date moved on
                // currentDay is not stored in the bean.
                if (j < firstWeekOfMonth) {
                    dateBean.setCanSelect(false);
                    currentDay.add(Calendar.DATE, (j - firstWeekOfMonth));
                    dateBean.setShownDay("");
                    dateBean.setNongliDay("");
                    dateBeans.add(dateBean);
                } else if (j >= daysOfMonth + firstWeekOfMonth) {
                    dateBean.setCanSelect(false);
                    currentDay.add(Calendar.MONTH, 1);
                    currentDay.set(currentDay.get(Calendar.YEAR), currentDay.get(Calendar.MONTH), (j - daysOfMonth - firstWeekOfMonth + 1));
                    dateBean.setShownDay("");
                    dateBean.setNongliDay("");
                    dateBeans.add(dateBean);
                } else {
                    //当月日期
                    currentDay.set(currentDay.get(Calendar.YEAR), currentDay.get(Calendar.MONTH), (j - firstWeekOfMonth + 1));
                    //阳历
                    dateBean.setShownDay(String.valueOf(currentDay.get(Calendar.DAY_OF_MONTH)));
                    //阴历
                    dateBean.setNongliDay(new LunarDayUtil(currentDay).toStringSimpleDay());
                    //阳历节日
                    dateBean.setSpecialDayTag(SpecialDayUtil.getInstance().getHolidayName(currentDay));
                    //年
                    dateBean.setYear(currentDay.get(Calendar.YEAR));
                    //月
                    dateBean.setMonth(currentDay.get(Calendar.MONTH) + 1);
                    //日
                    dateBean.setDay(currentDay.get(Calendar.DAY_OF_MONTH));
                    //星期几
                    dateBean.setDayOfWeek(currentDay.get(Calendar.DAY_OF_WEEK));
                    //节假日
                    dateBean.setIsGovHoliday(SpecialDayUtil.getInstance().isGovHoliday(currentDay));
                    //调休
                    dateBean.setIsGovHolidayWork(SpecialDayUtil.getInstance().isGovHolidayWork(currentDay));
                    //是否是今天
                    dateBean.setIsToday(false);
                    //时间戳
                    long timeStamp = TimeUtil.StringToDate(String.valueOf(dateBean.getYear())
                            .concat("-")
                            .concat(String.valueOf(dateBean.getMonth())
                                    .concat("-"))
                            .concat(String.valueOf(dateBean.getDay()))).getTime();
                    //阶段状态计算
                    String verdictInfo = CalculationPeriodUtil.calculationAfterPeriod(timeStamp);
                    // Colours each day by the phase label from calculationAfterPeriod: the three
                    // period labels pink, the two safe labels green, ovulation yellow, and any
                    // other label leaves no image. Days whose timestamp is at or before the
                    // current instant get the solid icon.
                    if ("月经期".equals(verdictInfo) || "月经初潮".equals(verdictInfo) || "月经结束".equals(verdictInfo)) {
                        if (timeStamp <= todayTime) {
                            dateBean.setImage(R.mipmap.pink_solid_circle);
                        } else {
                            dateBean.setImage(R.mipmap.pink_circle);
                        }
                    } else if ("后安全期".equals(verdictInfo) || "前安全期".equals(verdictInfo)) {
                        if (timeStamp <= todayTime) {
                            dateBean.setImage(R.mipmap.green_solid_circle);
                        } else {
                            dateBean.setImage(R.mipmap.green_circle);
                        }
                    } else if ("排卵期".equals(verdictInfo)) {
                        if (timeStamp <= todayTime) {
                            dateBean.setImage(R.mipmap.yellow_solid_circle);
                        } else {
                            dateBean.setImage(R.mipmap.yellow_circle);
                        }
                    }
                    dateBean.setTime(timeStamp);
                    dateBean.setPeriodState(verdictInfo);
                    // Because set(year, month, day) keeps the time fields copied from calendar,
                    // today's cell has exactly calendar's instant and equals() matches it, while
                    // earlier days compare as before. All three branches make the day selectable.
                    if (currentDay.before(calendar)) {
                        //过去
                        dateBean.setCanSelect(true);
                    } else if (currentDay.equals(calendar)) {
                        //今天
                        dateBean.setIsToday(true);
                        dateBean.setCanSelect(true);
                    } else {
                        //未来
                        dateBean.setCanSelect(true);
                    }
                    // Each in-month cell keeps its own Calendar copy.
                    dateBean.setSaverCalendar(currentDay);
                    dateBeans.add(dateBean);
                    //只存储自然月的日期
                    if (!TextUtils.isEmpty(dateBean.getShownDay())) {
                        // shownDay is always filled on this path, so every real day is added, in
                        // date order.
                        dates.add(dateBean);
                    }
                }
            }
            calendarBean.setDateBeans(dateBeans);
            calendars.add(calendarBean);
            groupIndex++;
        }
        // Called at the end of generation, which itself runs inside doInBackground, so the write
        // happens on yet another thread.
        saveLocalCalendarData();
    }

    /**
     * Each call starts a new thread that writes the current dates and calendars lists through
     * AbstractDaoUtil; it reads the fields when the thread runs, so callers invoke it after
     * changing those lists in memory.
     */
    private void saveLocalCalendarData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //存储数据
                AbstractDaoUtil.getInstance().setDatabaseList(dateBeanDao, dates);
                AbstractDaoUtil.getInstance().setDatabaseList(calendarBeanDao, calendars);
            }
        }).start();
    }

    /**
     * Sets up the month pager: a horizontal list snapped one page at a time, opened at group 12, a
     * scroll listener for the month title, and the week header row.
     */
    void initCalendarView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        groupAdapter = new CalendarRecyclerAdapter(getActivity(), calendars, this);
        recyclerView.setAdapter(groupAdapter);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);

        // Called right after setAdapter, before any layout, so the first and last visible
        // positions are both -1 and MoveToPosition falls through to scrollToPosition(12).
        MoveToPosition(layoutManager, recyclerView, 12);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerOnScrollListener() {
            @Override
            public void getCurrentIndex(int currentPosition) {
                // Month and year are shown only on the current month's page; every other page
                // shows the back-to-today text, which onClick checks to decide between jumping
                // back and opening the month picker.
                if (currentPosition == 12) {
                    CalendarBean calendarBean = calendars.get(currentPosition);
                    menstruation_month_tv.setText(String.valueOf(calendarBean.getMonth()));
                    menstruation_year_tv.setText("/".concat(String.valueOf(calendarBean.getYear())));
                } else {
                    //非当月，只显示回今天
                    menstruation_month_tv.setText("");
                    menstruation_year_tv.setText("回今天");
                }
            }
        });
        // Clearing first keeps repeated calls from adding a second set of weekday labels.
        weekLayout.removeAllViews();
        for (int i = 0; i < weeks.length; i++) {
            TextView textView = new TextView(getContext());
            // Zero width with weight 1 splits the row into seven equal columns.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setText(weeks[i]);
            // The first and last columns, Sunday and Saturday, are shown in red.
            if (i == 0 || i == (weeks.length - 1)) {
                textView.setTextColor(Color.parseColor("#D83939"));
            } else {
                textView.setTextColor(Color.parseColor("#111111"));
            }
            weekLayout.addView(textView);
        }
    }

    /**
     * Calendar tap callback, also called for today after loading. It moves the check flag to the
     * tapped day, stores it, clears the recorder widgets, refreshes the tapped day's month page
     * and runs verdict in display mode, which reloads the stored records.
     */
    @Override
    public void onDaySelect(DateBean dateBean) {
        // Compared by reference: re-tapping the same bean keeps its check flag instead of clearing
        // and setting it again.
        if (this.dateBean != null && this.dateBean != dateBean) {
            this.dates.get(this.position).setIsCheck(false); // 原来位置取消状态
        }
        // A bean not found in dates gives -1; position then falls back to 0 and no day gets the
        // check flag.
        this.position = dates.indexOf(dateBean);
        if (this.position < 0) this.position = 0;
        else {
            this.dates.get(this.position).setIsCheck(true); // 现在位置添加状态
        }
        //保存当前选中的数据的状态
        saveLocalCalendarData();
        // From here dateBean points at the element held in dates, which may be a different object
        // from the argument passed in.
        this.dateBean = dates.get(this.position);
        // 初始化流量状态
        status_flow_rb_zero.setChecked(false);
        // Clearing boxes in code also fires onCheckedChanged, but isPressed is false there, so
        // nothing is stored; the last-state flags are reset with the boxes so the next tap's
        // toggle logic starts from "nothing chosen".
        status_flow_rb_one.setChecked(false);
        status_flow_rb_two.setChecked(false);
        flowZeroLastState = false;
        flowOneLastState = false;
        flowTwoLastState = false;
        // 初始化疼痛状态
        status_pain_rb_zero.setChecked(false);
        status_pain_rb_one.setChecked(false);
        status_pain_rb_two.setChecked(false);
        status_pain_rb_three.setChecked(false);
        status_pain_rb_four.setChecked(false);
        // 初始化同房保护等状态
        recorder_make_love_tv.setText("");
        recorder_excretion_tv.setText("");
        recorder_animal_heat_tv.setText("");
        // Only the selected day's month page is redrawn.
        if (groupAdapter != null)
            groupAdapter.notifyItemChanged(this.dateBean.getGroupIndex());// 只刷新当前选中的分组
        //再验证月经情况
        verdict(this.dateBean, true);
    }

    /**
     * 根据点击的日期与本次经期的间隔显示操作提示
     *
     * @param time 点击的日期
     */
    boolean currentPeriodOperation(long time) {
        // Display-mode hint for a day compared with the current period's start date stored on the
        // application. A recorded manual duration is preferred over the default for days after the
        // start. Example with no manual duration and a default of 5: a gap of 7 days after the
        // start is between 5 and 10 and under 15, so "姨妈走了" is shown; a gap of 12 reaches 10, so
        // "姨妈来了" is shown.
        long dateTime = TimeUtil.StringToDate(application.getMenstruationDate()).getTime();
        int menstruationDuration = application.getManualMenstruationDuration();
        int mDuration = application.getMenstruationDuration();//经期期间

        // Days after the start: a gap of at least duration+5 offers a new period, a gap from
        // duration up to duration+4 and under 15 offers ending the period there, anything else
        // hides the hint; every path returns true.
        if (time > dateTime) {
            Date date = new Date();
            date.setTime(time);
            long total = CalculationPeriodUtil.getGapCount(dateTime, time);
            //有手动记录的经期时长时以它为准
            if (menstruationDuration > 0) {
                //姨妈来了
                if (total >= (menstruationDuration + 5)) {
                    manualPeriodOperationHintText.setText("姨妈来了");
                    manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                    return true;
                } else if (total >= menstruationDuration && total < (menstruationDuration + 5) && total < 15) {
                    //姨妈走了
                    manualPeriodOperationHintText.setText("姨妈走了");
                    manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    manualPeriodOperationHintLayout.setVisibility(View.GONE);
                    return true;
                }
            } else {
                //姨妈来了
                if (total >= (mDuration + 5)) {
                    manualPeriodOperationHintText.setText("姨妈来了");
                    manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                    return true;
                } else if (total >= mDuration && total < (mDuration + 5) && total < 15) {
                    //姨妈走了
                    manualPeriodOperationHintText.setText("姨妈走了");
                    manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    manualPeriodOperationHintLayout.setVisibility(View.GONE);
                    return true;
                }
            }
        } else if (time < dateTime) {
            // 点击时间比本次经期开始时间早
            long total = CalculationPeriodUtil.getGapCount(time, dateTime);
            // Days before the start: a gap of at least default duration+5 always offers a new
            // period, even when a manual duration is set.
            if (total >= (mDuration + 5)) {
                //姨妈来了
                manualPeriodOperationHintText.setText("姨妈来了");
                manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                return true;
            }
            if (menstruationDuration > 0) {
                // With a duration of 15 or more, the only hint before the start is the far-away
                // one above; nearer days hide the hint.
                if (menstruationDuration >= 15) {
                    if (total < (mDuration + 5)) {
                        manualPeriodOperationHintLayout.setVisibility(View.GONE);
                        return true;
                    }
                } else {
                    // 距离不超过5天并且提前后经期不超过15天
                    if (total > 5 || total + menstruationDuration > 15) {
                        manualPeriodOperationHintLayout.setVisibility(View.GONE);
                        return true;
                    }
                    //姨妈来了
                    manualPeriodOperationHintText.setText("姨妈来了");
                    manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (mDuration >= 15) {
                    if (total < (mDuration + 5)) {
                        manualPeriodOperationHintLayout.setVisibility(View.GONE);
                        return true;
                    }
                } else {
                    // 距离不超过5天并且提前后经期不超过15天
                    if (total > 5 || total + mDuration > 15) {
                        manualPeriodOperationHintLayout.setVisibility(View.GONE);
                        return true;
                    }
                    //姨妈来了
                    manualPeriodOperationHintText.setText("姨妈来了");
                    manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reached after the near-before hint is shown, or when the day is the start date itself;
        // the callers in verdict do not use the result.
        return false;
    }

    //用来存储记录选择器的数据，下次点击时直接获取使用
    public void showDateState(String date) {
        // Loads the stored symptom list for the date (today's date when the argument is empty) or
        // the defaults, then restores flow, pain, intercourse, excretion and temperature widgets
        // from the stored daily record.
        RecorderTotalBean totalBean;
        if (!TextUtils.isEmpty(date)) {
            totalBean = queryRecorderTotalBean(date);
        } else {
            totalBean = queryRecorderTotalBean(application.getTime(new Date()));
        }
        if (totalBean != null) {
            List<RecorderOutBean> recorderOutBeans = totalBean.getList();
            // An empty stored list counts as none, so the defaults are loaded instead.
            if (recorderOutBeans != null && recorderOutBeans.size() > 0) {
                recorderOutBeanList = recorderOutBeans;
            } else {
                recorderOutBeanList = getRecorderOutBeans();
            }
        } else {
            recorderOutBeanList = getRecorderOutBeans();
        }
        //获取当前状态
        SimplePhysiologicalDataBean simpleBean = querySimplePhysiologicalDataBean(date);
        if (simpleBean != null) {
            int ll = simpleBean.getLl();//流量
            int tt = simpleBean.getTt();//疼痛
            int aa = simpleBean.getAa();//爱爱
            int fm = simpleBean.getFm();//分泌物
            String tw = simpleBean.getTw();//体温
            //以下是显示状态
            if (ll >= 0) {
                // Flow is a cumulative level: value 1 checks boxes zero and one, value 2 checks
                // all three. The last-state flags are set to match so the next tap in
                // onCheckedChanged toggles from the right level; values outside 0 to 2 leave every
                // box clear.
                switch (ll) {
                    case 0:
                        flowZeroLastState = true;
                        status_flow_rb_zero.setChecked(true);
                        break;
                    case 1:
                        flowZeroLastState = true;
                        flowOneLastState = true;
                        status_flow_rb_zero.setChecked(true);
                        status_flow_rb_one.setChecked(true);
                        break;
                    case 2:
                        flowZeroLastState = true;
                        flowOneLastState = true;
                        flowTwoLastState = true;
                        status_flow_rb_zero.setChecked(true);
                        status_flow_rb_one.setChecked(true);
                        status_flow_rb_two.setChecked(true);
                        break;
                }
            }
            if (tt >= 0) {
                // 疼痛状态
                switch (tt) {
                    case 0:
                        status_pain_rb_zero.setChecked(true);
                        break;
                    case 1:
                        status_pain_rb_one.setChecked(true);
                        break;
                    case 2:
                        status_pain_rb_two.setChecked(true);
                        break;
                    case 3:
                        status_pain_rb_three.setChecked(true);
                        break;
                    case 4:
                        status_pain_rb_four.setChecked(true);
                        break;
                }
            }
            // A value of 0 or more indexes makeLoveList, shows the row and sets the yes icon; a
            // negative value hides the row.
            if (aa >= 0) {
                //爱爱
                recorder_make_love_tv.setText(makeLoveList.get(aa));
                manual_period_make_love_iv.setImageResource(R.drawable.calendar_yes);
                recorder_make_love_ll.setVisibility(View.VISIBLE);
            } else {
                manual_period_make_love_iv.setImageResource(R.drawable.calendar_no);
                recorder_make_love_ll.setVisibility(View.GONE);
            }
            // A value of 0 or more indexes excretionList; -1 leaves the text cleared by
            // onDaySelect.
            if (fm >= 0) {
                //分泌物
                recorder_excretion_tv.setText(excretionList.get(fm));
            }
            if (!TextUtils.isEmpty(tw)) {
                //体温
                recorder_animal_heat_tv.setText(tw);
            }
        }
    }

    /**
     * Raw query on the DATE column with the date string as the parameter; the first match is
     * returned, or null when there is none.
     */
    public RecorderTotalBean queryRecorderTotalBean(String date) {
        List<RecorderTotalBean> info = recorderTotalBeanDao.queryRaw("where DATE=?", date);
        if (info != null && info.size() > 0)
            return info.get(0);
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opened for a result so that returning triggers verdictConstellation and the icon is
            // refreshed.
            case R.id.constellation_fl:
                startActivityForResult(new Intent(getActivity(), ConstellationUI.class), CONSTELLATION);
                break;
            case R.id.manual_period_make_love_iv:
                // The icon toggles the intercourse row: hiding it clears the stored value to -1,
                // then stores and uploads, but only when a record already exists for the shown
                // date; showing it opens the picker, which stores the choice itself.
                if (recorder_make_love_ll.getVisibility() == View.VISIBLE) {
                    manual_period_make_love_iv.setImageResource(R.drawable.calendar_no);
                    recorder_make_love_ll.setVisibility(View.GONE);
                    //如果爱爱了，关闭后也需要提交一下
                    SimplePhysiologicalDataBean simpleBean = querySimplePhysiologicalDataBean(dateToRecorder);
                    if (simpleBean != null) {
                        simpleBean.setAa(-1);
                        //更新本地数据
                        AbstractDaoUtil<SimplePhysiologicalDataBean> abstractDaoUtil = new AbstractDaoUtil<>();
                        abstractDaoUtil.setDatabaseBean(simplePhysiologicalDataBeanDao, simpleBean);
                        //网络接口提交数据
                        uploadMenstruationStateDate();
                    }
                } else {
                    initCustomOptionPicker(makeLoveList, null, null, "MakeLove");
                }
                break;

            case R.id.menstruation_change_status_tv:
                // Without a token the login screen opens with a UIName extra naming the settings
                // screen; both paths use CHANGE_STATUS so that RESULT_OK redraws the period text.
                if (TextUtils.isEmpty(application.getToken())) {
                    startActivityForResult(new Intent(getActivity(), LoginUI.class).putExtra("UIName", "PeriodSettingUI"), CHANGE_STATUS);
                } else {
                    startActivityForResult(new Intent(getActivity(), PeriodSettingUI.class), CHANGE_STATUS);
                }
                break;
            case R.id.menstruation_probability_of_pregnancy_ll:
                startActivity(new Intent(getActivity(), ChartUI.class));
                break;

            case R.id.manual_period_operation_change_iv:
                // First verdict in edit mode, which changes the period data, then again in display
                // mode; dateBean is read again for the second call, so it sees the bean that
                // updateSelectedDateData may have put in the field.
                if (dateBean != null) {
                    verdict(dateBean, false);
                    verdict(dateBean, true);
                }
                break;

            case R.id.menstruation_year_tv:
                // The back-to-today text is set only on pages other than the current month, so its
                // presence means the user is away from group 12.
                if ("回今天".equals(menstruation_year_tv.getText().toString().trim())) {
                    recyclerView.scrollToPosition(12);
                    menstruation_month_tv.setText(String.valueOf(calendars.get(12).getMonth()));
                    menstruation_year_tv.setText("/".concat(String.valueOf(calendars.get(12).getYear())));
                } else {
                    //月份选择
                    initTimePicker();
                }
                break;

        }

    }

    /**
     * 类型判断
     *
     * @param isBack true 只显示提示，false 执行修改
     */
    void verdict(DateBean dateBean, boolean isBack) {
        // Handles the selected day in one of two modes: isBack true only sets hint text and icons
        // (and loads the day's records), isBack false carries out the period change the hint
        // offers. The choice depends on the day's phase label, its place relative to saved cycles
        // and the current period start stored on the application.
        long time = dateBean.getTime();
        String periodState = dateBean.getPeriodState();
        int menstruationDuration = application.getMenstruationDuration();
        long start_time = TimeUtil.StringToDate(application.getMenstruationDate()).getTime();
        long todayTime = new Date().getTime();
        //今天（包含今天）以前的日期可以记录
        if (time <= todayTime) {
            // Only today and past days, compared with the current instant, can be recorded; the
            // icon is reset to "no" before showDateState possibly turns it to "yes".
            menstruation_recorder_nsv.setVisibility(View.VISIBLE);
            manual_period_make_love_iv.setImageResource(R.drawable.calendar_no);
            if (isBack) {
                Date simpleDateFormat = new Date();
                simpleDateFormat.setTime(dateBean.getTime());
                // Sets the record key for this day; every later record read and write uses
                // dateToRecorder.
                dateToRecorder = application.getTime(simpleDateFormat);
                //显示记录状态
                showDateState(dateToRecorder);
                showSymptom(recorderOutBeanList);
                changePeriodShowState();
            }
            // An empty phase on today's cell means no period has been set up yet, so any
            // recordable day offers "姨妈来了" and edit mode builds a new period there.
            // todayGroupIndex must already be set.
            if (TextUtils.isEmpty(calendars.get(todayGroupIndex).getDateBeans().get(todayChildIndex).getPeriodState())) {
                //今天的还未设置经期
                if (isBack) {
                    manualPeriodOperationHintText.setText("姨妈来了");
                    manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                    manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                } else {
                    changeClickDateToBuildNewPeriod();
                }
            } else {
                // Any label containing "月经" (the first-day, ongoing and end labels) counts as a
                // period day and shows the flow/pain group.
                if (periodState.contains("月经")) {
                    menstruation_recorder_two_group_ll.setVisibility(View.VISIBLE);
                    switch (periodState) {
                        // First day of a period: display mode shows the toggle as on; edit mode
                        // turns it off by undoing or moving this period start.
                        case "月经初潮":
                            if (isBack) {
                                manualPeriodOperationHintText.setText("姨妈来了");
                                manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_yes);
                                manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                            } else if (saveMenstrualPeriodBeans != null && saveMenstrualPeriodBeans.size() > 0) {
                                SaveMenstrualPeriodBean dayOfMenstrual = getClickDateOfMenstrualPeriod();
                                // The day is outside every saved cycle: starting from the last
                                // saved cycle, the code walks forward to today's entry,
                                // recalculates from that cycle's start to the day after today,
                                // starts a new cycle there with the default period and duration,
                                // and moves the stored period start to that day.
                                if (dayOfMenstrual == null) {
                                    //点击的时间不在已保存的经期范围内
                                    SaveMenstrualPeriodBean saveMenstrualPeriodBean = saveMenstrualPeriodBeans.get(saveMenstrualPeriodBeans.size() - 1);
                                    int dateIndex = saveMenstrualPeriodBean.getDateIndex();
                                    int periodDays = saveMenstrualPeriodBean.getPeriodDay();
                                    // Formatting today as yyyy-MM-dd and parsing it back drops the
                                    // time of day, the same way day timestamps were built from a
                                    // date string, so == can find today's entry.
                                    long todayTimeStamp = TimeUtil.StringToDate(TimeUtil.getCustomFormatTime(new Date().getTime(), "yyyy-MM-dd")).getTime();
                                    for (int i = 1; (position + i) < dates.size(); i++) {
                                        if (dates.get(position + i).getTime() == todayTimeStamp) {
                                            //到达今天
                                            CalculationPeriodUtil.calculationPeriod(dates, dateBeanDao, saveMenstrualPeriodBean.getDateIndex(), (position + i + 1), saveMenstrualPeriodBean.getMenstrualDay());
                                            CalculationPeriodUtil.calculationPeriod(dates, dateBeanDao, (position + i + 1), (position + i + 1 + MineApplication.getInstance().getMenstruationPeriod()), MineApplication.getInstance().getMenstruationDuration());
                                            //数据保存修改
                                            application.setManualMenstruationDuration(0);
                                            application.setMenstruationDate(TimeUtil.getCustomFormatTime(dates.get(i + position + 1).getTime(), "yyyy-MM-dd"));
                                            break;
                                        }
                                    }
                                } else {
                                    //点击的时间在已保存的经期范围内
                                    int dayIndex = saveMenstrualPeriodBeans.indexOf(dayOfMenstrual);
                                    // Inside a later saved cycle: the range from the previous
                                    // cycle's start to the next cycle's start (or to the end of
                                    // the last cycle) is recalculated with the previous cycle's
                                    // period length, folding this cycle into it. Example: cycles
                                    // starting at indexes 10, 38 and 66 with the click in the
                                    // second recalculate 10 to 66.
                                    if (dayIndex > 0) {
                                        int startIndex = saveMenstrualPeriodBeans.get(dayIndex - 1).getDateIndex();
                                        if ((dayIndex + 1) <= (saveMenstrualPeriodBeans.size() - 1)) {
                                            int endIndex = saveMenstrualPeriodBeans.get(dayIndex + 1).getDateIndex();
                                            CalculationPeriodUtil.calculationPeriod(dates, dateBeanDao, startIndex, endIndex, saveMenstrualPeriodBeans.get(dayIndex - 1).getMenstrualDay());
                                        } else {
                                            SaveMenstrualPeriodBean lastCycle = saveMenstrualPeriodBeans.get(saveMenstrualPeriodBeans.size() - 1);
                                            int dateIndex = lastCycle.getDateIndex();
                                            int periodDay = lastCycle.getPeriodDay();
                                            CalculationPeriodUtil.calculationPeriod(dates, dateBeanDao, startIndex, (dateIndex + periodDay), MineApplication.getInstance().getMenstruationDuration());
                                        }
                                    } else {
                                        //在第一条之前
                                        CalculationPeriodUtil.deletePeriod(dates, dateBeanDao, dayOfMenstrual.getDateIndex(), (dayOfMenstrual.getDateIndex() + dayOfMenstrual.getPeriodDay()));
                                    }
                                }
                                // The period calculations change dates in memory; updateEverydayData
                                // stores it and rebuilds calendars from it.
                                calendars = CalculationPeriodUtil.updateEverydayData(dates, calendars);
                                // Saved cycles are reloaded because the recalculation above may
                                // have changed the stored rows.
                                saveMenstrualPeriodBeans = saveMenstrualPeriodBeanDao.loadAll();
                                updateSelectedDateData();
                            } else {
                                //删除所有日期（固定长度）
                                CalculationPeriodUtil.deletePeriod(dates, dateBeanDao, position, (position + application.getMenstruationPeriod()));
                                // No saved cycles: the span from this day over one default cycle
                                // length is deleted.
                                calendars = CalculationPeriodUtil.updateEverydayData(dates, calendars);
                                saveMenstrualPeriodBeans = saveMenstrualPeriodBeanDao.loadAll();
                                updateSelectedDateData();
                            }
                            break;
                        // Ongoing period day: display mode offers "姨妈走了"; edit mode ends the
                        // period here, using the saved cycle's values without storing a manual
                        // duration, or the current period's values with storing it.
                        case "月经期":
                            if (isBack) {
                                manualPeriodOperationHintText.setText("姨妈走了");
                                manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                            } else if (saveMenstrualPeriodBeans != null && saveMenstrualPeriodBeans.size() > 0) {
                                SaveMenstrualPeriodBean saveMenstrualPeriodBean = getClickDateOfMenstrualPeriod();
                                if (saveMenstrualPeriodBean != null) {
                                    changeClickDateToEndState(time, saveMenstrualPeriodBean.getBeginTime(), saveMenstrualPeriodBean.getMenstrualDay(), saveMenstrualPeriodBean.getDateIndex(), (saveMenstrualPeriodBean.getDateIndex() + saveMenstrualPeriodBean.getPeriodDay()), false);
                                } else {
                                    currentDurationToEndState(time, start_time, menstruationDuration);
                                }
                            } else {
                                currentDurationToEndState(time, start_time, menstruationDuration);
                            }
                            break;

                        // Last day of a period: display mode shows the toggle as on; edit mode
                        // only shows an information dialog and changes nothing.
                        case "月经结束":
                            if (isBack) {
                                manualPeriodOperationHintText.setText("姨妈走了");
                                manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_yes);
                                manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                            } else {
                                //过去某段经期的结束，需要修改
                                HintDialogShowUtil.getInstance().oneKeyDialog(getActivity(), R.layout.dialog_hint_show, getString(R.string.calendar_hint));
                            }
                            break;
                    }

                } else {
                    //分为经期之前的安全期与经期之后的安全期
                    menstruation_recorder_two_group_ll.setVisibility(View.GONE);
                    // Safe and ovulation days: the flow/pain group is hidden and the action
                    // depends on where the day lies relative to the saved cycles.
                    if (isBack)
                        manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                    if (saveMenstrualPeriodBeans != null && saveMenstrualPeriodBeans.size() > 0) {
                        SaveMenstrualPeriodBean firstMenstrual = saveMenstrualPeriodBeans.get(0);
                        SaveMenstrualPeriodBean lastMenstrual = saveMenstrualPeriodBeans.get(saveMenstrualPeriodBeans.size() - 1);
                        // True when the day lies between the first saved cycle's start and the end
                        // of the last saved cycle, end excluded.
                        if (firstMenstrual.getDateIndex() <= position && position < (lastMenstrual.getDateIndex() + lastMenstrual.getPeriodDay())) {
                            //点击时间在总的经期时间间隔内
                            for (int i = 0; i < saveMenstrualPeriodBeans.size(); i++) {
                                SaveMenstrualPeriodBean dayOfIndex = saveMenstrualPeriodBeans.get(i);
                                // Finds the cycle whose span, first to last day inclusive, holds
                                // the day.
                                if (dayOfIndex.getDateIndex() <= position && position <= (dayOfIndex.getDateIndex() + dayOfIndex.getPeriodDay() - 1)) {
                                    // Days after this cycle's last period day. Example: a cycle
                                    // starting at index 100 with a 5-day period ends at 104, so
                                    // index 107 gives 3.
                                    int forwardIndex = position - (dayOfIndex.getDateIndex() + dayOfIndex.getMenstrualDay() - 1);
                                    //如果这段安全期在离经期结束的5天之内并且经期不超过15天
                                    if (forwardIndex >= 0 && forwardIndex <= 5 && dayOfIndex.getMenstrualDay() <= 15) {
                                        // Gap from the end of this period to the next cycle's
                                        // start, or to the end of this cycle when it is the last.
                                        // Example: period ending at 104 and next start 128 give
                                        // 23; a gap of 5 or less hides the hint.
                                        int tempInterval = 0;
                                        if ((i + 1) <= (saveMenstrualPeriodBeans.size() - 1)) {
                                            tempInterval = saveMenstrualPeriodBeans.get(i + 1).getDateIndex() - (dayOfIndex.getDateIndex() + dayOfIndex.getMenstrualDay());
                                        } else {
                                            tempInterval = dayOfIndex.getPeriodDay() - dayOfIndex.getMenstrualDay();
                                        }
                                        if (tempInterval <= 5) {
                                            manualPeriodOperationHintLayout.setVisibility(View.GONE);
                                            return;
                                        }
                                        // Days left until this cycle ends; 5 or fewer hides the
                                        // hint.
                                        int lastInterval = dayOfIndex.getDateIndex() + dayOfIndex.getPeriodDay() - position;
                                        if (lastInterval <= 5) {
                                            manualPeriodOperationHintLayout.setVisibility(View.GONE);
                                            return;
                                        }
                                        // Same value as forwardIndex; within 5 days and a combined
                                        // length of 15 or less offers lengthening the period to
                                        // this day. Example: 3 days after a 5-day period gives 8,
                                        // so edit mode calls changeClickDateToProlongEndState.
                                        int forwardCount = position - (dayOfIndex.getDateIndex() + dayOfIndex.getMenstrualDay() - 1);
                                        if (forwardCount <= 5 && (forwardCount + dayOfIndex.getMenstrualDay()) <= 15) {
                                            if (isBack) {
                                                manualPeriodOperationHintText.setText("姨妈走了");
                                                manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                                manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                changeClickDateToProlongEndState(false);
                                            }
                                            return;
                                        } else if (forwardCount > 5) {
                                            if (isBack) {
                                                manualPeriodOperationHintText.setText("姨妈来了");
                                                manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                                manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                changeClickDateToBuildNewPeriod();
                                            }
                                            return;
                                        }
                                        manualPeriodOperationHintLayout.setVisibility(View.GONE);
                                        return;
                                    } else if (forwardIndex >= 5) {
                                        //位于两段经期中间
                                        if ((i + 1) <= (saveMenstrualPeriodBeans.size() - 1)) {
                                            // Days until the next saved cycle starts. When at
                                            // least 5 plus the default duration remain, the day is
                                            // far from the next period, and its distance from the
                                            // previous period's end decides between a new period
                                            // and lengthening the previous one.
                                            int nextInterval = saveMenstrualPeriodBeans.get(i + 1).getDateIndex() - position;
                                            if (nextInterval >= (5 + application.getMenstruationDuration())) {
                                                //离前一次经期需要经历的时间
                                                int lastDayCount = position - (saveMenstrualPeriodBeans.get(i).getDateIndex() + saveMenstrualPeriodBeans.get(i).getMenstrualDay());
                                                if (lastDayCount >= 5) {
                                                    if (isBack) {
                                                        manualPeriodOperationHintText.setText("姨妈来了");
                                                        manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                                        manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                                                    } else {
                                                        changeClickDateToBuildNewPeriod();
                                                    }
                                                    return;
                                                } else {
                                                    if (isBack) {
                                                        manualPeriodOperationHintText.setText("姨妈走了");
                                                        manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                                        manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                                                    } else {
                                                        changeClickDateToProlongEndState(true);
                                                    }
                                                    return;
                                                }
                                            } else if (nextInterval <= 5 && (saveMenstrualPeriodBeans.get(i + 1).getMenstrualDay() + nextInterval) <= 15) {
                                                // Within 5 days of the next cycle and with a
                                                // combined length of 15 or less: edit mode asks in a
                                                // dialog whether to move that period's start
                                                // earlier.
                                                if (isBack) {
                                                    manualPeriodOperationHintText.setText("姨妈来了");
                                                    manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                                    manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                                                } else {
                                                    changeClickDateToAdvanceStateHint();
                                                }
                                                return;
                                            }
                                            if (isBack)
                                                manualPeriodOperationHintLayout.setVisibility(View.GONE);
                                            return;
                                        } else {
                                            //已是最后一段经期，计算与本次经期开始的间隔
                                            int checkEveryPeriodForwarding = (int) ((TimeUtil.StringToDate(application.getMenstruationDate()).getTime() - time) / (1000 * 60 * 60 * 24));
                                            if (checkEveryPeriodForwarding >= (application.getMenstruationDuration() + 5)) {
                                                if (isBack) {
                                                    manualPeriodOperationHintText.setText("姨妈来了");
                                                    manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                                    manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                                                } else {
                                                    changeClickDateToBuildNewPeriod();
                                                }
                                                return;
                                            } else {
                                                //离前一次经期结束的天数
                                                int lastDayCount = position - (dayOfIndex.getDateIndex() + dayOfIndex.getMenstrualDay() - 1);
                                                // With a manual duration: near the next start and
                                                // more than 5 days past the last end offers moving
                                                // the start earlier; within 5 days of the last end
                                                // and more than 5 from the next start offers
                                                // lengthening; otherwise no hint.
                                                if (application.getManualMenstruationDuration() > 0) {
                                                    if (checkEveryPeriodForwarding <= 5 && (checkEveryPeriodForwarding + application.getManualMenstruationDuration()) <= 15 && lastDayCount > 5) {
                                                        if (isBack) {
                                                            manualPeriodOperationHintText.setText("姨妈来了");
                                                            manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                                            manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                                                        } else {
                                                            changeClickDateToAdvanceStateHint();
                                                        }
                                                        return;
                                                    } else if (lastDayCount <= 5 && checkEveryPeriodForwarding > 5) {
                                                        //是否是延长经期
                                                        if (isBack) {
                                                            manualPeriodOperationHintText.setText("姨妈走了");
                                                            manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                                            manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                                                        } else {
                                                            changeClickDateToProlongEndState(true);
                                                        }
                                                        return;
                                                    } else {
                                                        if (isBack)
                                                            manualPeriodOperationHintLayout.setVisibility(View.GONE);
                                                        return;
                                                    }
                                                } else {
                                                    // The same choice using the default duration, except
                                                    // that lengthening needs only the day to be within 5
                                                    // days of the last end.
                                                    if (checkEveryPeriodForwarding <= 5 && (checkEveryPeriodForwarding + application.getMenstruationDuration()) <= 15 && lastDayCount > 5) {
                                                        if (isBack) {
                                                            manualPeriodOperationHintText.setText("姨妈来了");
                                                            manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                                            manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                                                        } else {
                                                            changeClickDateToAdvanceStateHint();
                                                        }
                                                        return;
                                                    } else if (lastDayCount <= 5) {
                                                        //是否是延长经期
                                                        if (isBack) {
                                                            manualPeriodOperationHintText.setText("姨妈走了");
                                                            manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                                            manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                                                        } else {
                                                            changeClickDateToProlongEndState(true);
                                                        }
                                                        return;
                                                    } else {
                                                        if (isBack)
                                                            manualPeriodOperationHintLayout.setVisibility(View.GONE);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Reached when the day precedes this cycle's last period
                                        // day.
                                        if (isBack)
                                            manualPeriodOperationHintLayout.setVisibility(View.GONE);
                                        return;
                                    }
                                }
                            }
                        } else if (time < firstMenstrual.getBeginTime()) {
                            // Day before the first saved cycle: within 5 days and a combined
                            // length of 15 or less offers an earlier start; more than 5 days and
                            // at least duration+5 away offers a new period; otherwise the hint is
                            // hidden in display mode.
                            int count = CalculationPeriodUtil.getGapCount(dates.get(position).getTime(), firstMenstrual.getBeginTime());
                            if (count <= 5 && (count + firstMenstrual.getMenstrualDay()) <= 15) {
                                if (isBack) {
                                    manualPeriodOperationHintText.setText("姨妈来了");
                                    manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                    manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                                } else {
                                    changeClickDateToAdvanceStateHint();
                                }
                            } else if (count > 5 && count >= (application.getMenstruationDuration() + 5)) {
                                if (isBack) {
                                    manualPeriodOperationHintText.setText("姨妈来了");
                                    manualPeriodOperationChangeView.setImageResource(R.drawable.calendar_no);
                                    manualPeriodOperationHintLayout.setVisibility(View.VISIBLE);
                                } else {
                                    changeClickDateToBuildNewPeriod();
                                }
                            } else if (isBack) {
                                manualPeriodOperationHintLayout.setVisibility(View.GONE);
                            }
                        } else if (time > firstMenstrual.getBeginTime()) {
                            if (isBack) {
                                // After the first cycle's start but outside the saved span, so
                                // display mode uses the current-period rules.
                                currentPeriodOperation(time);
                            } else {
                                long menstruationTime = start_time;
                                if (time > menstruationTime) {
                                    // Whole days since the current period start, compared with the
                                    // manual duration if set, else the default. Example: 7 days
                                    // after the start with a duration of 5 gives 2 < 5 and 7 < 15,
                                    // so the period is lengthened; larger gaps start a new period.
                                    int dateIndex = (int) ((time - menstruationTime) / (1000 * 60 * 60 * 24));
                                    int dayIndex = application.getMenstruationDuration();
                                    if (application.getManualMenstruationDuration() > 0) {
                                        dayIndex = application.getManualMenstruationDuration();
                                    }
                                    if ((dateIndex - dayIndex) < 5 && dateIndex < 15) {
                                        changeClickDateToProlongEndState(true);
                                    } else {
                                        changeClickDateToBuildNewPeriod();
                                    }
                                } else {
                                    long gapTime = (menstruationTime - time) / (1000 * 60 * 60 * 24);
                                }
                            }
                        }
                    } else if (isBack) {
                        // No saved cycles: display mode uses the current-period rules, and edit
                        // mode below mirrors its thresholds.
                        currentPeriodOperation(time);
                    } else {
                        int manualMenstruationDuration = application.getManualMenstruationDuration();
                        if (time > start_time) {
                            int count = CalculationPeriodUtil.getGapCount(start_time, time);
                            if (manualMenstruationDuration > 0) {
                                // At least duration+5 days after the start, the stored period
                                // start moves to this day before the new period is built.
                                if (count >= (manualMenstruationDuration + 5)) {
                                    //修改当前月经初潮到点击的日期
                                    Date date = new Date();
                                    date.setTime(time);
                                    application.setMenstruationDate(application.getTime(date));
                                    changeClickDateToBuildNewPeriod();
                                } else if (count >= manualMenstruationDuration && count < (manualMenstruationDuration + 5) && count < 15) {
                                    //延长本次经期
                                    changeClickDateToProlongEndState(true);
                                }
                            } else {
                                if (count >= (menstruationDuration + 5)) {
                                    //修改当前月经初潮到点击的日期
                                    Date date = new Date();
                                    date.setTime(time);
                                    application.setMenstruationDate(application.getTime(date));
                                    changeClickDateToBuildNewPeriod();
                                } else if (count >= menstruationDuration && count < (menstruationDuration + 5) && count < 15) {
                                    //延长本次经期
                                    changeClickDateToProlongEndState(true);
                                }
                            }
                        } else if (time < start_time) {
                            int count = CalculationPeriodUtil.getGapCount(time, start_time);
                            // Before the start: far enough away builds a new period; within 5 days
                            // and a combined length of 15 or less (duration itself under 15) asks
                            // to move the start earlier.
                            if (count >= (menstruationDuration + 5)) {
                                changeClickDateToBuildNewPeriod();
                            }
                            if (manualMenstruationDuration > 0) {
                                if (manualMenstruationDuration < 15 && count <= 5 && (count + manualMenstruationDuration) <= 15) {
                                    changeClickDateToAdvanceStateHint();
                                }
                            } else if (menstruationDuration < 15 && count <= 5 && (count + menstruationDuration) <= 15) {
                                changeClickDateToAdvanceStateHint();
                            }
                        }
                    }
                }
            }
        } else {
            //未来日期
            menstruation_recorder_nsv.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the summary text from today's cell, whichever day is selected: the day number within
     * the current phase, the days until the next milestone, and in the "备孕中" mode a conception
     * percentage.
     */
    @SuppressLint("SetTextI18n")
    private void changePeriodShowState() {
        // Mode read from preferences; "备孕中" switches the countdown to the next ovulation and turns
        // on the percentage row.
        String type = SharedPreferencesUtil.getString(getContext(), "PeriodSetting", "");
        DateBean bean = calendars.get(todayGroupIndex).getDateBeans().get(todayChildIndex);
        int todayPosition = dates.indexOf(bean);
        if (!TextUtils.isEmpty(bean.getPeriodState())) {
            //向前查找当前阶段开始的日期
            for (int i = 1; todayPosition - i >= 0; i++) {
                DateBean dateBean = dates.get(todayPosition - i);
                if (bean.getPeriodState().equals(dateBean.getPeriodState()) || (dateBean.getPeriodState().contains("月经") && bean.getPeriodState().contains("月经"))) {
                } else {
                    int count = CalculationPeriodUtil.getGapCount(dateBean.getTime(), bean.getTime());
                    if (bean.getPeriodState().contains("月经")) {
                        menstruation_day_show_tv.setText("月经期".concat("第").concat(String.valueOf(count)).concat("天"));
                    } else {
                        if ("排卵期".equals(bean.getPeriodState())) {
                            // A gap of 6 within ovulation is shown as the ovulation day itself.
                            if (count == 6) {
                                menstruation_day_show_tv.setText("今天是排卵日");
                            } else {
                                menstruation_day_show_tv.setText(bean.getPeriodState().concat("第").concat(String.valueOf(count)).concat("天"));
                            }
                            if ("备孕中".equals(type)) {
                                menstruation_probability_of_pregnancy_ll.setVisibility(View.VISIBLE);
                                // Percentage by ovulation day number 1 to 10; other counts keep
                                // whatever text was there.
                                switch (count) {
                                    case 1:
                                        menstruation_probability_of_pregnancy_tv.setText("50%");
                                        break;
                                    case 2:
                                        menstruation_probability_of_pregnancy_tv.setText("60%");
                                        break;
                                    case 3:
                                        menstruation_probability_of_pregnancy_tv.setText("68%");
                                        break;
                                    case 4:
                                        menstruation_probability_of_pregnancy_tv.setText("74%");
                                        break;
                                    case 5:
                                        menstruation_probability_of_pregnancy_tv.setText("85%");
                                        break;
                                    case 6:
                                        menstruation_probability_of_pregnancy_tv.setText("90%");
                                        break;
                                    case 7:
                                        menstruation_probability_of_pregnancy_tv.setText("83%");
                                        break;
                                    case 8:
                                        menstruation_probability_of_pregnancy_tv.setText("77%");
                                        break;
                                    case 9:
                                        menstruation_probability_of_pregnancy_tv.setText("63%");
                                        break;
                                    case 10:
                                        menstruation_probability_of_pregnancy_tv.setText("55%");
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                menstruation_probability_of_pregnancy_ll.setVisibility(View.GONE);
                            }
                        } else {
                            menstruation_day_show_tv.setText(bean.getPeriodState().concat("第").concat(String.valueOf(count)).concat("天"));
                        }
                    }
                    break;
                }
            }
            menstruation_end_time_show_tv.setVisibility(View.VISIBLE);
        } else {
            // This exact text is what confirm() compares against to choose between building a new
            // period and moving the current one.
            menstruation_day_show_tv.setText("您还没有设置经期哦");
            menstruation_end_time_show_tv.setVisibility(View.GONE);
        }
        if ("备孕中".equals(type)) {
            menstruation_change_status_tv.setText("切换经期");
            // While today is in ovulation, the search starts 10 entries further on so the current
            // ovulation days are skipped; the +10 is in the loop bound, which keeps the index
            // inside dates.
            for (int i = 1; todayPosition + i + ("排卵期".equals(bean.getPeriodState()) ? 10 : 0) < dates.size(); i++) {
                DateBean dateBean = dates.get(todayPosition + i);
                if ("排卵期".equals(bean.getPeriodState())) {
                    dateBean = dates.get(todayPosition + i + 10);
                }
                if ("排卵期".equals(dateBean.getPeriodState())) {
                    int count = CalculationPeriodUtil.getGapCount(bean.getTime(), dateBean.getTime());
                    menstruation_end_time_show_tv.setText("预计距离下次排卵期还有".concat(String.valueOf(count).concat("天")));
                    break;
                }
            }
            menstruation_probability_of_pregnancy_ll.setVisibility(View.VISIBLE);
            // Outside ovulation a fixed figure is shown: 5% for period days, 15% for safe days.
            if (bean.getPeriodState().contains("月经")) {
                menstruation_probability_of_pregnancy_tv.setText("5%");
            } else {
                if (bean.getPeriodState().contains("安全")) {
                    menstruation_probability_of_pregnancy_tv.setText("15%");
                }
            }
        } else {
            menstruation_change_status_tv.setText("切换备孕");
            // Starting at today itself, finds the end of the current period or, outside a period,
            // the next first day, and shows the gap to it.
            for (int i = 0; todayPosition + i < dates.size(); i++) {
                DateBean dateBean = dates.get(todayPosition + i);
                if (bean.getPeriodState().contains("月经")) {
                    if ("月经结束".equals(dateBean.getPeriodState())) {
                        int count = CalculationPeriodUtil.getGapCount(bean.getTime(), dateBean.getTime());
                        menstruation_end_time_show_tv.setText("预计距离经期结束还有".concat(String.valueOf(count).concat("天")));
                        break;
                    }
                } else {
                    if ("月经初潮".equals(dateBean.getPeriodState())) {
                        int count = CalculationPeriodUtil.getGapCount(bean.getTime(), dateBean.getTime());
                        menstruation_end_time_show_tv.setText("预计距离下次经期还有".concat(String.valueOf(count).concat("天")));
                        break;
                    }
                }
            }
            menstruation_probability_of_pregnancy_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Asks in a dialog whether to move this period's start to the selected month and day; this
     * fragment is registered as the dialog listener, so confirm() or cancel() runs on the answer.
     */
    void changeClickDateToAdvanceStateHint() {
        //提前建议提示
        HintDialogShowUtil.getInstance().show(getActivity(), true, "",
                "确定要将此次经期改为".concat(String.valueOf(dateBean.getMonth()).concat("月").concat(String.valueOf(dateBean.getDay())).concat("日吗？")),
                "", "", Gravity.CENTER, R.layout.dialog_change_period
        );
        //该dialog居中了哦。
        HintDialogShowUtil.getInstance().setHintDialogShowListener(this);//引入接口进行相关回调处理
    }

    /**
     * Marks the selected day as a first day. Inside a saved cycle it recalculates to that cycle's
     * end; before the first cycle it recalculates up to that cycle's start; otherwise a period is
     * calculated from this day. The lists are then stored and the page refreshed.
     */
    void changeClickDateToBuildNewPeriod() {
        // The clicked day is labelled as a first day in memory before recalculation; the branches
        // below may replace dates with the stored rows.
        dates.get(position).setPeriodState("月经初潮");
        dates.get(position).setImage(R.mipmap.pink_solid_circle);
        if (saveMenstrualPeriodBeans != null && saveMenstrualPeriodBeans.size() > 0) {
            SaveMenstrualPeriodBean clickDateOfMenstrualPeriod = getClickDateOfMenstrualPeriod();
            if (clickDateOfMenstrualPeriod != null) {
                // The recalculation runs from the clicked day to the end of the cycle that holds
                // it, with the default period length.
                int clickDateIndex = clickDateOfMenstrualPeriod.getDateIndex() + clickDateOfMenstrualPeriod.getPeriodDay();
                CalculationPeriodUtil.calculationPeriod(dates, dateBeanDao, position, clickDateIndex, MineApplication.getInstance().getMenstruationDuration());
            } else {
                int firstDateIndex = saveMenstrualPeriodBeans.get(0).getDateIndex();
                if (position <= firstDateIndex) {
                    CalculationPeriodUtil.calculationPeriod(dates, dateBeanDao, position, firstDateIndex, MineApplication.getInstance().getMenstruationDuration());
                } else {
                    // This call works on the DAO directly, so dates is reloaded from the database
                    // to pick up its changes.
                    CalculationPeriodUtil.calculationBeforePeriod(dateBeanDao, position, dateBean.getTime());
                    dates = dateBeanDao.loadAll();
                }
            }
        } else {
            CalculationPeriodUtil.calculationBeforePeriod(dateBeanDao, position, dateBean.getTime());
            dates = dateBeanDao.loadAll();
        }
        // Shared refresh: rebuild and store the calendars from dates, reload saved cycles, then
        // redraw the selected day.
        calendars = CalculationPeriodUtil.updateEverydayData(dates, calendars);
        saveMenstrualPeriodBeans = saveMenstrualPeriodBeanDao.loadAll();
        updateSelectedDateData();
    }

    /**
     * Runs when the dialog is confirmed and a period exists: the clicked day becomes a first day
     * and, when the next saved period starts within 5 days and the combined length stays 15 or
     * less, the days up to it are merged into one period; otherwise the current period start is
     * compared.
     */
    void changeClickDateToAdvanceState() {
        dates.get(position).setPeriodState("月经初潮");
        dates.get(position).setImage(R.mipmap.pink_solid_circle);
        //在中间修改月经初潮时
        if (saveMenstrualPeriodBeans != null && saveMenstrualPeriodBeans.size() > 0) {
            SaveMenstrualPeriodBean saveMenstrualPeriodBean = saveMenstrualPeriodBeans.get(0);
            SaveMenstrualPeriodBean saveMenstrualPeriodBeanEnd = saveMenstrualPeriodBeans.get(saveMenstrualPeriodBeans.size() - 1);
            //首先判断时间在保存总的月经期的中间
            if (saveMenstrualPeriodBean.getBeginTime() != saveMenstrualPeriodBeanEnd.getBeginTime() && saveMenstrualPeriodBean.getDateIndex() <= position && position < (saveMenstrualPeriodBeanEnd.getDateIndex() + saveMenstrualPeriodBeanEnd.getPeriodDay())) {
                int i = 0;
                while (i < saveMenstrualPeriodBeans.size()) {
                    SaveMenstrualPeriodBean cycle = saveMenstrualPeriodBeans.get(i);
                    //点击的时间不在这段经期中
                    if (cycle.getDateIndex() > position || position >= (cycle.getDateIndex() + cycle.getPeriodDay())) {
                        i++;
                        continue;
                    }
                    // i now points to the cycle after the one holding the click.
                    i++;
                    if (i < saveMenstrualPeriodBeans.size()) {
                        int gap = CalculationPeriodUtil.getGapCount(dates.get(position).getTime(), saveMenstrualPeriodBeans.get(i).getBeginTime());
                        // Example: a next start 3 days away and a 5-day period give 8, so the days
                        // up to the next start are relabelled as period days.
                        if (gap <= 5 && (gap + cycle.getMenstrualDay()) <= 15) {
                            //替换经期
                            for (int j = 1; j < dates.size(); j++) {
                                DateBean dateBean = dates.get(j + position);
                                // The next first-day label is relabelled too, which joins the two
                                // periods; it keeps its existing image.
                                if ("月经初潮".equals(dateBean.getPeriodState())) {
                                    //到达下一次经期的初潮
                                    dateBean.setPeriodState("月经期");
                                    break;
                                } else {
                                    dateBean.setPeriodState("月经期");
                                    dateBean.setImage(R.mipmap.pink_solid_circle);
                                }
                            }
                            break;
                        }
                    }
                    // No next saved cycle close enough: the current period start is compared.
                    compareCurrentPeriodToAdvanceState();
                    break;
                }
                calendars = CalculationPeriodUtil.updateEverydayData(dates, calendars);
                saveMenstrualPeriodBeans = saveMenstrualPeriodBeanDao.loadAll();
                //操作存储刷新页面
                saveLocalCalendarData();
            } else {
                //点击的日期在经期之前
                if (saveMenstrualPeriodBean.getBeginTime() > dates.get(position).getTime()) {
                    // Before the first saved cycle: the same merge is done with that first cycle
                    // when it starts close enough.
                    int gap = CalculationPeriodUtil.getGapCount(dates.get(position).getTime(), saveMenstrualPeriodBean.getBeginTime());
                    if (gap <= 5 && (gap + saveMenstrualPeriodBean.getMenstrualDay()) <= 15) {
                        //替换经期
                        for (int j = 1; j < dates.size(); j++) {
                            DateBean dateBean = dates.get(j + position);
                            if ("月经初潮".equals(dateBean.getPeriodState())) {
                                //到达下一次经期的初潮
                                dateBean.setPeriodState("月经期");
                                break;
                            } else {
                                dateBean.setPeriodState("月经期");
                                dateBean.setImage(R.mipmap.pink_solid_circle);
                            }
                        }
                    }
                    calendars = CalculationPeriodUtil.updateEverydayData(dates, calendars);
                    saveMenstrualPeriodBeans = saveMenstrualPeriodBeanDao.loadAll();
                    saveLocalCalendarData();
                } else {
                    //那就是在之后的日期
                    compareCurrentPeriodToAdvanceState();
                }
            }
        } else {
            compareCurrentPeriodToAdvanceState();
        }
        //刷新布局
        updateSelectedDateData();
    }

    /**
     * Refreshes the month page of the current dateBean, then re-reads the bean at position from
     * dates, because dates may have been reloaded, and redraws it in display mode.
     */
    private void updateSelectedDateData() {
        if (groupAdapter != null)
            groupAdapter.notifyItemChanged(dateBean.getGroupIndex());//只刷新当前选中的(关键)
        dateBean = dates.get(this.position);
        verdict(this.dateBean, true);
    }


    /**
     * Compares the clicked day with the stored current period start: within 5 days the start moves
     * to the clicked day, otherwise a new period is built.
     */
    void compareCurrentPeriodToAdvanceState() {
        long menstruationTime = TimeUtil.StringToDate(application.getMenstruationDate()).getTime();
        int count = CalculationPeriodUtil.getGapCount(dates.get(position).getTime(), menstruationTime);
        if (count <= 5) {
            String simpleDateFormat = TimeUtil.getCustomFormatTime(dates.get(position).getTime(), "yyyy-MM-dd");
            application.setMenstruationDate(simpleDateFormat);
            // Without a manual duration the period is recalculated from the new start through the
            // DAO; with one, days are relabelled forward until the next first-day label and the
            // manual duration grows by the gap. Example: a manual duration of 5 and a start moved
            // 3 days earlier give 8.
            if (application.getManualMenstruationDuration() == 0) {
                CalculationPeriodUtil.calculationBeforePeriod(dateBeanDao, position, dateBean.getTime());
                dates = dateBeanDao.loadAll();
            } else {
                //调整初潮到月经结束之间的过度
                for (int j = 1; j < dates.size(); j++) {
                    DateBean dateBean = dates.get(j + position);
                    if ("月经初潮".equals(dateBean.getPeriodState())) {
                        //到达下一次经期的初潮
                        dateBean.setPeriodState("月经期");
                        break;
                    } else {
                        dateBean.setPeriodState("月经期");
                        // The icon style depends on whether the old stored period start, not each
                        // day, is already past.
                        if (menstruationTime <= new Date().getTime()) {
                            dateBean.setImage(R.mipmap.pink_solid_circle);
                        } else {
                            dateBean.setImage(R.mipmap.pink_circle);
                        }
                    }
                }
                application.setManualMenstruationDuration(application.getManualMenstruationDuration() + count);
            }
            calendars = CalculationPeriodUtil.updateEverydayData(dates, calendars);
            saveMenstrualPeriodBeans = saveMenstrualPeriodBeanDao.loadAll();
            saveLocalCalendarData();
        } else {
            changeClickDateToBuildNewPeriod();
        }
    }

    /**
     * Ends the current period at the clicked day with the manual duration when one is set, else
     * with the given one; the begin and end indexes come from the application and the result is
     * stored as the new manual duration.
     */
    void currentDurationToEndState(long time, long start_time, int durationDuration) {
        int manualDuration = application.getManualMenstruationDuration();
        if (manualDuration == 0) {
            changeClickDateToEndState(time, start_time, durationDuration, application.getMenstruationBeginIndex(), application.getMenstruationEndIndex() + 1, true);
        } else {
            changeClickDateToEndState(time, start_time, application.getManualMenstruationDuration(), application.getMenstruationBeginIndex(), application.getMenstruationEndIndex() + 1, true);
        }
    }

    /**
     * 修改结束的状态
     */
    void changeClickDateToEndState(long onDate, long beginTime, int menstrualDay, int beginDate, int endDate, boolean isSave) {
        // Period length up to and including the clicked day: the gap from the start plus one.
        // Example: with a 6-day period and a count of 4, the two following days are relabelled as
        // safe days.
        int count = CalculationPeriodUtil.getGapCount(beginTime, onDate) + 1;
        dates.get(position).setPeriodState("月经结束");
        //结束日期之后的经期日变为安全期
        for (int i = 1; i <= (menstrualDay - count); i++) {
            DateBean dateBean = dates.get(position + i);
            dateBean.setPeriodState("前安全期");
            // Safe days after now get the hollow green icon, earlier ones the solid icon.
            if (dateBean.getTime() > new Date().getTime()) {
                dateBean.setImage(R.mipmap.green_circle);
            } else {
                dateBean.setImage(R.mipmap.green_solid_circle);
            }
        }
        // Only the current period's length is kept as the manual duration; saved cycles pass
        // false.
        if (isSave) {
            application.setManualMenstruationDuration(count);
        }
        calendars = CalculationPeriodUtil.updateEverydayData(dates, calendars);
        saveMenstrualPeriodBeans = saveMenstrualPeriodBeanDao.loadAll();
        saveLocalCalendarData();
        updateSelectedDateData();
    }

    /**
     * Makes the clicked day the end of a period and relabels the days before it as period days,
     * walking back to the previous end label, which becomes a period day as well; the walk stops
     * before index 0.
     */
    void changeClickDateToProlongEndState(boolean isProlong) {
        dates.get(position).setPeriodState("月经结束");
        dates.get(position).setImage(R.mipmap.pink_solid_circle);
        for (int i = 1; (position - i) <= dates.size(); i++) {
            if ((position - i) <= 0) {
                break;
            }
            DateBean dateBean = dates.get(position - i);
            if ("月经结束".equals(dateBean.getPeriodState())) {
                //到达上一次经期的结束
                dateBean.setPeriodState("月经期");
                break;
            } else {
                dateBean.setPeriodState("月经期");
                dateBean.setImage(R.mipmap.pink_solid_circle);
            }
        }
        // When lengthening the current period, the manual duration becomes the days from the
        // stored start to this day inclusive.
        if (isProlong) {
            long lastTime = TimeUtil.StringToDate(application.getMenstruationDate()).getTime();
            int count = CalculationPeriodUtil.getGapCount(lastTime, dates.get(position).getTime()) + 1;
            application.setManualMenstruationDuration(count);
        }
        calendars = CalculationPeriodUtil.updateEverydayData(dates, calendars);
        saveMenstrualPeriodBeans = saveMenstrualPeriodBeanDao.loadAll();
        saveLocalCalendarData();
        updateSelectedDateData();
    }


    /**
     * Dialog confirmation; the summary text decides the path, since "您还没有设置经期哦" is set only when
     * today has no period phase.
     */
    @Override
    public void confirm() {
        if ("您还没有设置经期哦".equals(menstruation_day_show_tv.getText().toString().trim())) {
            //切换月经开始
            changeClickDateToBuildNewPeriod();
        } else {
            changeClickDateToAdvanceState();
        }
    }

    @Override
    public void cancel() {

    }

    /**
     * RecyclerView 跳转到指定位置
     *
     * @param mRecyclerView
     * @param position
     */
    public static void MoveToPosition(LinearLayoutManager linearLayoutManager, RecyclerView mRecyclerView, int position) {
        // Both are -1 before the first layout, which sends any target through the scrollToPosition
        // branch.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            // 第一个可见位置之前
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // 第一个可见位置和最后一个可见位置之间
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            // 最后一个可见位置之后
            mRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * Takes the visible range from the attached children and checks the child offset before
     * reading it, scrolling smoothly toward the target.
     */
    void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    protected void makeText(String result) {
        // Short toast, used for the option names chosen in the recorder and for upload error text.
        Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Precondition: the saved list is non-empty, as get(0) is read first. Returns the first cycle
     * whose span from dateIndex up to but not including dateIndex+periodDay holds position, or
     * null outside all saved cycles.
     */
    public SaveMenstrualPeriodBean getClickDateOfMenstrualPeriod() {
        SaveMenstrualPeriodBean saveMenstrualPeriodBean = saveMenstrualPeriodBeans.get(0);
        SaveMenstrualPeriodBean saveMenstrualPeriodBeanEnd = saveMenstrualPeriodBeans.get(saveMenstrualPeriodBeans.size() - 1);
        //首先判断时间在保存总的月经期的中间
        if (saveMenstrualPeriodBean.getDateIndex() <= position && position < (saveMenstrualPeriodBeanEnd.getDateIndex() + saveMenstrualPeriodBeanEnd.getPeriodDay())) {
            for (int i = 0; i < saveMenstrualPeriodBeans.size(); i++) {
                SaveMenstrualPeriodBean dayOfIndex = saveMenstrualPeriodBeans.get(i);
                //首先判断点击的时间在经期中
                if (dayOfIndex.getDateIndex() <= position && position < (dayOfIndex.getDateIndex() + dayOfIndex.getPeriodDay())) {
                    return dayOfIndex;
                }
            }
        }
        return null;
    }

    //星座入口的动画
    private void initAnimation() {
        // The views may not be bound, so the animation is only set up when both exist.
        if (rlConstellation != null && constellation_tv != null) {
            rlConstellation.clearAnimation();
            constellation_tv.clearAnimation();
            //伸缩
            AnimationSet animateUpSet = new AnimationSet(true);
            // Scales from 0 to a tenth of full size about the view's centre over 500 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 0.1f, 0f, 0.1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            animateUpSet.addAnimation(scaleAnimation);
            rlConstellation.setAnimation(animateUpSet);
            // Ten seconds later the label flips into view, and initVisibility then hides the whole
            // badge after ten more seconds.
            rlConstellation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AnimUtil.FlipAnimatorXViewShow(constellation_tv, 1000L);
                    initVisibility();
                }
            }, 10000);
        }
    }

    private void initVisibility() {
        constellation_tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlConstellation.setVisibility(View.GONE);
            }
        }, 10000);
    }

    @OnClick(R.id.recorder_make_love_iv)
    public void makeLove() {
        initCustomOptionPicker(makeLoveList, null, null, "MakeLove");
    }

    @OnClick(R.id.recorder_excretion_iv)
    public void excretion() {
        initCustomOptionPicker(excretionList, null, null, "Excretion");
    }

    @OnClick(R.id.recorder_animal_heat_iv)
    public void animalHeat() {
        // Three wheels: whole degrees 30 to 40, tenths and the unit sign; the initial selection
        // set below (6, 6, 0) reads "36.6℃".
        initCustomOptionPicker(Arrays.asList("30", "31", "32", "33", "34", "35", "36", "37", "38", "39", "40"),
                Arrays.asList(".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9"), Arrays.asList("℃"),
                "AnimalHeat");
    }

    @OnClick(R.id.recorder_symptom_iv)
    public void symptom() {
        // The adapter receives the field's list itself; recorderAnimComplete later stores and
        // counts that same list.
        RecorderExternalAdapter adapter = new RecorderExternalAdapter(getActivity(), recorderOutBeanList);
        recorder_XRecyclerView.setAdapter(adapter);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
        recorder_anim_ll.startAnimation(animation);
        recorder_anim_ll.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.no)
    public void noClick() {

    }

    @OnClick(R.id.nothing)
    public void nothing() {

    }

    /**
     * Opens a bottom wheel picker for intercourse, excretion or temperature, chosen by sign. The
     * daily record for dateToRecorder is loaded or created (dated today when no key is set), the
     * choice is written into it on selection, stored and uploaded.
     */
    private void initCustomOptionPicker(List<String> optionsItemList2, List<String> optionsItemList3, List<String> optionsItemList4, final String sign) {
        SimplePhysiologicalDataBean simpleBean = querySimplePhysiologicalDataBean(dateToRecorder);// 可能是空
        if (simpleBean == null) {
            simpleBean = new SimplePhysiologicalDataBean();// 如果查询不到的话代表没有保存数据，所以需要new一次。
            if (!TextUtils.isEmpty(dateToRecorder)) {
                simpleBean.setDate(dateToRecorder);
            } else {
                simpleBean.setDate(application.getTime(new Date()));
            }
        }
        // The anonymous listeners need an effectively final reference, so the record is copied
        // here.
        SimplePhysiologicalDataBean finalSimplePhysiologicalDataBean = simpleBean;
        //条件选择器
        OptionsPickerBuilder dialog = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("MakeLove".equals(sign)) {
                    //爱爱
                    recorder_make_love_tv.setText(optionsItemList2.get(options1));
                    // The wheel index is stored unchanged, so the stored value always indexes the
                    // same option list again.
                    switch (options1) {
                        case 0:
                            finalSimplePhysiologicalDataBean.setAa(0);
                            break;
                        case 1:
                            finalSimplePhysiologicalDataBean.setAa(1);
                            break;
                        case 2:
                            finalSimplePhysiologicalDataBean.setAa(2);
                            break;
                        case 3:
                            finalSimplePhysiologicalDataBean.setAa(3);
                            break;
                    }
                } else if ("Excretion".equals(sign)) {
                    //分泌物
                    recorder_excretion_tv.setText(optionsItemList2.get(options1));
                    switch (options1) {
                        case 0:
                            //点滴出血
                            finalSimplePhysiologicalDataBean.setFm(0);
                            break;
                        case 1:
                            finalSimplePhysiologicalDataBean.setFm(1);
                            break;
                        case 2:
                            finalSimplePhysiologicalDataBean.setFm(2);
                            break;
                        case 3:
                            finalSimplePhysiologicalDataBean.setFm(3);
                            break;
                        case 4:
                            finalSimplePhysiologicalDataBean.setFm(4);
                            break;
                    }
                } else if ("AnimalHeat".equals(sign)) {
                    //体温
                    String pickerResult = optionsItemList2.get(options1).concat(optionsItemList3.get(option2)).concat("℃");
                    // Built from the two wheels plus the unit, e.g. "36" + ".6" + "℃", and stored
                    // as that text.
                    recorder_animal_heat_tv.setText(pickerResult);
                    finalSimplePhysiologicalDataBean.setTw(pickerResult);
                }
                //直接更新数据库
                AbstractDaoUtil<SimplePhysiologicalDataBean> simplePhysiologicalDataBeanAbstractDaoUtil = new AbstractDaoUtil<>();
                simplePhysiologicalDataBeanAbstractDaoUtil.setDatabaseBean(simplePhysiologicalDataBeanDao, finalSimplePhysiologicalDataBean);
                uploadMenstruationStateDate();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView hintTv = (TextView) v.findViewById(R.id.hint_tv);
                final ImageView tvSubmit = (ImageView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                if ("MakeLove".equals(sign)) {
                    //爱爱
                    hintTv.setText("爱爱记录");
                } else if ("Excretion".equals(sign)) {
                    //分泌物
                    hintTv.setText("分泌物");
                } else if ("AnimalHeat".equals(sign)) {
                    //体温
                    hintTv.setText("体温");
                }
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel positions to the select listener
                        // above, so the record is stored before the row below is shown.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                        if ("MakeLove".equals(sign)) {
                            //爱爱
                            if (finalSimplePhysiologicalDataBean.getAa() >= 0 && recorder_make_love_ll.getVisibility() == View.GONE) {
                                manual_period_make_love_iv.setImageResource(R.drawable.calendar_yes);
                                recorder_make_love_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                        if ("MakeLove".equals(sign)) {
                            //爱爱
                            if (finalSimplePhysiologicalDataBean.getAa() < 0) {
                                // Cancelling with no stored value returns the toggle icon to "no".
                                manual_period_make_love_iv.setImageResource(R.drawable.calendar_no);
                            }
                        }
                    }
                });
            }
        }).setTextColorCenter(getResources().getColor(R.color.login_forget_password))
                .setTextColorOut(getResources().getColor(R.color.login_forget_password))
                .isDialog(false);
        // On screens at least 1920 pixels tall the wheel rows get double line spacing.
        if (ScreenResolutionUtil.getWindowDisplayMetrics(getContext()).heightPixels >= 1920) {
            dialog.setLineSpacingMultiplier(2.0f);
        }
        pvCustomOptions = dialog.build();
        if ("MakeLove".equals(sign)) {
            //爱爱
            pvCustomOptions.setPicker(optionsItemList2);
            // With nothing stored the wheel opens on index 2.
            int statusLogin = simpleBean.getAa();
            if (statusLogin < 0) {
                statusLogin = 2;
            }
            pvCustomOptions.setSelectOptions(statusLogin);
        } else if ("Excretion".equals(sign)) {
            //分泌物
            pvCustomOptions.setPicker(optionsItemList2);
            int statusLogin = simpleBean.getFm();
            if (statusLogin < 0) {
                statusLogin = 2;
            }
            pvCustomOptions.setSelectOptions(statusLogin);
        } else if ("AnimalHeat".equals(sign)) {
            //体温
            pvCustomOptions.setNPicker(optionsItemList2, optionsItemList3, optionsItemList4);
            pvCustomOptions.setSelectOptions(6, 6, 0);// 默认选中
        }

        pvCustomOptions.show();
    }

    /**
     * Year-and-month picker limited to the first and last day in dates; choosing a month scrolls
     * the pager to the month whose title matches.
     */
    private void initTimePicker() {
        //默认选中当前时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        //设置起始时间
        startDate.setTimeInMillis(dates.get(0).getTime());
        Calendar endDate = Calendar.getInstance();
        //设置终止时间
        endDate.setTimeInMillis(dates.get((dates.size() - 1)).getTime());

        //时间选择器
        final TimePickerBuilder dialog = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                // Built as year, "-", month number without padding, the same form initCalendarData
                // used for each month's title.
                String value = String.valueOf(instance.get(Calendar.YEAR)).concat("-").concat(String.valueOf(instance.get(Calendar.MONTH) + 1));
                for (int i = 0; i < calendars.size(); i++) {
                    if (!value.equals(calendars.get(i).getShownTitle())) {
                        continue;
                    }
                    // Any month other than group 12 shows the back-to-today text; for group 12 the
                    // title is left to the scroll listener.
                    if (i != 12) {
                        //非当月
                        menstruation_month_tv.setText("");
                        menstruation_year_tv.setText("回今天");
                    }
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                LinearLayout titleLayout = (LinearLayout) v.findViewById(R.id.time_title_ll);
                final TextView hintTv = (TextView) v.findViewById(R.id.hint_tv);
                final ImageView tvSubmit = (ImageView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                titleLayout.setVisibility(View.VISIBLE);
                hintTv.setText("请选择要跳转的年月");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, false, false, false, false}) //分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(0)
                .setTextColorCenter(getResources().getColor(R.color.login_forget_password))
                .setTextColorOut(getResources().getColor(R.color.login_forget_password))
                .setDate(selectedDate)//默认当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定(最小值-最大值)
                .isDialog(false);
        if (getContext() != null) {
            int height = ScreenResolutionUtil.getWindowDisplayMetrics(getContext()).heightPixels;
            if (height >= 1920) {
                dialog.setLineSpacingMultiplier(2.0f);
            }
        }
        pvTime = dialog.build();
        // The back key cannot close it; only the finish and cancel buttons of the custom layout
        // do.
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
        pvTime.show(menstruation_year_tv, true);
    }

    @OnClick(R.id.recorder_anim_cancel)
    public void recorderAnimCancel() {
        // Closes the symptom panel without storing anything.
        quitAnimation();
    }

    /**
     * Saves the symptom list under the shown date (today when no key is set), updates the summary
     * text, hides the panel and uploads the day's data.
     */
    @OnClick(R.id.recorder_anim_complete)
    public void recorderAnimComplete() {
        //保存症状记录
        RecorderTotalBean totalBean = new RecorderTotalBean();
        if (!TextUtils.isEmpty(dateToRecorder)) {
            totalBean.setDate(dateToRecorder);
        } else {
            totalBean.setDate(application.getTime(new Date()));
        }
        totalBean.setList(recorderOutBeanList);
        AbstractDaoUtil<RecorderTotalBean> recorderTotalBeanAbstractDaoUtil = new AbstractDaoUtil<>();
        recorderTotalBeanAbstractDaoUtil.setDatabaseBean(recorderTotalBeanDao, totalBean);
        showSymptom(recorderOutBeanList);
        quitAnimation();
        uploadMenstruationStateDate();
    }

    /**
     * Collects every checked symptom's text across all groups: none clears the text, one shows it,
     * several show the first plus the total, e.g. three checked give first item + "等3项纪录".
     */
    private void showSymptom(List<RecorderOutBean> recorderOutBeanList) {
        if (stringList != null) {
            stringList.clear();
        } else {
            stringList = new ArrayList<>();
        }
        //症状显示
        for (RecorderOutBean recorderOutBean : recorderOutBeanList) {
            List<RecorderBean> list = recorderOutBean.getList();
            for (RecorderBean recorderBean : list) {
                if (recorderBean.getCheck()) {
                    // 存储到list
                    stringList.add(recorderBean.getContent());
                }
            }
        }
        if (stringList.size() > 0) {
            if (stringList.size() > 1) {
                recorder_symptom_tv.setText(stringList.get(0).concat("等").concat(String.valueOf(stringList.size())).concat("项纪录"));
            } else {
                recorder_symptom_tv.setText(stringList.get(0));
            }
        } else {
            recorder_symptom_tv.setText("");
        }
    }

    /**
     * The listener is attached after the animation starts; onAnimationEnd hides the panel when the
     * slide-out finishes.
     */
    private void quitAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);
        recorder_anim_ll.startAnimation(animation);
        animation.setAnimationListener(this);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        recorder_anim_ll.setVisibility(View.GONE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    /**
     * The first record for a day sets its record flag, redraws and stores the lists. Without a
     * token nothing is uploaded; otherwise a worker builds one entry for dateToRecorder from the
     * checked symptoms and the stored daily record and hands its JSON to the upload model.
     */
    public void uploadMenstruationStateDate() {
        if (!dates.get(position).getIsRecord()) {
            //第一次记录后需要及时刷新状态和保存状态。
            dates.get(position).setIsRecord(true);
            updateSelectedDateData();
            saveLocalCalendarData();
        }
        // 未登录不上传
        if (TextUtils.isEmpty(MineApplication.getInstance().getToken())) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> mBmap = new HashMap<>();// 日期作为key
                List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
                PhysiologicalDataBean physiologicalDataBean = new PhysiologicalDataBean();//记录了当天的所有数据
                PhysiologicalDataBean.ZzBean zzBean = new PhysiologicalDataBean.ZzBean();//记录了当天所有多选的数据
                // Any of the four symptom lists that is null on the new bean is created empty so
                // the adds below can run.
                if (zzBean.getTb() == null) {
                    zzBean.setTb(new ArrayList<Integer>());
                }
                if (zzBean.getSt() == null) {
                    zzBean.setSt(new ArrayList<Integer>());
                }
                if (zzBean.getCw() == null) {
                    zzBean.setCw(new ArrayList<Integer>());
                }
                if (zzBean.getQt() == null) {
                    zzBean.setQt(new ArrayList<Integer>());
                }
                // 计算记录的数量
                int count = 0;
                for (int i = 0; i < recorderOutBeanList.size(); i++) {
                    for (int j = 0; j < recorderOutBeanList.get(i).getList().size(); j++) {
                        if (recorderOutBeanList.get(i).getList().get(j).getCheck()) {
                            // 按分组标题归类选中的症状
                            String title = recorderOutBeanList.get(i).getTitle();
                            // Checked symptoms are filed by their group's title as their index
                            // within the group; a group with any other title is neither sent nor
                            // counted.
                            if ("头部".equals(title)) {
                                count++;
                                zzBean.getTb().add(j);
                            } else if ("身体".equals(title)) {
                                count++;
                                zzBean.getSt().add(j);
                            } else if ("肠胃".equals(title)) {
                                count++;
                                zzBean.getCw().add(j);
                            } else if ("其他".equals(title)) {
                                count++;
                                zzBean.getQt().add(j);
                            }
                        }
                    }
                }
                physiologicalDataBean.setZz(zzBean);
                data.clear();
                // 查询出当前日期的数据
                SimplePhysiologicalDataBean simpleBean = querySimplePhysiologicalDataBean(dateToRecorder);
                if (simpleBean != null) {
                    int ll = simpleBean.getLl(); // 流量
                    int tt = simpleBean.getTt();// 疼痛
                    int aa = simpleBean.getAa();// 爱爱
                    int fm = simpleBean.getFm();// 分泌物
                    String tw = simpleBean.getTw();// 体温
                    physiologicalDataBean.setLl(ll);
                    physiologicalDataBean.setTt(tt);
                    physiologicalDataBean.setAa(aa);
                    physiologicalDataBean.setFm(fm);
                    physiologicalDataBean.setTw(tw);
                    // Every recorded daily value (0 or more, or a non-empty temperature) adds one
                    // to the count, on top of the checked symptoms.
                    if (ll >= 0) {
                        count++;
                    }

                    if (tt >= 0) {
                        count++;
                    }

                    if (aa >= 0) {
                        count++;
                    }

                    if (fm >= 0) {
                        count++;
                    }

                    if (!TextUtils.isEmpty(tw)) {
                        count++;
                    }
                }
                physiologicalDataBean.setCount(count);
                // The entry is keyed by the record date with its dashes removed, so dateToRecorder
                // must be set before an upload.
                mBmap.put(dateToRecorder.replace("-", ""), physiologicalDataBean);
                data.add(mBmap);

                String recorderDataParam = new Gson().toJson(data);
                UploadRecorderModel uploadRecorderModel = new UploadRecorderModelImpl();
                uploadRecorderModel.setRecorderDataParam(recorderDataParam);
                uploadRecorderModel.uploadRecorderData(MenstruationFragment.this, getContext());
            }
        }).start();
    }

    public SimplePhysiologicalDataBean querySimplePhysiologicalDataBean(String date) {
        List<SimplePhysiologicalDataBean> info = simplePhysiologicalDataBeanDao.queryRaw("where DATE=?", date);
        if (info != null && info.size() > 0)
            return info.get(0);
        return null;
    }

    @Override
    public void uploadRecorderDataSuccess(UploadRecorderDataBean uploadRecorderDataBean) {
        // An err value of "成功" stays silent; any other err text is shown as a toast.
        if (!"成功".equals(uploadRecorderDataBean.getErr())) {
            makeText(uploadRecorderDataBean.getErr());
        }
    }

    @Override
    public void uploadRecorderDataFailure(String massage) {
        ToastUtil.showError(getContext(), massage);
    }

    /**
     * Stores the pain level from the RadioGroup only for user-pressed pain buttons; the level is
     * the button's child index in status_pain_rg, which indexes painList.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SimplePhysiologicalDataBean simpleBean = querySimplePhysiologicalDataBean(dateToRecorder);// 可能是空
        if (simpleBean == null) {
            simpleBean = new SimplePhysiologicalDataBean();// 如果查询不到的话代表没有保存数据，所以需要new一次。
        }
        if (!TextUtils.isEmpty(dateToRecorder)) {
            simpleBean.setDate(dateToRecorder);
        } else {
            simpleBean.setDate(application.getTime(new Date()));
        }
        if (checkedId == R.id.status_pain_rb_zero || checkedId == R.id.status_pain_rb_one || checkedId == R.id.status_pain_rb_two || checkedId == R.id.status_pain_rb_three || checkedId == R.id.status_pain_rb_four) {
            if (!group.findViewById(checkedId).isPressed()) {
                return;
            }
            int index = status_pain_rg.indexOfChild(group.findViewById(checkedId));
            simpleBean.setTt(index);
            makeText(painList.get(index));
            AbstractDaoUtil<SimplePhysiologicalDataBean> simplePhysiologicalDataBeanAbstractDaoUtil = new AbstractDaoUtil<>();
            simplePhysiologicalDataBeanAbstractDaoUtil.setDatabaseBean(simplePhysiologicalDataBeanDao, simpleBean);
            uploadMenstruationStateDate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful settings or login return redraws the period summary; returning from the
        // constellation screen always re-reads the chosen sign.
        switch (requestCode) {
            case CHANGE_STATUS:
                if (resultCode == Activity.RESULT_OK) {
                    changePeriodShowState();
                }
                break;
            case CONSTELLATION:
                //用于验证星座信息并显示
                verdictConstellation();
                break;
        }

    }

    /**
     * Maps the sign name saved in preferences to its icon; an empty or unmatched value leaves the
     * current icon.
     */
    private void verdictConstellation() {
        String type = SharedPreferencesUtil.getString(getContext(), "Constellation", "");
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "水瓶座":
                    constellation_iv.setImageResource(R.mipmap.shuiping);
                    break;
                case "双鱼座":
                    constellation_iv.setImageResource(R.mipmap.shuangyu);
                    break;
                case "白羊座":
                    constellation_iv.setImageResource(R.mipmap.baiyang);
                    break;
                case "金牛座":
                    constellation_iv.setImageResource(R.mipmap.jinniu);
                    break;
                case "双子座":
                    constellation_iv.setImageResource(R.mipmap.shuangzi);
                    break;
                case "巨蟹座":
                    constellation_iv.setImageResource(R.mipmap.juxie);
                    break;
                case "狮子座":
                    constellation_iv.setImageResource(R.mipmap.shizi);
                    break;
                case "处女座":
                    constellation_iv.setImageResource(R.mipmap.chunvzuo);
                    break;
                case "天秤座":
                    constellation_iv.setImageResource(R.mipmap.tianping);
                    break;
                case "天蝎座":
                    constellation_iv.setImageResource(R.mipmap.tianxie);
                    break;
                case "射手座":
                    constellation_iv.setImageResource(R.mipmap.sheshou);
                    break;
                case "摩羯座":
                    constellation_iv.setImageResource(R.mipmap.mojie);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出这个页面不保存选择的状态
        if (position >= 0) {
            // The check flag is cleared in dates and in the matching calendars cell, then stored,
            // so the next launch does not restore the selection.
            this.dates.get(this.position).setIsCheck(false);
            calendars.get(dates.get(this.position).getGroupIndex()).getDateBeans().get(this.dates.get(this.position).getChildIndex()).setIsCheck(false);
            saveLocalCalendarData();
        }
    }

    /**
     * Set in initData; until then setUserVisibleHint does nothing.
     */
    private boolean isOnCreateView = false;

    //isOnCreateView 记录视图是否已初始化
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility changes may arrive before the view exists or before today is found, so the
        // summary is redrawn only when both are ready.
        super.setUserVisibleHint(isVisibleToUser);
        if (isOnCreateView && isVisibleToUser && todayGroupIndex >= 0) {
            //可见时刷新页面
            changePeriodShowState();
        }
    }

    ///////流量///////
    private boolean flowZeroLastState = false;
    /**
     * The boxes' checked state has already flipped when onCheckedChanged runs, so these flags hold
     * what each flow box showed before the tap.
     */
    private boolean flowOneLastState = false;
    private boolean flowTwoLastState = false;

    /**
     * Handles user taps on the flow and pain boxes; the isPressed test skips the calls caused by
     * setChecked in code, including the ones made inside this method. Flow works as a level meter:
     * tapping an unchecked level checks it and all boxes below, tapping the top checked level
     * clears all, tapping a lower checked level drops to that level.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 只处理用户点击
        if (!buttonView.isPressed()) return;
        switch (buttonView.getId()) {
            case R.id.status_flow_rb_zero:
                // 上次选中
                if (flowZeroLastState) {
                    // At level 0, tapping box zero clears the flow to -1; at level 1 or 2 it
                    // lowers the level to 0.
                    if (!status_flow_rb_one.isChecked() && !status_flow_rb_two.isChecked()) {
                        status_flow_rb_zero.setChecked(false);
                        flowSelect(-1);
                        flowZeroLastState = false;
                    } else {
                        status_flow_rb_zero.setChecked(true);
                        status_flow_rb_one.setChecked(false);
                        status_flow_rb_two.setChecked(false);
                        flowSelect(0);
                        flowZeroLastState = true;
                        flowOneLastState = false;
                        flowTwoLastState = false;
                    }
                } else {
                    // 上次没有选中的情况下
                    status_flow_rb_zero.setChecked(true);
                    flowSelect(0);
                    flowZeroLastState = true;
                }
                break;
            case R.id.status_flow_rb_one:
                if (flowOneLastState) {// 上次选中
                    // At level 2, tapping box one lowers the level to 1; at level 1 it clears the
                    // flow.
                    if (status_flow_rb_two.isChecked()) {
                        status_flow_rb_one.setChecked(true);
                        status_flow_rb_two.setChecked(false);
                        flowSelect(1);
                        flowOneLastState = true;
                        flowTwoLastState = false;
                    } else {
                        status_flow_rb_zero.setChecked(false);
                        status_flow_rb_one.setChecked(false);
                        flowSelect(-1);
                        flowZeroLastState = false;
                        flowOneLastState = false;
                    }

                } else {
                    // 上次没有选中的情况
                    status_flow_rb_zero.setChecked(true);
                    status_flow_rb_one.setChecked(true);
                    flowSelect(1);
                    flowZeroLastState = true;
                    flowOneLastState = true;
                }
                break;
            case R.id.status_flow_rb_two:
                if (flowTwoLastState) {// 上次选中
                    status_flow_rb_zero.setChecked(false);
                    status_flow_rb_one.setChecked(false);
                    status_flow_rb_two.setChecked(false);
                    flowSelect(-1);
                    flowZeroLastState = false;
                    flowOneLastState = false;
                    flowTwoLastState = false;


                } else {
                    status_flow_rb_zero.setChecked(true);
                    status_flow_rb_one.setChecked(true);
                    status_flow_rb_two.setChecked(true);
                    flowSelect(2);
                    flowZeroLastState = true;
                    flowOneLastState = true;
                    flowTwoLastState = true;

                }
                break;
            case R.id.status_pain_rb_zero:
                // Pain boxes are single choice: a newly checked box stores its level and unchecks
                // the other four, an unchecked box stores -1.
                if (status_pain_rb_zero.isChecked()) {
                    painSelect(0);
                    cancelSelectedState(status_pain_rb_one, status_pain_rb_two, status_pain_rb_three, status_pain_rb_four);
                } else {
                    painSelect(-1);
                }
                break;
            case R.id.status_pain_rb_one:
                if (status_pain_rb_one.isChecked()) {
                    painSelect(1);
                    cancelSelectedState(status_pain_rb_zero, status_pain_rb_two, status_pain_rb_three, status_pain_rb_four);
                } else {
                    painSelect(-1);
                }
                break;
            case R.id.status_pain_rb_two:
                if (status_pain_rb_two.isChecked()) {
                    painSelect(2);
                    cancelSelectedState(status_pain_rb_zero, status_pain_rb_one, status_pain_rb_three, status_pain_rb_four);
                } else {
                    painSelect(-1);
                }
                break;
            case R.id.status_pain_rb_three:
                if (status_pain_rb_three.isChecked()) {
                    painSelect(3);
                    cancelSelectedState(status_pain_rb_zero, status_pain_rb_one, status_pain_rb_two, status_pain_rb_four);
                } else {
                    painSelect(-1);
                }
                break;
            case R.id.status_pain_rb_four:
                if (status_pain_rb_four.isChecked()) {
                    painSelect(4);
                    cancelSelectedState(status_pain_rb_zero, status_pain_rb_one, status_pain_rb_two, status_pain_rb_three);
                } else {
                    painSelect(-1);
                }
                break;
        }
    }

    private void cancelSelectedState(CheckBox rb1, CheckBox rb2, CheckBox rb3, CheckBox rb4) {
        rb1.setChecked(false);
        rb2.setChecked(false);
        rb3.setChecked(false);
        rb4.setChecked(false);
    }

    /**
     * 直接更新流量数据
     *
     * @param index
     */
    private void flowSelect(int index) {
        // Loads or creates the shown day's record, stores the flow level (-1 clears it), shows a
        // toast with the option name for levels 0 or more, then uploads.
        SimplePhysiologicalDataBean simpleBean = querySimplePhysiologicalDataBean(dateToRecorder);// 可能是空
        if (simpleBean == null) {
            simpleBean = new SimplePhysiologicalDataBean();// 如果查询不到的话代表没有保存数据，所以需要new一次。
        }
        if (!TextUtils.isEmpty(dateToRecorder)) {
            simpleBean.setDate(dateToRecorder);
        } else {
            simpleBean.setDate(application.getTime(new Date()));
        }
        if (index >= 0) makeText(flowList.get(index));
        //直接更新数据库
        simpleBean.setLl(index);
        AbstractDaoUtil<SimplePhysiologicalDataBean> simplePhysiologicalDataBeanAbstractDaoUtil = new AbstractDaoUtil<>();
        simplePhysiologicalDataBeanAbstractDaoUtil.setDatabaseBean(simplePhysiologicalDataBeanDao, simpleBean);
        uploadMenstruationStateDate();
    }

    /**
     * 疼痛的处理
     */
    private void painSelect(int index) {
        // Same steps as flowSelect for the pain level.
        SimplePhysiologicalDataBean simpleBean = querySimplePhysiologicalDataBean(dateToRecorder);// 可能是空
        if (simpleBean == null) {
            simpleBean = new SimplePhysiologicalDataBean();// 如果查询不到的话代表没有保存数据，所以需要new一次。
        }
        if (!TextUtils.isEmpty(dateToRecorder)) {
            simpleBean.setDate(dateToRecorder);
        } else {
            simpleBean.setDate(application.getTime(new Date()));
        }
        if (index >= 0) makeText(painList.get(index));
        //直接更新数据库
        simpleBean.setTt(index);
        AbstractDaoUtil<SimplePhysiologicalDataBean> simplePhysiologicalDataBeanAbstractDaoUtil = new AbstractDaoUtil<>();
        simplePhysiologicalDataBeanAbstractDaoUtil.setDatabaseBean(simplePhysiologicalDataBeanDao, simpleBean);
        uploadMenstruationStateDate();
    }
}
