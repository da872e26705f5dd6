/*
 * Shows a month calendar coloured by predicted cycle phase, plus a panel where the user records
 * details for a tapped day and corrects period start and end days. initData starts a CalendarAsync
 * whose three callbacks set up views, load or generate the day list and saved periods, then paint
 * the calendar. A tap goes through onCalendarSelect, which looks up the day's index in dateBeans
 * and calls verdict(dateBean, true) to set the hint and restore that day's records. Edits then
 * change dateBeans, save through saveLocalCalendarData, repaint through updateSelectedDateData
 * and, with a login token, upload from a new thread. Most methods share the fields position,
 * dateBean, todayPosition, dateBeans, saveMenstrualPeriodBeans and dateToRecorder, so they need
 * onCalendarSelect to have run first.
 */
package com.dalvoto.morebeauty.home.fragment.calendar.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.calendar.async.CalendarAsync;
import com.dalvoto.morebeauty.calendar.async.CalendarAsyncListener;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.calendar.bean.DateBeanComparator;
import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBean;
import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBeanComparator;
import com.dalvoto.morebeauty.chart.ChartUI;
import com.dalvoto.morebeauty.constellation.controller.ConstellationUI;
import com.dalvoto.morebeauty.database.AbstractDaoUtil;
import com.dalvoto.morebeauty.database.DateBeanDao;
import com.dalvoto.morebeauty.database.RecorderTotalBeanDao;
import com.dalvoto.morebeauty.database.SaveMenstrualPeriodBeanDao;
import com.dalvoto.morebeauty.database.SimplePhysiologicalDataBeanDao;
import com.dalvoto.morebeauty.dialog.HintDialogShowListener;
import com.dalvoto.morebeauty.dialog.HintDialogShowUtil;
import com.dalvoto.morebeauty.home.fragment.calendar.bean.SyncCalendarData;
import com.dalvoto.morebeauty.home.fragment.menstruation.bean.SimplePhysiologicalDataBean;
import com.dalvoto.morebeauty.home.fragment.period.bean.GetPeriodDataBean;
import com.dalvoto.morebeauty.home.fragment.period.bean.UploadPeriodDataBean;
import com.dalvoto.morebeauty.home.fragment.period.controller.GetPeriodDataController;
import com.dalvoto.morebeauty.home.fragment.period.controller.UploadPeriodDataController;
import com.dalvoto.morebeauty.home.fragment.period.model.GetPeriodDataModel;
import com.dalvoto.morebeauty.home.fragment.period.model.GetPeriodDataModelImpl;
import com.dalvoto.morebeauty.home.fragment.period.model.UploadPeriodDataModel;
import com.dalvoto.morebeauty.home.fragment.period.model.UploadPeriodDataModelImpl;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance takes every callback this screen uses: load steps, clicks, check changes, the end
 * of the sheet animation, dialog confirm and cancel, calendar selection and month paging, and
 * results of the recorder and period network models. All of them read and write the same fields,
 * so the order in which they fire decides the state each one sees.
 */
public class CalendarFragment extends BaseFragment
        implements CalendarAsyncListener, View.OnClickListener, Animation.AnimationListener, HintDialogShowListener, UploadRecorderController, CompoundButton.OnCheckedChangeListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, UploadPeriodDataController, GetPeriodDataController {
    @BindView(R.id.constellation_fl)
    FrameLayout constellation_fl;
    @BindView(R.id.constellation_tv)
    TextView constellation_tv;
    @BindView(R.id.constellation_iv)
    ImageView constellation_iv;
    @BindView(R.id.rl_constellation)
    RelativeLayout rlConstellation;
    @BindView(R.id.menstruation_change_status_tv)
    TextView menstruation_change_status_tv;
    @BindView(R.id.menstruation_recorder_two_group_ll)
    LinearLayout menstruation_recorder_two_group_ll;
    @BindView(R.id.menstruation_end_time_show_tv)
    TextView menstruation_end_time_show_tv;
    @BindView(R.id.menstruation_probability_of_pregnancy_ll)
    LinearLayout menstruation_probability_of_pregnancy_ll;
    @BindView(R.id.menstruation_probability_of_pregnancy_tv)
    TextView menstruation_probability_of_pregnancy_tv;
    @BindView(R.id.menstruation_day_show_tv)
    TextView menstruation_day_show_tv;
    /**
     * Day-row DAO, opened in initLocalCalendarData during the CalendarAsync background step and
     * used later when saving and when calling CalculationPeriodUtil.
     */
    DateBeanDao dateBeanDao;
    /**
     * Day list kept in ascending date order. Collections.binarySearch with DateBeanComparator
     * depends on that order, and onPostExecute and initTimePicker take the first and last elements
     * as the calendar range. An index into this list is the "position" or "dateIndex" used
     * throughout the class.
     */
    List<DateBean> dateBeans = new ArrayList<>();
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    /**
     * Index of today in dateBeans, set once by the first onCalendarSelect call. It is negative
     * when today is missing from the list, in which case changePeriodShowState returns early. It
     * stays 0 until that first call.
     */
    int todayPosition;
    @BindView(R.id.menstruation_month_tv)
    TextView menstruation_month_tv;
    @BindView(R.id.menstruation_year_tv)
    TextView menstruation_year_tv;
    @BindView(R.id.back_today_tv)
    TextView back_today_tv;
    SaveMenstrualPeriodBeanDao saveMenstrualPeriodBeanDao;
    /**
     * Saved periods. Each one carries a dateIndex into dateBeans, a beginTime, a menstrualDay
     * count and a periodDay (cycle length). The code takes element 0 as the earliest and the last
     * element as the latest, which holds because getPeriodDataSuccess sorts the list before
     * storing it.
     */
    List<SaveMenstrualPeriodBean> saveMenstrualPeriodBeans = new ArrayList<>();
    /**
     * True until the first onCalendarSelect, so that the first automatic selection is handled like
     * a user tap and records todayPosition.
     */
    private boolean isFirstOpen = true;
    /**
     * Calendar markers keyed by the "yyyyMMdd" form of each day's time. put replaces a day's old
     * marker, and the whole map is handed to calendarView.setSchemeDate again after every change.
     */
    private Map<String, Calendar> map = new HashMap<>();
    /*手动记录*/
    @BindView(R.id.recorder_animal_heat_iv)
    ImageView recorder_animal_heat_iv;
    /**
     * Index in dateBeans of the last tapped day, from onCalendarSelect. Every edit method
     * (verdict, changeClickDateTo*, uploadMenstruationStateDate, updateSelectedDateData) works
     * relative to it.
     */
    int position;
    /**
     * Bean at position. It is null until a tap lands on a day in the list, which is why the change
     * button's handler checks it.
     */
    DateBean dateBean;
    @BindView(R.id.recorder_XRecyclerView)
    XRecyclerView recorder_XRecyclerView;
    @BindView(R.id.recorder_anim_ll)
    LinearLayout recorder_anim_ll;
    /**
     * Symptom groups for the day shown, taken from its saved RecorderTotalBean or else from the
     * asset default. The symptom sheet shows it, recorderAnimComplete saves it, and the upload
     * thread reads its check flags.
     */
    private List<RecorderOutBean> recorderOutBeanList;
    @BindView(R.id.manual_period_make_love_iv)
    ImageView manual_period_make_love_iv;
    @BindView(R.id.status_flow_rb_zero)
    DrawableCenterCheckBox status_flow_rb_zero;
    @BindView(R.id.status_flow_rb_one)
    DrawableCenterCheckBox status_flow_rb_one;
    @BindView(R.id.status_flow_rb_two)
    DrawableCenterCheckBox status_flow_rb_two;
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

    @BindView(R.id.recorder_make_love_tv)
    TextView recorder_make_love_tv;
    @BindView(R.id.recorder_excretion_tv)
    TextView recorder_excretion_tv;
    @BindView(R.id.recorder_animal_heat_tv)
    TextView recorder_animal_heat_tv;
    @BindView(R.id.recorder_symptom_tv)
    TextView recorder_symptom_tv;
    @BindView(R.id.recorder_make_love_ll)
    LinearLayout recorder_make_love_ll;
    @BindView(R.id.recorder_excretion_iv)
    ImageView recorder_excretion_iv;
    @BindView(R.id.recorder_symptom_iv)
    ImageView recorder_symptom_iv;
    @BindView(R.id.recorder_make_love_iv)
    ImageView recorder_make_love_iv;
    private RecorderTotalBeanDao recorderTotalBeanDao;
    private SimplePhysiologicalDataBeanDao simplePhysiologicalDataBeanDao;
    /**
     * Rebuilt each time initCustomOptionPicker runs. The submit and cancel listeners read this
     * field rather than a local variable, so they act on the picker that is currently open.
     */
    private OptionsPickerView pvCustomOptions;
    @BindView(R.id.manual_period_operation_change_iv)
    ImageView manualPeriodOperationChangeView;
    @BindView(R.id.manual_period_operation_hint_tv)
    TextView manualPeriodOperationHintText;
    @BindView(R.id.manual_period_operation_hint_ll)
    LinearLayout manualPeriodOperationHintLayout;
    @BindView(R.id.menstruation_recorder_ll)
    LinearLayout menstruation_recorder_ll;

    /**
     * "yyyy-MM-dd" date of the day being recorded, set in verdict(..., true) for days not in the
     * future. flowSelect, painSelect, initCustomOptionPicker and recorderAnimComplete fall back to
     * today's date when it is still empty.
     */
    private String dateToRecorder;
    /*选择日期*/
    private TimePickerView pvTime;
    /**
     * Reused across showSymptom calls: cleared rather than reallocated once it exists.
     */
    private List<String> stringList;
    /**
     * The recorder stores the index into these lists, not the text. flowSelect(2) saves 2, which
     * later shows "月经量偏多". Reordering or inserting entries changes the meaning of records already
     * saved.
     */
    private List<String> flowList = Arrays.asList("月经量偏少", "月经量正常", "月经量偏多");
    private List<String> painList = Arrays.asList("无感", "微痛", "很痛", "非常痛", "痛死啦");
    private List<String> makeLoveList = Arrays.asList("避孕套", "避孕药", "自然避孕", "无措施");
    private List<String> excretionList = Arrays.asList("点滴出血", "发干", "稠厚", "乳液状", "云絮状");

    public CalendarFragment() {
        super();
    }

    /**
     * Request code checked in onActivityResult. The period-setting and login activities are
     * started with the literal 1, which must stay equal to this value.
     */
    private final int CHANGE_STATUS = 1;
    private final int CONSTELLATION = 5;
    /**
     * Set in initData. setUserVisibleHint can run before the views are bound, and this flag stops
     * it from touching views or dateBeans that early.
     */
    private boolean isOnCreateView = false;

    @Override
    public View initView() {
        // The fragment's root view. BaseFragment's use of initView and initData is outside this
        // class.
        return View.inflate(getActivity(), R.layout.fragment_calendar, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        // Marks the views as ready for setUserVisibleHint. The load itself is started at the end
        // of this method.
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
        back_today_tv.setOnClickListener(this);
        menstruation_change_status_tv.setOnClickListener(this);
        constellation_fl.setOnClickListener(this);
        // The constellation badge gets both a drag touch listener and a click listener, which is
        // the reason for the ClickableViewAccessibility suppression.
        constellation_fl.setOnTouchListener(new DragViewOnTouchListener());
        // The work is split across onPreExecute, doInBackground and onPostExecute below.
        // onPostExecute reads dateBeans and map, which doInBackground fills, so it relies on
        // running after it.
        CalendarAsync calendarAsync = new CalendarAsync();
        calendarAsync.setCalendarAsyncListener(this);
        calendarAsync.execute();

    }

    /**
     * State of the three flow boxes before the current tap. When onCheckedChanged fires, the
     * tapped box has already toggled, so these flags are how the handler tells what the level was.
     * The boxes form a level meter: level n checks boxes 0 through n.
     */
    private boolean flowZeroLastState = false;
    private boolean flowOneLastState = false;
    private boolean flowTwoLastState = false;

    @Override
    public void onPreExecute() {
        // View setup that needs no data: sign image, badge animation, list layout with pull and
        // load-more turned off, and single-select calendar mode with the week starting on Sunday.
        verdictConstellation();
        initAnimation();
        XRecyclerViewSetting.get().linearLayoutSetting(recorder_XRecyclerView, getContext());
        recorder_XRecyclerView.setPullRefreshEnabled(false);
        recorder_XRecyclerView.setLoadingMoreEnabled(false);
        calendarView.setWeekStarWithSun();
        calendarView.setSelectSingleMode();
        calendarView.setOnlyCurrentMode();

    }

    @Override
    public boolean doInBackground() {
        // Opens the databases and loads or generates the day data. Any exception becomes false;
        // what CalendarAsync does with that result is decided there.
        try {
            initLocalCalendarData();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onPostExecute() {
        // Listeners are attached only after the data is loaded, so onCalendarSelect, including the
        // automatic first selection, sees a filled dateBeans.
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        // With no day rows, no range is set and an empty map is still passed to the calendar.
        if (dateBeans != null && dateBeans.size() > 0) {
            // Because the list is sorted, the first and last beans bound the dates the calendar
            // allows. Taps outside them go to onCalendarOutOfRange.
            DateBean minDateBean = dateBeans.get(0);
            DateBean maxDateBean = dateBeans.get(dateBeans.size() - 1);
            calendarView.setRange(minDateBean.getYear(), minDateBean.getMonth(), minDateBean.getDay(),
                    maxDateBean.getYear(), maxDateBean.getMonth(), maxDateBean.getDay());
            // The marker colour comes from a substring test on the period state, checked in this
            // order: "月经" gets the pink resource, "排卵" orange, "安全" green, anything else
            // transparent. The scheme text is the isRecord flag as "true" or "false".
            // uploadMenstruationStateDate and updateSelectedDateData repeat this same mapping.
            for (DateBean dateBean : dateBeans) {
                if (dateBean.getPeriodState().contains("月经")) {
                    map.put(TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyyMMdd"),
                            getSchemeCalendar(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), getResources().getColor(R.color.login_forget_password), String.valueOf(dateBean.getIsRecord())));
                } else if (dateBean.getPeriodState().contains("排卵")) {
                    map.put(TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyyMMdd"),
                            getSchemeCalendar(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), getResources().getColor(R.color.orange), String.valueOf(dateBean.getIsRecord())));
                } else if (dateBean.getPeriodState().contains("安全")) {
                    map.put(TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyyMMdd"),
                            getSchemeCalendar(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), getResources().getColor(R.color.green), String.valueOf(dateBean.getIsRecord())));
                } else {
                    map.put(TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyyMMdd"),
                            getSchemeCalendar(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), getResources().getColor(R.color.transparent), String.valueOf(dateBean.getIsRecord())));
                }
            }
        }
        calendarView.setSchemeDate(map);
    }

    private void initLocalCalendarData() {
        // Four separate database files supply the day rows, saved periods, symptom records and the
        // per-day simple records.
        dateBeanDao = application.setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao();
        saveMenstrualPeriodBeanDao = application.setupDatabase("MoreBeauty_Menstrual_Period_List_Data.db").getSaveMenstrualPeriodBeanDao();
        dateBeans = dateBeanDao.loadAll();
        saveMenstrualPeriodBeans = saveMenstrualPeriodBeanDao.loadAll();
        recorderTotalBeanDao = application.setupDatabase("MoreBeauty_Recorder_Total_Popup.db").getRecorderTotalBeanDao();
        simplePhysiologicalDataBeanDao = application.setupDatabase("MoreBeauty_Simple_Daily_Traffic.db").getSimplePhysiologicalDataBeanDao();
        // Existing rows are brought up to date by newUpdatePeriodData with false as its last flag.
        // An empty table is generated by initCalendarData and then written out through
        // saveLocalCalendarData, which calls newUpdatePeriodData with true.
        if (dateBeans != null && dateBeans.size() > 0) {
            CalculationPeriodUtil.newUpdatePeriodData(dateBeans, saveMenstrualPeriodBeans, false);
        } else {
            CalculationPeriodUtil.initCalendarData(dateBeans);
            saveLocalCalendarData();
        }
    }

    /**
     * Builds a marker for the calendar view from a date, a colour and the scheme text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        return calendar;
    }

    /**
     * Parses the bundled "recorder_pop.json" default symptom list. Each call builds new objects,
     * so check flags set on one result do not carry into the next default.
     */
    private List<RecorderOutBean> getRecorderOutBeans() {
        String recorderStr = getJson("recorder_pop.json", getContext());
        Type beanType = new TypeToken<RecorderTotalBean>() {
        }.getType();
        RecorderTotalBean recorderTotalBean = new Gson().fromJson(recorderStr, beanType);
        return recorderTotalBean.getList();
    }

    /**
     * 读取assets中的json文件内容，并去掉空格
     */
    public String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString().replace(" ", "");
    }

    /**
     * Sets the change hint for a day measured against the current period start
     * (application.getMenstruationDate), using the manual duration when it is above 0 and the
     * default duration otherwise. Example with a duration of 5: a gap of 12 is at least 5+5, so
     * the hint is "姨妈来了"; a gap of 8 lies in [5, 10) and under 15, so "姨妈走了"; a gap of 3 hides the
     * hint. A time equal to the start matches neither branch and returns false without changing
     * the UI.
     */
    private boolean currentPeriodOperation(long time) {
        long menstruationTimeNumber = TimeUtil.StringToDate(application.getMenstruationDate()).getTime();
        int manualMenstruationDuration = application.getManualMenstruationDuration();
        int menstruationDuration = application.getMenstruationDuration();
        // Tapped day is after the current period start. Every branch here returns true.
        if (time > menstruationTimeNumber) {
            Date date2 = new Date();
            date2.setTime(time);
            int gapCount = CalculationPeriodUtil.getGapCount(menstruationTimeNumber, time);
            if (manualMenstruationDuration > 0) {
                if (gapCount >= manualMenstruationDuration + 5) {
                    showManualPeriodOperationHintText("姨妈来了");
                    showManualPeriodOperationHintLayout(View.VISIBLE);
                    return true;
                } else if (gapCount >= manualMenstruationDuration && gapCount < manualMenstruationDuration + 5 && gapCount < 15) {
                    showManualPeriodOperationHintText("姨妈走了");
                    showManualPeriodOperationHintLayout(View.VISIBLE);
                    return true;
                } else {
                    showManualPeriodOperationHintLayout(View.GONE);
                    return true;
                }
            } else {
                if (gapCount >= menstruationDuration + 5) {
                    showManualPeriodOperationHintText("姨妈来了");
                    showManualPeriodOperationHintLayout(View.VISIBLE);
                    return true;
                } else if (gapCount >= menstruationDuration && gapCount < menstruationDuration + 5 && gapCount < 15) {
                    showManualPeriodOperationHintText("姨妈走了");
                    showManualPeriodOperationHintLayout(View.VISIBLE);
                    return true;
                } else {
                    showManualPeriodOperationHintLayout(View.GONE);
                    return true;
                }
            }
        } else if (time < menstruationTimeNumber) {
            int gapCount = CalculationPeriodUtil.getGapCount(time, menstruationTimeNumber);
            if (gapCount >= menstruationDuration + 5) {
                showManualPeriodOperationHintText("姨妈来了");
                showManualPeriodOperationHintLayout(View.VISIBLE);
                return true;
            }
            // For a length under 15, a day at most 5 days early whose gap plus length stays within
            // 15 can be the new start. With a length of 5 and a gap of 3, 3 ≤ 5 and 8 ≤ 15, so
            // "姨妈来了" shows and the method still returns false.
            if (manualMenstruationDuration > 0) {
                if (manualMenstruationDuration >= 15) {
                    if (gapCount < 5 + menstruationDuration) {
                        showManualPeriodOperationHintLayout(View.GONE);
                        return true;
                    }
                } else {
                    if (gapCount > 5 || (gapCount + manualMenstruationDuration > 15)) {
                        showManualPeriodOperationHintLayout(View.GONE);
                        return true;
                    }
                    showManualPeriodOperationHintText("姨妈来了");
                    showManualPeriodOperationHintLayout(View.VISIBLE);
                }
            } else {
                if (menstruationDuration >= 15) {
                    if (gapCount < 5 + menstruationDuration) {
                        showManualPeriodOperationHintLayout(View.GONE);
                        return true;
                    }
                } else {
                    if (gapCount > 5 || (gapCount + menstruationDuration > 15)) {
                        showManualPeriodOperationHintLayout(View.GONE);
                        return true;
                    }
                    showManualPeriodOperationHintText("姨妈来了");
                    showManualPeriodOperationHintLayout(View.VISIBLE);
                }
            }
        }
        return false;
    }

    private void showManualPeriodOperationHintLayout(int visible) {
        manualPeriodOperationHintLayout.setVisibility(visible);
    }

    /**
     * Restores the recorder panel for a "yyyy-MM-dd" date, using today when it is empty. Symptoms
     * come from the saved row and fall back to the asset default when there is no row or its list
     * is empty. The widgets are only turned on here, never off, so onCalendarSelect clears them
     * before calling verdict, which leads to this method.
     */
    public void showDateState(String date) {
        RecorderTotalBean recorderTotalBean;
        if (!TextUtils.isEmpty(date)) {
            recorderTotalBean = queryRecorderTotalBean(date);
        } else {
            recorderTotalBean = queryRecorderTotalBean(TimeUtil.getCustomFormatTime(new Date().getTime(), "yyyy-MM-dd"));
        }
        if (recorderTotalBean != null) {
            List<RecorderOutBean> list = recorderTotalBean.getList();
            if (list != null && list.size() > 0) {
                recorderOutBeanList = list;
            } else {
                recorderOutBeanList = getRecorderOutBeans();
            }
        } else {
            recorderOutBeanList = getRecorderOutBeans();
        }
        SimplePhysiologicalDataBean simplePhysiologicalDataBean = querySimplePhysiologicalDataBean(date);
        if (simplePhysiologicalDataBean != null) {
            int ll = simplePhysiologicalDataBean.getLl();
            int tt = simplePhysiologicalDataBean.getTt();
            int aa = simplePhysiologicalDataBean.getAa();
            int fm = simplePhysiologicalDataBean.getFm();
            String tw = simplePhysiologicalDataBean.getTw();
            // The flow level saved by flowSelect (read through getLl) checks boxes 0 through that
            // level and sets the matching last-state flags, so the next tap in onCheckedChanged
            // starts from the right level. Level 1, for example, checks boxes 0 and 1.
            if (ll >= 0) {
                switch (ll) {
                    case 0:
                        status_flow_rb_zero.setChecked(true);
                        flowZeroLastState = true;
                        break;
                    case 1:
                        status_flow_rb_zero.setChecked(true);
                        status_flow_rb_one.setChecked(true);
                        flowZeroLastState = true;
                        flowOneLastState = true;
                        break;
                    case 2:
                        status_flow_rb_zero.setChecked(true);
                        status_flow_rb_one.setChecked(true);
                        status_flow_rb_two.setChecked(true);
                        flowZeroLastState = true;
                        flowOneLastState = true;
                        flowTwoLastState = true;
                        break;
                    default:
                        break;
                }
            }
            // The pain index saved by painSelect checks exactly one box. Values outside 0 to 4,
            // including -1, check nothing.
            if (tt >= 0) {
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
                    default:
                        break;
                }
            }
            // A non-negative getAa value indexes makeLoveList and shows its row with the "yes"
            // icon. A negative value hides the row and shows the "no" icon.
            if (aa >= 0) {
                recorder_make_love_tv.setText(makeLoveList.get(aa));
                manual_period_make_love_iv.setImageResource(R.drawable.calendar_yes);
                recorder_make_love_ll.setVisibility(View.VISIBLE);
            } else {
                manual_period_make_love_iv.setImageResource(R.drawable.calendar_no);
                recorder_make_love_ll.setVisibility(View.GONE);
            }
            // getFm indexes excretionList, and getTw is shown as stored, for example "36.6℃" from
            // the temperature picker.
            if (fm >= 0) {
                recorder_excretion_tv.setText(excretionList.get(fm));
            }
            if (!TextUtils.isEmpty(tw)) {
                recorder_animal_heat_tv.setText(tw);
            }
        }
    }

    /**
     * Returns the first row whose DATE equals the "yyyy-MM-dd" string, or null when none match.
     * querySimplePhysiologicalDataBean below follows the same pattern for the other table.
     */
    public RecorderTotalBean queryRecorderTotalBean(String date) {
        List<RecorderTotalBean> list = recorderTotalBeanDao.queryRaw("where DATE=?", date);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public SimplePhysiologicalDataBean querySimplePhysiologicalDataBean(String date) {
        List<SimplePhysiologicalDataBean> list = simplePhysiologicalDataBeanDao.queryRaw("where DATE=?", date);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Each time the tab becomes visible after the views are bound, the header is refreshed. The
     * server fetch runs only with a login token, loaded day rows and the "IsUpdateCalendarData"
     * preference set, and the flag is cleared right away so each set causes one fetch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isOnCreateView && isVisibleToUser) {
            changePeriodShowState();
            boolean isUpdate = SharedPreferencesUtil.getBoolean(getContext(), "IsUpdateCalendarData", false);
            if (application != null && !TextUtils.isEmpty(application.getToken()) && dateBeans != null && dateBeans.size() > 0 && isUpdate) {
                getPeriodDataModel.getPeriodData(this, getContext());
                SharedPreferencesUtil.saveBoolean(getContext(), "IsUpdateCalendarData", false);
            }
        }
    }

    /**
     * isPressed is false for setChecked calls made in code (here, in showDateState and in
     * onCalendarSelect), so those calls do not re-enter this handler or save anything.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!compoundButton.isPressed()) {
            return;
        }
        switch (compoundButton.getId()) {
            case R.id.status_flow_rb_zero:
                // Tapping box 0: from level 1 or 2 it drops to level 0; from level 0 it clears to
                // -1; from nothing it sets level 0. Box 0 has already toggled at this point, so it
                // is set explicitly.
                if (flowZeroLastState) {
                    if (status_flow_rb_one.isChecked() || status_flow_rb_two.isChecked()) {
                        status_flow_rb_zero.setChecked(true);
                        status_flow_rb_one.setChecked(false);
                        status_flow_rb_two.setChecked(false);
                        flowSelect(0);
                        flowZeroLastState = true;
                        flowOneLastState = false;
                        flowTwoLastState = false;
                    } else {
                        status_flow_rb_zero.setChecked(false);
                        flowSelect(-1);
                        flowZeroLastState = false;
                    }
                } else {
                    status_flow_rb_zero.setChecked(true);
                    flowSelect(0);
                    flowZeroLastState = true;
                }
                break;
            case R.id.status_flow_rb_one:
                // Tapping box 1: from level 2 it drops to level 1 and leaves box 0 checked; from
                // level 1 it clears everything to -1; from below level 1 it sets level 1 and
                // checks box 0 as well.
                if (flowOneLastState) {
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
                    status_flow_rb_zero.setChecked(true);
                    status_flow_rb_one.setChecked(true);
                    flowSelect(1);
                    flowZeroLastState = true;
                    flowOneLastState = true;
                }
                break;
            case R.id.status_flow_rb_two:
                // Tapping box 2 toggles between level 2, with all three boxes checked, and no
                // selection (-1).
                if (flowTwoLastState) {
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
            // The pain boxes work like radio buttons. Checking one saves its index and unchecks
            // the other four. Unchecking the selected one saves -1.
            case R.id.status_pain_rb_zero:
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

    /**
     * Unchecks in code, so isPressed is false for these boxes and onCheckedChanged ignores them.
     */
    private void cancelSelectedState(CheckBox c1, CheckBox c2, CheckBox c3, CheckBox c4) {
        c1.setChecked(false);
        c2.setChecked(false);
        c3.setChecked(false);
        c4.setChecked(false);
    }

    /**
     * Reads the day's simple record, or starts a new one, sets its date and flow level, saves it
     * and then uploads. -1 clears the level without a toast. A non-negative position shows the
     * matching text, for example 1 shows "月经量正常".
     */
    private void flowSelect(int position) {
        SimplePhysiologicalDataBean physiologicalDataBean = querySimplePhysiologicalDataBean(dateToRecorder);
        if (physiologicalDataBean == null) {
            physiologicalDataBean = new SimplePhysiologicalDataBean();
        }
        if (!TextUtils.isEmpty(dateToRecorder)) {
            physiologicalDataBean.setDate(dateToRecorder);
        } else {
            physiologicalDataBean.setDate(TimeUtil.getCustomFormatTime(new Date().getTime(), "yyyy-MM-dd"));
        }
        if (position >= 0) {
            makeText(flowList.get(position));
        }
        physiologicalDataBean.setLl(position);
        new AbstractDaoUtil<SimplePhysiologicalDataBean>().setDatabaseBean(simplePhysiologicalDataBeanDao, physiologicalDataBean);
        uploadMenstruationStateDate();
    }

    /**
     * Same read, change, save and upload sequence as flowSelect, applied to the pain index, with
     * painList giving the toast text.
     */
    private void painSelect(int position) {
        SimplePhysiologicalDataBean physiologicalDataBean = querySimplePhysiologicalDataBean(dateToRecorder);
        if (physiologicalDataBean == null) {
            physiologicalDataBean = new SimplePhysiologicalDataBean();
        }
        if (!TextUtils.isEmpty(dateToRecorder)) {
            physiologicalDataBean.setDate(dateToRecorder);
        } else {
            physiologicalDataBean.setDate(TimeUtil.getCustomFormatTime(new Date().getTime(), "yyyy-MM-dd"));
        }
        if (position >= 0) {
            makeText(painList.get(position));
        }
        physiologicalDataBean.setTt(position);
        new AbstractDaoUtil<SimplePhysiologicalDataBean>().setDatabaseBean(simplePhysiologicalDataBeanDao, physiologicalDataBean);
        uploadMenstruationStateDate();
    }

    /**
     * The first time a day gets a record, its isRecord flag is set, its marker is rebuilt with the
     * scheme "true" in the same phase colour, and the day list is saved. The rest runs only with a
     * login token. It uses dateBeans.get(position), so position must point at the day being
     * recorded.
     */
    public void uploadMenstruationStateDate() {
        DateBean dateBean = dateBeans.get(position);
        if (!dateBean.getIsRecord()) {
            dateBean.setIsRecord(true);
            if (dateBean.getPeriodState().contains("月经")) {
                map.put(TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyyMMdd"),
                        getSchemeCalendar(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), getResources().getColor(R.color.login_forget_password), String.valueOf(dateBean.getIsRecord())));
            } else if (dateBean.getPeriodState().contains("排卵")) {
                map.put(TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyyMMdd"),
                        getSchemeCalendar(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), getResources().getColor(R.color.orange), String.valueOf(dateBean.getIsRecord())));
            } else if (dateBean.getPeriodState().contains("安全")) {
                map.put(TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyyMMdd"),
                        getSchemeCalendar(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), getResources().getColor(R.color.green), String.valueOf(dateBean.getIsRecord())));
            } else {
                map.put(TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyyMMdd"),
                        getSchemeCalendar(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), getResources().getColor(R.color.transparent), String.valueOf(dateBean.getIsRecord())));
            }
            calendarView.setSchemeDate(map);
            saveLocalCalendarData();
        }
        if (TextUtils.isEmpty(MineApplication.getInstance().getToken())) {
            return;
        }
        // The payload is built on a new thread. It reads recorderOutBeanList and re-reads the
        // simple record from the database, so the value saved just before this call is included.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> stringObjectMap = new HashMap<>();
                List<Object> objectList = new ArrayList<>();
                PhysiologicalDataBean physiologicalDataBean = new PhysiologicalDataBean();
                PhysiologicalDataBean.ZzBean zzBean = new PhysiologicalDataBean.ZzBean();
                int count = 0;
                // A new ZzBean's lists are given empty ArrayLists when null, so the add calls
                // below always have a list to add to.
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
                // Each checked item adds its index within its group to one of four lists chosen by
                // the group title, and adds 1 to count. Groups with any other title are skipped
                // and not counted. Two checked items at indexes 0 and 3 under "头部" give getTb() =
                // [0, 3] and count 2.
                for (int i = 0; i < recorderOutBeanList.size(); i++) {
                    for (int j = 0; j < recorderOutBeanList.get(i).getList().size(); j++) {
                        if (recorderOutBeanList.get(i).getList().get(j).getCheck()) {
                            String title = recorderOutBeanList.get(i).getTitle();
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
                objectList.clear();
                SimplePhysiologicalDataBean simplePhysiologicalDataBean = querySimplePhysiologicalDataBean(dateToRecorder);
                if (simplePhysiologicalDataBean != null) {
                    int ll = simplePhysiologicalDataBean.getLl();
                    int tt = simplePhysiologicalDataBean.getTt();
                    int aa = simplePhysiologicalDataBean.getAa();
                    int fm = simplePhysiologicalDataBean.getFm();
                    String tw = simplePhysiologicalDataBean.getTw();
                    physiologicalDataBean.setLl(ll);
                    physiologicalDataBean.setTt(tt);
                    physiologicalDataBean.setAa(aa);
                    physiologicalDataBean.setFm(fm);
                    physiologicalDataBean.setTw(tw);
                    // Each simple field that is set adds 1: non-negative for the four int fields,
                    // non-empty for getTw. Two symptoms plus a flow level and a temperature give a
                    // count of 4.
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
                // The payload is a JSON array holding one map from the date without dashes
                // ("yyyyMMdd") to the day's data.
                stringObjectMap.put(dateToRecorder.replace("-", ""), physiologicalDataBean);
                objectList.add(stringObjectMap);
                String uploadData = new Gson().toJson(objectList);
                UploadRecorderModel uploadRecorderModel = new UploadRecorderModelImpl();
                uploadRecorderModel.setRecorderDataParam(uploadData);
                uploadRecorderModel.uploadRecorderData(CalendarFragment.this, getContext());
            }
        }).start();
    }

    /**
     * Derived period data is recomputed on the calling thread first. The two lists are then
     * written to their DAOs on a new thread, so the database receives the recomputed state.
     * onDestroy uses this as the final save.
     */
    private void saveLocalCalendarData() {
        CalculationPeriodUtil.newUpdatePeriodData(dateBeans, saveMenstrualPeriodBeans, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                AbstractDaoUtil.getInstance().setDatabaseList(dateBeanDao, dateBeans);
                AbstractDaoUtil.getInstance().setDatabaseList(saveMenstrualPeriodBeanDao, saveMenstrualPeriodBeans);
            }
        }).start();
    }

    /**
     * Stays silent when the server replies "成功" and otherwise shows the server's err text.
     */
    @Override
    public void uploadRecorderDataSuccess(UploadRecorderDataBean uploadRecorderDataBean) {
        if (!"成功".equals(uploadRecorderDataBean.getErr())) {
            makeText(uploadRecorderDataBean.getErr());
        }
    }

    @Override
    public void uploadRecorderDataFailure(String errMsg) {
        ToastUtil.showError(getContext(), errMsg);
    }

    /**
     * Request code 1 with RESULT_OK redraws the header because the mode may have changed. The
     * constellation screen is re-read whatever its result, since the stored sign may have changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHANGE_STATUS:
                if (resultCode == Activity.RESULT_OK) {
                    changePeriodShowState();
                }
                break;
            case CONSTELLATION:
                verdictConstellation();
                break;
        }
    }

    /**
     * Fills the header. The first part finds today's day number within its current phase. The
     * second part, chosen by the "PeriodSetting" preference, sets the switch button label, the
     * countdown and the pregnancy-chance figure.
     */
    @SuppressLint("SetTextI18n")
    private void changePeriodShowState() {
        if (todayPosition < 0) {
            return;
        }
        String currentStatus = SharedPreferencesUtil.getString(getContext(), "PeriodSetting", "");
        DateBean todayBean = dateBeans.get(todayPosition);
        if (!TextUtils.isEmpty(todayBean.getPeriodState())) {
            int selectPage = 1;
            // Walks back from today while the earlier day has the same state, or while both states
            // contain "月经". It stops at the first day in a different phase and measures the gap
            // from it. If today is "排卵期", its three previous days are too, and the fourth back is
            // a safe day, the walk stops at selectPage 4 and the text uses getGapCount from that
            // day to today. If the walk reaches index 0 without a change, no day text is set.
            while (todayPosition - selectPage >= 0) {
                DateBean dateBean = dateBeans.get(todayPosition - selectPage);
                if (todayBean.getPeriodState().equals(dateBean.getPeriodState())) {
                    selectPage++;
                } else if (dateBean.getPeriodState().contains("月经") && todayBean.getPeriodState().contains("月经")) {
                    selectPage++;
                } else {
                    int gapCount = CalculationPeriodUtil.getGapCount(dateBean.getTime(), todayBean.getTime());
                    if (todayBean.getPeriodState().contains("月经")) {
                        menstruation_day_show_tv.setText("月经期".concat("第").concat(String.valueOf(gapCount)).concat("天"));
                    } else if ("排卵期".equals(todayBean.getPeriodState())) {
                        // A gap of 6 inside "排卵期" shows "今天是排卵日". The chance table below covers
                        // gaps 1 to 10, and any other gap leaves the previous figure on screen.
                        if (gapCount == 6) {
                            menstruation_day_show_tv.setText("今天是排卵日");
                        } else {
                            menstruation_day_show_tv.setText(todayBean.getPeriodState().concat("第").concat(String.valueOf(gapCount)).concat("天"));
                        }
                        if ("备孕中".equals(currentStatus)) {
                            menstruation_probability_of_pregnancy_ll.setVisibility(View.VISIBLE);
                            switch (gapCount) {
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
                            }
                        } else {
                            menstruation_probability_of_pregnancy_ll.setVisibility(View.GONE);
                        }
                    } else {
                        menstruation_day_show_tv.setText(todayBean.getPeriodState().concat("第").concat(String.valueOf(gapCount)).concat("天"));
                    }
                    break;
                }
            }
            menstruation_end_time_show_tv.setVisibility(View.VISIBLE);
        } else {
            menstruation_day_show_tv.setText("您还没有设置经期哦");
            menstruation_end_time_show_tv.setVisibility(View.GONE);
        }
        // In "备孕中" mode the countdown points to the next "排卵期" day. When today is already in that
        // phase, the search starts 10 days further on to get past the rest of the current window,
        // and the loop bound adds the same 10 so get stays inside the list.
        if ("备孕中".equals(currentStatus)) {
            MineApplication.onEvent(getContext(), "切换经期");
            menstruation_change_status_tv.setText("切换经期");
            int selectPage = 1;
            while (todayPosition + selectPage + ("排卵期".equals(todayBean.getPeriodState()) ? 10 : 0) < dateBeans.size()) {
                DateBean dateBean = dateBeans.get(todayPosition + selectPage);
                if ("排卵期".equals(todayBean.getPeriodState())) {
                    dateBean = dateBeans.get(todayPosition + selectPage + 10);
                }
                if ("排卵期".equals(dateBean.getPeriodState())) {
                    int gapCount = CalculationPeriodUtil.getGapCount(todayBean.getTime(), dateBean.getTime());
                    menstruation_end_time_show_tv.setText("预计距离下次排卵期还有".concat(String.valueOf(gapCount).concat("天")));
                    break;
                }
                selectPage++;
            }
            menstruation_probability_of_pregnancy_ll.setVisibility(View.VISIBLE);
            // Fixed figures by today's phase: 5% for a state containing "月经", 15% for "安全", 0% for
            // no state. An ovulation day keeps the figure set from the table above.
            if (todayBean.getPeriodState().contains("月经")) {
                menstruation_probability_of_pregnancy_tv.setText("5%");
            } else if (todayBean.getPeriodState().contains("安全")) {
                menstruation_probability_of_pregnancy_tv.setText("15%");
            } else if (TextUtils.isEmpty(todayBean.getPeriodState())) {
                menstruation_probability_of_pregnancy_tv.setText("0%");
            }
        } else {
            MineApplication.onEvent(getContext(), "切换备孕");
            menstruation_change_status_tv.setText("切换备孕");
            // In the other mode the search starts at today. A menstrual day counts down to the
            // next "月经结束" and shows the gap plus 1, so the end day itself is counted. A gap of 2
            // shows "还有3天". Any other day counts down to the next "月经初潮".
            int selectPage = 0;
            while (todayPosition + selectPage < dateBeans.size()) {
                DateBean dateBean = dateBeans.get(todayPosition + selectPage);
                if (todayBean.getPeriodState().contains("月经")) {
                    if ("月经结束".equals(dateBean.getPeriodState())) {
                        int gapCount = CalculationPeriodUtil.getGapCount(todayBean.getTime(), dateBean.getTime());
                        menstruation_end_time_show_tv.setText("预计距离经期结束还有".concat(String.valueOf(gapCount + 1).concat("天")));
                        break;
                    }
                } else {
                    if ("月经初潮".equals(dateBean.getPeriodState())) {
                        int gapCount = CalculationPeriodUtil.getGapCount(todayBean.getTime(), dateBean.getTime());
                        menstruation_end_time_show_tv.setText("预计距离下次经期还有".concat(String.valueOf(gapCount).concat("天")));
                        break;
                    }
                }
                selectPage++;
            }
            menstruation_probability_of_pregnancy_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the user to confirm moving this period's start to the tapped day's month and day. This
     * fragment is the dialog listener, and confirm() then calls changeClickDateToAdvanceState.
     */
    private void changeClickDateToAdvanceStateHint() {
        HintDialogShowUtil.getInstance().show(getActivity(), true, "",
                "确定要将此次经期改为".concat(String.valueOf(dateBean.getMonth())).concat("月").concat(String.valueOf(dateBean.getDay())).concat("日吗？"),
                "", "", Gravity.CENTER, R.layout.dialog_change_period);
        HintDialogShowUtil.getInstance().setHintDialogShowListener(this);
    }

    /**
     * Maps the stored sign name to its image. An empty or unknown value leaves the current image
     * in place.
     */
    private void verdictConstellation() {
        String constellation = SharedPreferencesUtil.getString(getContext(), "Constellation", "");
        if (!TextUtils.isEmpty(constellation)) {
            switch (constellation) {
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
        // Final save of the day list and saved periods when the fragment is destroyed.
        saveLocalCalendarData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.constellation_fl:
                MineApplication.onEvent(getContext(), "星座运势");
                startActivityForResult(new Intent(getActivity(), ConstellationUI.class), CONSTELLATION);
                break;
            case R.id.manual_period_make_love_iv:
                MineApplication.onEvent(getContext(), "爱爱—是");
                // The "yes" control works as a toggle. When the row is showing, the stored value
                // is cleared to -1 and uploaded, but only if a record for the day already exists.
                // Otherwise the picker opens.
                if (recorder_make_love_ll.getVisibility() == View.VISIBLE) {
                    manual_period_make_love_iv.setImageResource(R.drawable.calendar_no);
                    recorder_make_love_ll.setVisibility(View.GONE);
                    SimplePhysiologicalDataBean simplePhysiologicalDataBean = querySimplePhysiologicalDataBean(dateToRecorder);
                    if (simplePhysiologicalDataBean != null) {
                        simplePhysiologicalDataBean.setAa(-1);
                        new AbstractDaoUtil<SimplePhysiologicalDataBean>().setDatabaseBean(simplePhysiologicalDataBeanDao, simplePhysiologicalDataBean);
                        uploadMenstruationStateDate();
                    }
                } else {
                    initCustomOptionPicker(makeLoveList, null, null, "MakeLove");
                }
                break;
            case R.id.back_today_tv:
                // scrollToCurrent is followed by setting the labels directly from the calendar's
                // current month and year, so the header matches today.
                calendarView.scrollToCurrent();
                menstruation_month_tv.setText(String.valueOf(calendarView.getCurMonth()));
                menstruation_year_tv.setText("/".concat(String.valueOf(calendarView.getCurYear())));
                break;
            case R.id.manual_period_operation_change_iv:
                // First applies the edit the hint offers (isHintDialog false), then runs the hint
                // pass again so the text, icon and panel show the day's new state.
                if (dateBean != null) {
                    verdict(dateBean, false);
                    verdict(dateBean, true);
                }
                break;
            case R.id.menstruation_change_status_tv:
                // Without a token the login screen opens and is told through the "UIName" extra
                // which screen should follow. Both routes use request code 1, the CHANGE_STATUS
                // value.
                if (TextUtils.isEmpty(application.getToken())) {
                    startActivityForResult(new Intent(getActivity(), LoginUI.class).putExtra("UIName", "PeriodSettingUI"), 1);
                } else {
                    startActivityForResult(new Intent(getActivity(), PeriodSettingUI.class), 1);
                }
                break;
            case R.id.menstruation_probability_of_pregnancy_ll:
                MineApplication.onEvent(getContext(), "怀孕几率");
                startActivity(new Intent(getActivity(), ChartUI.class));
                break;
            case R.id.menstruation_year_tv:
                initTimePicker();
                break;
            case R.id.recorder_animal_heat_ll:
                MineApplication.onEvent(getContext(), "体温");
                animalHeat();
                break;
            case R.id.recorder_excretion_ll:
                MineApplication.onEvent(getContext(), "分泌物");
                excretion();
                break;
            case R.id.recorder_make_love_ll:
                MineApplication.onEvent(getContext(), "爱爱记录");
                makeLove();
                break;
            case R.id.recorder_symptom_ll:
                MineApplication.onEvent(getContext(), "症状");
                symptom();
                break;
        }
    }

    /**
     * Does nothing when the views are not bound. After 10 seconds the text flips in over 1 second,
     * and initVisibility hides the badge layout another 10 seconds later, about 20 seconds after
     * this call.
     */
    private void initAnimation() {
        if (rlConstellation == null || constellation_tv == null) {
            return;
        }
        rlConstellation.clearAnimation();
        constellation_tv.clearAnimation();
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0F, 0.1F, 0.0F, 0.1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(500);
        animationSet.addAnimation(scaleAnimation);
        rlConstellation.setAnimation(animationSet);
        rlConstellation.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.FlipAnimatorXViewShow(constellation_tv, 1000);
                initVisibility();
            }
        }, 10 * 1000);
    }

    private void initVisibility() {
        constellation_tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlConstellation.setVisibility(View.GONE);
            }
        }, 10 * 1000);
    }

    @OnClick({R.id.recorder_make_love_ll})
    public void makeLove() {
        initCustomOptionPicker(makeLoveList, null, null, "MakeLove");
    }

    @OnClick({R.id.recorder_excretion_ll})
    public void excretion() {
        initCustomOptionPicker(excretionList, null, null, "Excretion");
    }

    @OnClick({R.id.recorder_animal_heat_ll})
    public void animalHeat() {
        // Three columns: whole degrees 30 to 40, a decimal part and the fixed "℃" unit. With the
        // default selection (6, 6, 0) the result is "36" + ".6" + "℃" = "36.6℃".
        initCustomOptionPicker(Arrays.asList("30", "31", "32", "33", "34", "35", "36", "37", "38", "39", "40"),
                Arrays.asList(".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9"),
                Collections.singletonList("℃"), "AnimalHeat");
    }

    @OnClick({R.id.recorder_symptom_ll})
    public void symptom() {
        // A new adapter is built over the same recorderOutBeanList each time. recorderAnimComplete
        // later saves that list object, so the checks shown in the sheet are the ones it saves.
        recorder_XRecyclerView.setAdapter(new RecorderExternalAdapter(getActivity(), recorderOutBeanList));
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
        recorder_anim_ll.startAnimation(animation);
        recorder_anim_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a single-column picker (for "MakeLove" or "Excretion") or the three-column temperature
     * picker for the recorded day, with sign telling the listeners which field to write. A record
     * created here because none existed is written to the database only when the user picks a
     * value or cancels.
     */
    private void initCustomOptionPicker(final List<String> firstGears, final List<String> secondGears, final List<String> thirdGears, final String sign) {
        SimplePhysiologicalDataBean simplePhysiologicalDataBean = querySimplePhysiologicalDataBean(dateToRecorder);
        if (simplePhysiologicalDataBean == null) {
            simplePhysiologicalDataBean = new SimplePhysiologicalDataBean();
            if (!TextUtils.isEmpty(dateToRecorder)) {
                simplePhysiologicalDataBean.setDate(dateToRecorder);
            } else {
                simplePhysiologicalDataBean.setDate(TimeUtil.getCustomFormatTime(new Date().getTime(), "yyyy-MM-dd"));
            }
        }
        final SimplePhysiologicalDataBean finalSimplePhysiologicalDataBean = simplePhysiologicalDataBean;
        // A pick stores the first-column index for "MakeLove" and "Excretion", or the joined
        // temperature text for "AnimalHeat". It updates the label, saves the record and uploads.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if ("MakeLove".equals(sign)) {
                    recorder_make_love_tv.setText(firstGears.get(options1));
                    finalSimplePhysiologicalDataBean.setAa(options1);
                } else if ("Excretion".equals(sign)) {
                    recorder_excretion_tv.setText(firstGears.get(options1));
                    finalSimplePhysiologicalDataBean.setFm(options1);
                } else if ("AnimalHeat".equals(sign)) {
                    final String temperature = firstGears.get(options1).concat(secondGears.get(options2)).concat("℃");
                    recorder_animal_heat_tv.setText(temperature);
                    finalSimplePhysiologicalDataBean.setTw(temperature);
                }
                new AbstractDaoUtil<SimplePhysiologicalDataBean>().setDatabaseBean(simplePhysiologicalDataBeanDao, finalSimplePhysiologicalDataBean);
                uploadMenstruationStateDate();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options_new, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView hint_tv = v.findViewById(R.id.hint_tv);
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);

                if ("MakeLove".equals(sign)) {
                    hint_tv.setText("爱爱记录");
                } else if ("Excretion".equals(sign)) {
                    hint_tv.setText("分泌物");
                } else if ("AnimalHeat".equals(sign)) {
                    hint_tv.setText("体温");
                }
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel positions to onOptionsSelect above,
                        // which saves them. The make-love row is shown afterwards only when a
                        // value was stored.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                        if ("MakeLove".equals(sign) && finalSimplePhysiologicalDataBean.getAa() >= 0) {
                            if (recorder_make_love_ll.getVisibility() == View.GONE) {
                                manual_period_make_love_iv.setImageResource(R.drawable.calendar_yes);
                                recorder_make_love_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel clears the picker's field (-1, or "" for the temperature), then
                        // saves and uploads that cleared value.
                        if ("MakeLove".equals(sign)) {
                            recorder_make_love_tv.setText("");
                            finalSimplePhysiologicalDataBean.setAa(-1);
                        } else if ("Excretion".equals(sign)) {
                            recorder_excretion_tv.setText("");
                            finalSimplePhysiologicalDataBean.setFm(-1);
                        } else if ("AnimalHeat".equals(sign)) {
                            recorder_animal_heat_tv.setText("");
                            finalSimplePhysiologicalDataBean.setTw("");
                        }
                        new AbstractDaoUtil<SimplePhysiologicalDataBean>().setDatabaseBean(simplePhysiologicalDataBeanDao, finalSimplePhysiologicalDataBean);
                        uploadMenstruationStateDate();
                        pvCustomOptions.dismiss();
                        if ("MakeLove".equals(sign) && finalSimplePhysiologicalDataBean.getAa() < 0) {
                            manual_period_make_love_iv.setImageResource(R.drawable.calendar_no);
                        }
                    }
                });

            }

        }).setTextColorCenter(getResources().getColor(R.color.login_forget_password))
                .setTextColorOut(getResources().getColor(R.color.login_forget_password))
                .isDialog(false);
        // On screens at least 1920 pixels high the wheel line spacing is doubled.
        if (getContext() != null) {
            DisplayMetrics metrics = ScreenResolutionUtil.getWindowDisplayMetrics(getContext());
            int height = metrics.heightPixels;
            if (height >= 1920) {
                builder.setLineSpacingMultiplier(2);
            }
        }
        pvCustomOptions = builder.build();

        if ("MakeLove".equals(sign)) {
            pvCustomOptions.setPicker(firstGears);//一级选择器
            // The wheel opens at the stored index, or at index 2 when nothing is stored (-1). That
            // is "自然避孕" for this list and "稠厚" for the excretion list.
            final int BridgeMigratoriesState = finalSimplePhysiologicalDataBean.getAa();
            int i = BridgeMigratoriesState < 0 ? 2 : BridgeMigratoriesState;
            pvCustomOptions.setSelectOptions(i);
        } else if ("Excretion".equals(sign)) {
            pvCustomOptions.setPicker(firstGears);//一级选择器
            final int BridgeMigratoriesState = finalSimplePhysiologicalDataBean.getFm();
            int i = BridgeMigratoriesState < 0 ? 2 : BridgeMigratoriesState;
            pvCustomOptions.setSelectOptions(i);
        } else if ("AnimalHeat".equals(sign)) {
            pvCustomOptions.setNPicker(firstGears, secondGears, thirdGears);//添加二级三级选择器
            pvCustomOptions.setSelectOptions(6, 6, 0);
        }
        pvCustomOptions.show();
    }

    /**
     * 选择经期的年月
     */
    private void initTimePicker() {// 弹出时间选择器
        // Opens a year and month picker starting at the month shown in the header and limited to
        // the first and last dates in dateBeans.
        java.util.Calendar selectDate = java.util.Calendar.getInstance();// 系统当前时间
        // currentMonth holds the year label ("/" followed by the year, with the slash removed
        // below) and currentYear holds the month label. The month is reduced by 1 for
        // java.util.Calendar, so a label of "3" becomes month 2.
        String currentMonth = menstruation_year_tv.getText().toString().trim();
        String currentYear = menstruation_month_tv.getText().toString().trim();
        if (!TextUtils.isEmpty(currentMonth) && !TextUtils.isEmpty(currentYear)) {
            Integer year = Integer.valueOf(currentMonth.replace("/", ""));
            Integer month = Integer.valueOf(currentYear) - 1;
            //选择几号无所谓
            selectDate.set(year, month, 1);
        }
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        startDate.setTimeInMillis(dateBeans.get(0).getTime());
        java.util.Calendar endDate = java.util.Calendar.getInstance();//最大日期
        endDate.setTimeInMillis(dateBeans.get(dateBeans.size() - 1).getTime());
        // On selection the header labels are updated and the calendar scrolls to the chosen month.
        // The day argument is 0 when that month is the last one in dateBeans and 32 otherwise.
        TimePickerBuilder builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Integer year = Integer.valueOf(TimeUtil.getCustomFormatTime(date.getTime(), "yyyy"));
                Integer month = Integer.valueOf(TimeUtil.getCustomFormatTime(date.getTime(), "MM"));
                menstruation_month_tv.setText(String.valueOf(month));
                menstruation_year_tv.setText("/".concat(String.valueOf(year)));
                DateBean lastDate = dateBeans.get(dateBeans.size() - 1);
                if (lastDate.getYear() == year && lastDate.getMonth() == month) {
                    calendarView.scrollToCalendar(year, month, 0);//跳转到对应日期
                } else {
                    calendarView.scrollToCalendar(year, month, 32);//跳转到对应日期
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        LinearLayout time_title_ll = v.findViewById(R.id.time_title_ll);
                        TextView hint_tv = v.findViewById(R.id.hint_tv);
                        ImageView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        time_title_ll.setVisibility(View.VISIBLE);
                        hint_tv.setText("请选择要跳转的年月");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the wheel values to onTimeSelect before the
                                // picker is dismissed.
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
                })
                .setType(new boolean[]{true, true, false, false, false, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(0)
                .setTextColorCenter(getResources().getColor(R.color.login_forget_password))
                .setTextColorOut(getResources().getColor(R.color.login_forget_password))
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .isDialog(false);
        if (getContext() != null) {
            DisplayMetrics metrics = ScreenResolutionUtil.getWindowDisplayMetrics(getContext());
            int height = metrics.heightPixels;
            if (height >= 1920) {
                builder.setLineSpacingMultiplier(2);
            }
        }
        pvTime = builder.build();

        // With back-key cancel turned off, only the two buttons close the picker.
        pvTime.setKeyBackCancelable(false);//系统back键不取消

        pvTime.show(menstruation_year_tv, true);
    }

    /**
     * Having a click handler makes the bound view consume taps, so they do not reach the views
     * underneath it.
     */
    @OnClick(R.id.noClick)
    public void noClick() {
    }

    @OnClick(R.id.recorder_anim_cancel)
    public void recorderAnimCancel() {
        quitAnimation();
    }

    @OnClick(R.id.recorder_anim_complete)
    public void recorderAnimComplete() {
        // Saves the symptom list for the recorded day (today when dateToRecorder is empty),
        // updates the summary, slides the sheet out and uploads.
        RecorderTotalBean recorderTotalBean = new RecorderTotalBean();
        if (!TextUtils.isEmpty(dateToRecorder)) {
            recorderTotalBean.setDate(dateToRecorder);
        } else {
            recorderTotalBean.setDate(TimeUtil.getCustomFormatTime(new Date().getTime(), "yyyy-MM-dd"));
        }
        recorderTotalBean.setList(recorderOutBeanList);
        new AbstractDaoUtil<RecorderTotalBean>().setDatabaseBean(recorderTotalBeanDao, recorderTotalBean);
        showSymptom(recorderOutBeanList);
        quitAnimation();
        uploadMenstruationStateDate();
    }

    /**
     * One checked item shows its text. Several show the first item plus "等N项纪录", so checked items
     * "A", "B" and "C" show "A等3项纪录". None shows "".
     */
    private void showSymptom(List<RecorderOutBean> recorderOutBeanList) {
        if (stringList != null) {
            stringList.clear();
        } else {
            stringList = new ArrayList<>();
        }
        for (RecorderOutBean recorderOutBean : recorderOutBeanList) {
            for (RecorderBean recorderBean : recorderOutBean.getList()) {
                if (recorderBean.getCheck()) {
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

    @OnClick(R.id.nothing)
    public void nothing() {
        // A tap on this view closes the symptom sheet only while it is showing.
        if (recorder_anim_ll.getVisibility() == View.VISIBLE) {
            quitAnimation();
        }
    }

    /**
     * The listener is attached after the animation starts. onAnimationEnd then sets the sheet to
     * GONE, so the slide-out is seen before the view disappears.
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

    @Override
    public void confirm() {
        // Chooses the action by the header text. "您还没有设置经期哦", which changePeriodShowState shows
        // when today has no state, leads to building a new period; anything else moves the start
        // to the tapped day.
        if ("您还没有设置经期哦".equals(menstruation_day_show_tv.getText().toString().trim())) {
            changeClickDateToBuildNewPeriod();
        } else {
            changeClickDateToAdvanceState();
        }
    }

    @Override
    public void cancel() {
    }

    /**
     * Repaints markers from 5 days before position to the end of the list, since edits change the
     * tapped day and the days after it. Position 12 starts at 7, while position 3 starts at 3
     * because the shift applies only from 5 upward. With a token, all saved periods are then
     * uploaded.
     */
    private void updateSelectedDateData(int position) {
        if (position >= 5) {
            position = position - 5;
        }
        for (int i = position; i <= dateBeans.size() - 1; i++) {
            DateBean dateBean = dateBeans.get(i);
            if (dateBean.getPeriodState().contains("月经")) {
                map.put(TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyyMMdd"),
                        getSchemeCalendar(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), getResources().getColor(R.color.login_forget_password), String.valueOf(dateBean.getIsRecord())));
            } else if (dateBean.getPeriodState().contains("排卵")) {
                map.put(TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyyMMdd"),
                        getSchemeCalendar(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), getResources().getColor(R.color.orange), String.valueOf(dateBean.getIsRecord())));
            } else if (dateBean.getPeriodState().contains("安全")) {
                map.put(TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyyMMdd"),
                        getSchemeCalendar(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), getResources().getColor(R.color.green), String.valueOf(dateBean.getIsRecord())));
            } else {
                map.put(TimeUtil.getCustomFormatTime(dateBean.getTime(), "yyyyMMdd"),
                        getSchemeCalendar(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), getResources().getColor(R.color.transparent), String.valueOf(dateBean.getIsRecord())));
            }
        }
        calendarView.setSchemeDate(map);
        if (TextUtils.isEmpty(MineApplication.getInstance().getToken())) {
            return;
        }
        // Each saved period is sent as a "yyyyMMdd" start plus its menstrual-day and cycle-length
        // counts, with both time fields set to "0".
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<SyncCalendarData> syncCalendarDataList = new ArrayList<>();
                if (saveMenstrualPeriodBeans != null && saveMenstrualPeriodBeans.size() > 0) {
                    for (SaveMenstrualPeriodBean saveMenstrualPeriodBean : saveMenstrualPeriodBeans) {
                        SyncCalendarData syncCalendarData = new SyncCalendarData();
                        syncCalendarData.setStart_time(TimeUtil.getCustomFormatTime(saveMenstrualPeriodBean.getBeginTime(), "yyyyMMdd"));
                        syncCalendarData.setCreate_time("0");
                        syncCalendarData.setUpdate_time("0");
                        syncCalendarData.setMenstruate_days(String.valueOf(saveMenstrualPeriodBean.getMenstrualDay()));
                        syncCalendarData.setMenstruate_period(String.valueOf(saveMenstrualPeriodBean.getPeriodDay()));
                        syncCalendarDataList.add(syncCalendarData);
                    }
                }
                String uploadData = new Gson().toJson(syncCalendarDataList);
                uploadPeriodDataModel.setUploadParam(uploadData);
                uploadPeriodDataModel.uploadPeriodData(CalendarFragment.this, getContext());
            }
        }).start();
    }

    /**
     * Two passes over one decision tree. With isHintDialog true it only sets the hint text, icon
     * and panels, and restores the day's records. With false it makes the change that hint offers.
     * Days after now hide the recorder and do nothing more. Both passes read position, so dateBean
     * must be the bean at position.
     */
    private void verdict(DateBean dateBean, boolean isHintDialog) {
        long dateNumber = dateBean.getTime();
        String periodState = dateBean.getPeriodState();
        int currentMonthlyMenstrualLength = application.getMenstruationDuration();
        long menstruationTimeNumber = TimeUtil.StringToDate(application.getMenstruationDate()).getTime();
        if (dateNumber <= new Date().getTime()) {
            menstruation_recorder_ll.setVisibility(View.VISIBLE);
            manual_period_make_love_iv.setImageResource(R.drawable.calendar_no);
            // Sets dateToRecorder only in the hint pass, which means every later save targets the
            // day that was tapped.
            if (isHintDialog) {
                changePeriodShowState();
                Date date = new Date();
                date.setTime(dateBean.getTime());
                dateToRecorder = TimeUtil.getCustomFormatTime(date.getTime(), "yyyy-MM-dd");
                showDateState(dateToRecorder);
                showSymptom(recorderOutBeanList);
            }
            // When today has no period state, any past day offers "姨妈来了", and confirming it builds
            // a new period from the tapped day.
            if (todayPosition >= 0 && TextUtils.isEmpty(dateBeans.get(todayPosition).getPeriodState())) {
                if (isHintDialog) {
                    showManualPeriodOperationHintText("姨妈来了");
                    showManualPeriodOperationChangeView(R.drawable.calendar_no);
                    showManualPeriodOperationHintLayout(View.VISIBLE);
                } else {
                    changeClickDateToBuildNewPeriod();
                }
            } else if (periodState.contains("月经")) {
                // Menstrual days also show the flow and pain group. The switch below chooses the
                // action from the exact state text.
                menstruation_recorder_two_group_ll.setVisibility(View.VISIBLE);
                switch (periodState) {
                    // On a start day, the "yes" icon shows that removing the start is what this
                    // toggle does. The edit pass takes one of three paths: merge the tapped day's
                    // saved period into the one before it, rebuild from the last saved period up
                    // to today, or, with no saved periods, delete one cycle from position.
                    case "月经初潮":
                        if (isHintDialog) {
                            showManualPeriodOperationHintText("姨妈来了");
                            showManualPeriodOperationChangeView(R.drawable.calendar_yes);
                            showManualPeriodOperationHintLayout(View.VISIBLE);
                        } else {
                            if (saveMenstrualPeriodBeans != null && saveMenstrualPeriodBeans.size() > 0) {
                                SaveMenstrualPeriodBean saveMenstrualPeriodBean = getClickDateOfMenstrualPeriod();
                                // The tapped start belongs to no saved period. The code finds
                                // today's index after position (clickDate is today at midnight,
                                // got by formatting and parsing), recalculates the last saved
                                // period up to the day after today with its own menstrual length,
                                // predicts the next cycle from there, clears the manual duration
                                // and sets the current start to the day after today.
                                if (saveMenstrualPeriodBean == null) {
                                    SaveMenstrualPeriodBean dateMenstrualStartDay = saveMenstrualPeriodBeans.get(saveMenstrualPeriodBeans.size() - 1);
                                    int selectPosition = dateMenstrualStartDay.getDateIndex();
                                    int menstrualLength = dateMenstrualStartDay.getPeriodDay();
                                    long clickDate = TimeUtil.StringToDate(TimeUtil.getCustomFormatTime(new Date().getTime(), "yyyy-MM-dd")).getTime();
                                    int i = 1;
                                    while (position + i < dateBeans.size()) {
                                        if (dateBeans.get(position + i).getTime() == clickDate) {
                                            CalculationPeriodUtil.calculationPeriod(dateBeans, dateBeanDao, dateMenstrualStartDay.getDateIndex(), position + i + 1,
                                                    dateMenstrualStartDay.getMenstrualDay());
                                            CalculationPeriodUtil.calculationPeriod(dateBeans, dateBeanDao, position + i + 1, position + i + 1 + MineApplication.getInstance().getMenstruationPeriod(),
                                                    MineApplication.getInstance().getMenstruationDuration());
                                            application.setManualMenstruationDuration(0);
                                            application.setMenstruationDate(TimeUtil.getCustomFormatTime(dateBeans.get(i + position + 1).getTime(), "yyyy-MM-dd"));
                                            break;
                                        } else {
                                            i++;
                                        }
                                    }
                                } else {
                                    int positionPeriod = saveMenstrualPeriodBeans.indexOf(saveMenstrualPeriodBean);
                                    // The tapped day is in the earliest saved period, so that
                                    // period's range is deleted. Otherwise the previous period's
                                    // start is recalculated to the next period's start, or to the
                                    // end of the last cycle, using the previous period's menstrual
                                    // length, which absorbs the tapped period.
                                    if (positionPeriod <= 0) {
                                        CalculationPeriodUtil.deletePeriod(dateBeans, dateBeanDao, saveMenstrualPeriodBean.getDateIndex(), saveMenstrualPeriodBean.getDateIndex() + saveMenstrualPeriodBean.getPeriodDay());
                                    } else {
                                        int dateIndexStart = saveMenstrualPeriodBeans.get(positionPeriod - 1).getDateIndex();
                                        if ((positionPeriod + 1) <= (saveMenstrualPeriodBeans.size() - 1)) {
                                            int dateIndexEnd = saveMenstrualPeriodBeans.get(positionPeriod + 1).getDateIndex();
                                            CalculationPeriodUtil.calculationPeriod(dateBeans, dateBeanDao, dateIndexStart, dateIndexEnd, saveMenstrualPeriodBeans.get(positionPeriod - 1).getMenstrualDay());
                                        } else {
                                            SaveMenstrualPeriodBean dateMenstrualStartDay = saveMenstrualPeriodBeans.get(saveMenstrualPeriodBeans.size() - 1);
                                            int dateIndexEnd = dateMenstrualStartDay.getDateIndex() + dateMenstrualStartDay.getPeriodDay();
                                            CalculationPeriodUtil.calculationPeriod(dateBeans, dateBeanDao, dateIndexStart, dateIndexEnd, MineApplication.getInstance().getMenstruationDuration());
                                        }
                                    }
                                }
                                saveLocalCalendarData();
                                updateSelectedDateData(position);
                            } else {
                                CalculationPeriodUtil.deletePeriod(dateBeans, dateBeanDao, position, position + application.getMenstruationPeriod());
                                saveLocalCalendarData();
                                updateSelectedDateData(position);
                            }
                        }
                        break;
                    // A middle period day offers "姨妈走了". The edit ends the period here, using the
                    // saved period that contains the day if there is one, and otherwise the
                    // current period's values through currentDurationToEndState.
                    case "月经期":
                        if (isHintDialog) {
                            showManualPeriodOperationHintText("姨妈走了");
                            showManualPeriodOperationChangeView(R.drawable.calendar_no);
                            showManualPeriodOperationHintLayout(View.VISIBLE);
                        } else {
                            if (saveMenstrualPeriodBeans != null && saveMenstrualPeriodBeans.size() > 0) {
                                SaveMenstrualPeriodBean saveMenstrualPeriodBean = getClickDateOfMenstrualPeriod();
                                if (saveMenstrualPeriodBean != null) {
                                    changeClickDateToEndState(dateNumber, saveMenstrualPeriodBean.getBeginTime(), saveMenstrualPeriodBean.getMenstrualDay(),
                                            saveMenstrualPeriodBean.getDateIndex(), saveMenstrualPeriodBean.getDateIndex() + saveMenstrualPeriodBean.getPeriodDay(), false);
                                } else {
                                    currentDurationToEndState(dateNumber, menstruationTimeNumber, currentMonthlyMenstrualLength);
                                }
                            } else {
                                currentDurationToEndState(dateNumber, menstruationTimeNumber, currentMonthlyMenstrualLength);
                            }
                        }
                        break;
                    // An end day only shows the hint in the first pass. The edit pass shows a
                    // one-button dialog with R.string.calendar_hint and changes nothing.
                    case "月经结束":
                        if (isHintDialog) {
                            showManualPeriodOperationHintText("姨妈走了");
                            showManualPeriodOperationChangeView(R.drawable.calendar_yes);
                            showManualPeriodOperationHintLayout(View.VISIBLE);
                        } else {
                            HintDialogShowUtil.getInstance().oneKeyDialog(getActivity(), R.layout.dialog_hint_show, getString(R.string.calendar_hint));
                        }
                        break;
                    default:
                        break;
                }
            } else {
                menstruation_recorder_two_group_ll.setVisibility(View.GONE);
                if (isHintDialog) {
                    showManualPeriodOperationChangeView(R.drawable.calendar_no);
                }
                if (saveMenstrualPeriodBeans != null && saveMenstrualPeriodBeans.size() > 0) {
                    SaveMenstrualPeriodBean firstMenstrualStartDay = saveMenstrualPeriodBeans.get(0);
                    SaveMenstrualPeriodBean lastMenstrualStartDay = saveMenstrualPeriodBeans.get(saveMenstrualPeriodBeans.size() - 1);
                    // The tapped non-menstrual day lies between the earliest saved start and the
                    // end of the last saved cycle, so the saved period that contains it decides
                    // the case.
                    if (firstMenstrualStartDay.getDateIndex() <= position && position < (lastMenstrualStartDay.getDateIndex() + lastMenstrualStartDay.getPeriodDay())) {
                        for (int i = 0; i < saveMenstrualPeriodBeans.size(); i++) {
                            SaveMenstrualPeriodBean saveMenstrualPeriodBean = saveMenstrualPeriodBeans.get(i);
                            if (saveMenstrualPeriodBean.getDateIndex() <= position && position <= (saveMenstrualPeriodBean.getDateIndex() + saveMenstrualPeriodBean.getPeriodDay() - 1)) {
                                // 点击日期距本次经期最后一天的天数
                                int offsetStart = position - (saveMenstrualPeriodBean.getDateIndex() + saveMenstrualPeriodBean.getMenstrualDay() - 1);
                                // Close to this period's end (0 to 5 days after) with a menstrual
                                // length of at most 15. If 5 days or fewer separate that end from
                                // the next start, nothing is offered. If more than 5 days of the
                                // cycle remain, stretching the period to this day is offered,
                                // provided the total stays within 15.
                                if (offsetStart >= 0 && offsetStart <= 5 && saveMenstrualPeriodBean.getMenstrualDay() <= 15) {
                                    int dateIndexNext;
                                    if ((i + 1) <= (saveMenstrualPeriodBeans.size() - 1)) {
                                        dateIndexNext = saveMenstrualPeriodBeans.get(i + 1).getDateIndex();
                                    } else {
                                        dateIndexNext = saveMenstrualPeriodBean.getDateIndex() + saveMenstrualPeriodBean.getPeriodDay();
                                    }
                                    int gap = dateIndexNext - (saveMenstrualPeriodBean.getDateIndex() + saveMenstrualPeriodBean.getMenstrualDay());
                                    if (gap <= 5) {
                                        showManualPeriodOperationHintLayout(View.GONE);
                                        return;
                                    }
                                    if (saveMenstrualPeriodBean.getDateIndex() + saveMenstrualPeriodBean.getPeriodDay() - position > 5) {
                                        offsetStart = position - (saveMenstrualPeriodBean.getDateIndex() + saveMenstrualPeriodBean.getMenstrualDay() - 1);
                                        if (offsetStart <= 5 && saveMenstrualPeriodBean.getMenstrualDay() + offsetStart <= 15) {
                                            if (isHintDialog) {
                                                showManualPeriodOperationHintText("姨妈走了");
                                                showManualPeriodOperationChangeView(R.drawable.calendar_no);
                                                showManualPeriodOperationHintLayout(View.VISIBLE);
                                            } else {
                                                changeClickDateToProlongEndState(false);
                                            }
                                        } else {
                                            if (offsetStart > 5) {
                                                if (isHintDialog) {
                                                    showManualPeriodOperationHintText("姨妈来了");
                                                    showManualPeriodOperationChangeView(R.drawable.calendar_no);
                                                    showManualPeriodOperationHintLayout(View.VISIBLE);
                                                } else {
                                                    changeClickDateToBuildNewPeriod();
                                                }
                                            } else {
                                                showManualPeriodOperationHintLayout(View.GONE);
                                            }
                                        }
                                        return;
                                    }
                                    showManualPeriodOperationHintLayout(View.GONE);
                                    return;
                                }
                                // At least 5 days past this period's end. With a later saved
                                // period, a gap to it of at least duration+5 starts a new period
                                // here, or stretches the current one when fewer than 5 days have
                                // passed since its end. A gap of 5 or less whose total stays
                                // within 15 offers to move the next period's start forward.
                                if (offsetStart >= 5) {
                                    if ((i + 1) <= (saveMenstrualPeriodBeans.size() - 1)) {
                                        int gap = saveMenstrualPeriodBeans.get(i + 1).getDateIndex() - position;
                                        if (gap >= application.getMenstruationDuration() + 5) {
                                            if (position - (saveMenstrualPeriodBeans.get(i).getDateIndex() + saveMenstrualPeriodBeans.get(i).getMenstrualDay()) >= 5) {
                                                if (isHintDialog) {
                                                    showManualPeriodOperationHintText("姨妈来了");
                                                    showManualPeriodOperationChangeView(R.drawable.calendar_no);
                                                    showManualPeriodOperationHintLayout(View.VISIBLE);
                                                } else {
                                                    changeClickDateToBuildNewPeriod();
                                                }
                                            } else {
                                                if (isHintDialog) {
                                                    showManualPeriodOperationHintText("姨妈走了");
                                                    showManualPeriodOperationChangeView(R.drawable.calendar_no);
                                                    showManualPeriodOperationHintLayout(View.VISIBLE);
                                                } else {
                                                    changeClickDateToProlongEndState(true);
                                                }
                                            }
                                        } else if (gap <= 5 && gap + saveMenstrualPeriodBeans.get(i + 1).getMenstrualDay() <= 15) {
                                            if (isHintDialog) {
                                                showManualPeriodOperationHintText("姨妈来了");
                                                showManualPeriodOperationChangeView(R.drawable.calendar_no);
                                                showManualPeriodOperationHintLayout(View.VISIBLE);
                                            } else {
                                                changeClickDateToAdvanceStateHint();
                                            }
                                        } else {
                                            if (isHintDialog) {
                                                showManualPeriodOperationHintLayout(View.GONE);
                                            }
                                        }
                                    } else {
                                        // Last saved period: the gap runs from the tapped day to
                                        // the current start in whole days, using integer division
                                        // by 86,400,000 ms per day. It is negative when the tapped
                                        // day comes after that start.
                                        int gap = (int) ((TimeUtil.StringToDate(application.getMenstruationDate()).getTime() - dateNumber) / (24 * 60 * 60 * 1000));
                                        if (gap >= application.getMenstruationDuration() + 5) {
                                            if (isHintDialog) {
                                                showManualPeriodOperationHintText("姨妈来了");
                                                showManualPeriodOperationChangeView(R.drawable.calendar_no);
                                                showManualPeriodOperationHintLayout(View.VISIBLE);
                                            } else {
                                                changeClickDateToBuildNewPeriod();
                                            }
                                        } else {
                                            offsetStart = position - (saveMenstrualPeriodBean.getDateIndex() + saveMenstrualPeriodBean.getMenstrualDay() - 1);
                                            // The manual duration, when set, replaces the default.
                                            // A day at most 5 before the start and more than 5
                                            // past the last end can become the new start. A day at
                                            // most 5 past the last end can extend that period; in
                                            // the manual case this also needs a gap above 5.
                                            if (application.getManualMenstruationDuration() > 0) {
                                                if (gap <= 5 && (application.getManualMenstruationDuration() + gap <= 15) && offsetStart > 5) {
                                                    if (isHintDialog) {
                                                        showManualPeriodOperationHintText("姨妈来了");
                                                        showManualPeriodOperationChangeView(R.drawable.calendar_no);
                                                        showManualPeriodOperationHintLayout(View.VISIBLE);
                                                    } else {
                                                        changeClickDateToAdvanceStateHint();
                                                    }
                                                } else if (offsetStart <= 5 && gap > 5) {
                                                    if (isHintDialog) {
                                                        showManualPeriodOperationHintText("姨妈走了");
                                                        showManualPeriodOperationChangeView(R.drawable.calendar_no);
                                                        showManualPeriodOperationHintLayout(View.VISIBLE);
                                                    } else {
                                                        changeClickDateToProlongEndState(true);
                                                    }
                                                } else {
                                                    if (isHintDialog) {
                                                        showManualPeriodOperationHintLayout(View.GONE);
                                                    }
                                                }
                                            } else {
                                                if (gap <= 5 && (gap + application.getMenstruationDuration() <= 15) && offsetStart > 5) {
                                                    if (isHintDialog) {
                                                        showManualPeriodOperationHintText("姨妈来了");
                                                        showManualPeriodOperationChangeView(R.drawable.calendar_no);
                                                        showManualPeriodOperationHintLayout(View.VISIBLE);
                                                    } else {
                                                        changeClickDateToAdvanceStateHint();
                                                    }
                                                } else if (offsetStart <= 5) {
                                                    if (isHintDialog) {
                                                        showManualPeriodOperationHintText("姨妈走了");
                                                        showManualPeriodOperationChangeView(R.drawable.calendar_no);
                                                        showManualPeriodOperationHintLayout(View.VISIBLE);
                                                    } else {
                                                        changeClickDateToProlongEndState(true);
                                                    }
                                                } else {
                                                    if (isHintDialog) {
                                                        showManualPeriodOperationHintLayout(View.GONE);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    return;
                                }
                                // Reached when offsetStart is below 5 and the first branch did not
                                // apply, for example a day before the period's last menstrual day.
                                // No change is offered.
                                if (isHintDialog) {
                                    showManualPeriodOperationHintLayout(View.GONE);
                                }
                                return;
                            }
                        }
                    } else if (dateNumber < firstMenstrualStartDay.getBeginTime()) {
                        int gapCount = CalculationPeriodUtil.getGapCount(dateBeans.get(position).getTime(), firstMenstrualStartDay.getBeginTime());
                        if (gapCount <= 5 && (gapCount + firstMenstrualStartDay.getMenstrualDay()) <= 15) {
                            if (isHintDialog) {
                                showManualPeriodOperationHintText("姨妈来了");
                                showManualPeriodOperationChangeView(R.drawable.calendar_no);
                                showManualPeriodOperationHintLayout(View.VISIBLE);
                            } else {
                                changeClickDateToAdvanceStateHint();
                            }
                        } else if (gapCount > 5 && gapCount >= application.getMenstruationDuration() + 5) {
                            if (isHintDialog) {
                                showManualPeriodOperationHintText("姨妈来了");
                                showManualPeriodOperationChangeView(R.drawable.calendar_no);
                                showManualPeriodOperationHintLayout(View.VISIBLE);
                            } else {
                                changeClickDateToBuildNewPeriod();
                            }
                        } else {
                            if (isHintDialog) {
                                showManualPeriodOperationHintLayout(View.GONE);
                            }
                        }
                    } else if (dateNumber > firstMenstrualStartDay.getBeginTime()) {
                        if (isHintDialog) {
                            currentPeriodOperation(dateNumber);
                        } else {
                            if (dateNumber > menstruationTimeNumber) {
                                int day = (int) ((dateNumber - menstruationTimeNumber) / (24 * 60 * 60 * 1000));
                                int myMonthlyMenstrualLength = application.getMenstruationDuration();
                                if (application.getManualMenstruationDuration() > 0) {
                                    myMonthlyMenstrualLength = application.getManualMenstruationDuration();
                                }
                                if ((day - myMonthlyMenstrualLength) < 5 && day < 15) {
                                    changeClickDateToProlongEndState(true);
                                } else {
                                    changeClickDateToBuildNewPeriod();
                                }
                            } else {
                                int day = (int) ((menstruationTimeNumber - dateNumber) / (24 * 60 * 60 * 1000));
                            }
                        }
                    }
                } else {
                    // No saved periods. The hint comes from currentPeriodOperation, and this edit
                    // pass uses the same thresholds so the action matches the hint shown.
                    if (isHintDialog) {
                        currentPeriodOperation(dateNumber);
                    } else {
                        int myMonthlyMenstrualLength = application.getManualMenstruationDuration();
                        if (dateNumber > menstruationTimeNumber) {
                            int day = CalculationPeriodUtil.getGapCount(menstruationTimeNumber, dateNumber);
                            if (myMonthlyMenstrualLength > 0) {
                                if (day >= myMonthlyMenstrualLength + 5) {//以新的第一个月经期作为预测
                                    // changeClickDateToBuildNewPeriod reads getMenstruationDate
                                    // when no periods are saved, so the date is updated only after
                                    // the call (here and in the branch below).
                                    changeClickDateToBuildNewPeriod();
                                    Date newFirstMenstruation = new Date();
                                    newFirstMenstruation.setTime(dateNumber);
                                    application.setMenstruationDate(TimeUtil.getCustomFormatTime(newFirstMenstruation.getTime(), "yyyy-MM-dd"));
                                } else if (day >= myMonthlyMenstrualLength && day < myMonthlyMenstrualLength + 5 && day < 15) {
                                    changeClickDateToProlongEndState(true);
                                }
                            } else {
                                if (day >= currentMonthlyMenstrualLength + 5) {//以新的第一个月经期作为预测
                                    changeClickDateToBuildNewPeriod();
                                    Date newFirstMenstruation = new Date();
                                    newFirstMenstruation.setTime(dateNumber);
                                    application.setMenstruationDate(TimeUtil.getCustomFormatTime(newFirstMenstruation.getTime(), "yyyy-MM-dd"));
                                } else if (day >= currentMonthlyMenstrualLength && day < currentMonthlyMenstrualLength + 5 && day < 15) {
                                    changeClickDateToProlongEndState(true);
                                }
                            }
                        } else if (dateNumber < menstruationTimeNumber) {
                            // Before the current start. At least duration+5 days early builds a
                            // new period. Up to 5 days early with a length under 15 and a total
                            // within 15 asks to confirm moving the start.
                            int day = CalculationPeriodUtil.getGapCount(dateNumber, menstruationTimeNumber);
                            if (day >= currentMonthlyMenstrualLength + 5) {
                                changeClickDateToBuildNewPeriod();
                            }
                            if (myMonthlyMenstrualLength > 0) {
                                if (myMonthlyMenstrualLength < 15 && day <= 5 && (day + myMonthlyMenstrualLength <= 15)) {
                                    changeClickDateToAdvanceStateHint();
                                }
                            } else {
                                if (currentMonthlyMenstrualLength < 15 && day <= 5 && (day + currentMonthlyMenstrualLength <= 15)) {
                                    changeClickDateToAdvanceStateHint();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            menstruation_recorder_ll.setVisibility(View.GONE);
        }
    }

    void showManualPeriodOperationChangeView(int resId) {
        manualPeriodOperationChangeView.setImageResource(resId);
    }

    private void showManualPeriodOperationHintText(String text) {
        manualPeriodOperationHintText.setText(text);
    }

    /**
     * Ends the current period at selectTime, using the manual duration when it is set and the
     * given length otherwise. isSave is true, so the manual duration is rewritten.
     */
    void currentDurationToEndState(long selectTime, long menstruationTime, int currentMonthlyMenstrualLength) {
        if (application.getManualMenstruationDuration() == 0) {
            changeClickDateToEndState(selectTime, menstruationTime, currentMonthlyMenstrualLength,
                    application.getMenstruationBeginIndex(), application.getMenstruationEndIndex() + 1, true);
        } else {
            changeClickDateToEndState(selectTime, menstruationTime, application.getManualMenstruationDuration(),
                    application.getMenstruationBeginIndex(), application.getMenstruationEndIndex() + 1, true);
        }
    }

    /**
     * day is the gap from the period start to the tapped day. The tapped day becomes "月经结束" and
     * the next length-(day+1) days become "前安全期", hollow green if in the future and solid green
     * otherwise. With a length of 7 and a tap on the third day (day 2), 4 days change. With isSave
     * the manual duration becomes day+1, 3 in this example.
     */
    void changeClickDateToEndState(long dateNumber, long menstruationTimeNumber, int currentMonthlyMenstrualLength, int menstruationBeginIndex, int menstruationEndIndex, boolean isSave) {
        int day = CalculationPeriodUtil.getGapCount(menstruationTimeNumber, dateNumber);
        dateBeans.get(position).setPeriodState("月经结束");
        for (int i = 1; i <= currentMonthlyMenstrualLength - (day + 1); i++) {
            DateBean safetyDateBean = dateBeans.get(position + i);
            safetyDateBean.setPeriodState("前安全期");
            if (safetyDateBean.getTime() > new Date().getTime()) {
                safetyDateBean.setImage(R.mipmap.green_circle);
            } else {
                safetyDateBean.setImage(R.mipmap.green_solid_circle);
            }
        }
        if (isSave) {
            application.setManualMenstruationDuration(day + 1);
        }
        saveLocalCalendarData();
        updateSelectedDateData(position);
    }

    /**
     * The tapped day becomes the end. Walking back, each day becomes "月经期" until the previous
     * "月经结束", which is also turned into "月经期" before the walk stops. With the old end at index 104
     * and a tap on 106, days 105 and 104 become period days. Index 0 is never changed (value > 0).
     */
    void changeClickDateToProlongEndState(boolean isSave) {
        dateBeans.get(position).setPeriodState("月经结束");
        dateBeans.get(position).setImage(R.mipmap.pink_solid_circle);
        for (int i = 1; i <= dateBeans.size(); i++) {
            int value = position - i;
            if (value > 0) {
                DateBean dateBean = dateBeans.get(value);
                if ("月经结束".equals(dateBean.getPeriodState())) {
                    dateBean.setPeriodState("月经期");
                    break;
                } else {
                    dateBean.setPeriodState("月经期");
                    dateBean.setImage(R.mipmap.pink_solid_circle);
                }
            }
        }
        // The manual duration becomes the day count from the current start to the tapped day,
        // inclusive.
        if (isSave) {
            int day = CalculationPeriodUtil.getGapCount(TimeUtil.StringToDate(application.getMenstruationDate()).getTime(), dateBeans.get(position).getTime());
            application.setManualMenstruationDuration(day + 1);
        }
        saveLocalCalendarData();
        updateSelectedDateData(position);
    }

    private void changeClickDateToBuildNewPeriod() {
        // With saved periods: a tap inside a saved cycle is recalculated to that cycle's end, a
        // tap before the first saved start is recalculated up to it, and a later tap uses
        // newCalculationBeforePeriod. Without saved periods, the range runs from the tap across
        // the absolute gap to the current start, or newCalculationBeforePeriod is used when today
        // has no state.
        if (saveMenstrualPeriodBeans != null && saveMenstrualPeriodBeans.size() > 0) {
            SaveMenstrualPeriodBean saveMenstrualPeriodBean = getClickDateOfMenstrualPeriod();
            if (saveMenstrualPeriodBean != null) {
                CalculationPeriodUtil.calculationPeriod(dateBeans, dateBeanDao, position, saveMenstrualPeriodBean.getDateIndex() + saveMenstrualPeriodBean.getPeriodDay(),
                        MineApplication.getInstance().getMenstruationDuration());
            } else {
                int nextPosition = saveMenstrualPeriodBeans.get(0).getDateIndex();
                if (position <= nextPosition) {
                    CalculationPeriodUtil.calculationPeriod(dateBeans, dateBeanDao, position, nextPosition,
                            MineApplication.getInstance().getMenstruationDuration());
                } else {
                    CalculationPeriodUtil.newCalculationBeforePeriod(dateBeans, position, dateBean.getTime());
                }
            }
        } else {
            if (todayPosition >= 0 && TextUtils.isEmpty(dateBeans.get(todayPosition).getPeriodState())) {
                CalculationPeriodUtil.newCalculationBeforePeriod(dateBeans, position, dateBean.getTime());
            } else {
                int dateIndexEndGap = Math.abs(CalculationPeriodUtil.getGapCount(dateBean.getTime(),
                        TimeUtil.StringToDate(application.getMenstruationDate()).getTime()));
                CalculationPeriodUtil.calculationPeriod(
                        dateBeans, dateBeanDao, position, position + dateIndexEndGap, MineApplication.getInstance().getMenstruationDuration());
            }
        }
        saveLocalCalendarData();
        updateSelectedDateData(position);
    }

    /**
     * 点击的日期是经期时存储的日期
     */
    public SaveMenstrualPeriodBean getClickDateOfMenstrualPeriod() {
        SaveMenstrualPeriodBean firstMenstrualDay = saveMenstrualPeriodBeans.get(0);
        SaveMenstrualPeriodBean lastMenstrualDay = saveMenstrualPeriodBeans.get(saveMenstrualPeriodBeans.size() - 1);
        if (firstMenstrualDay.getDateIndex() <= position && position < (lastMenstrualDay.getDateIndex() + lastMenstrualDay.getPeriodDay())) {
            for (int i = 0; i < saveMenstrualPeriodBeans.size(); i++) {
                SaveMenstrualPeriodBean menstrualPeriodBean = saveMenstrualPeriodBeans.get(i);
                if (menstrualPeriodBean.getDateIndex() <= position && position < (menstrualPeriodBean.getDateIndex() + menstrualPeriodBean.getPeriodDay())) {
                    return menstrualPeriodBean;
                }
            }
        }
        return null;
    }

    /**
     * The tapped day becomes the new start. When the next saved start is at most 5 days away and
     * its gap plus this period's menstrual days stays within 15, every day up to the next "月经初潮"
     * becomes "月经期", and that old start is turned into a period day too. With the next start 3
     * days ahead and 5 menstrual days, 3 ≤ 5 and 8 ≤ 15, so the days are filled.
     */
    void changeClickDateToAdvanceState() {
        dateBeans.get(position).setPeriodState("月经初潮");
        dateBeans.get(position).setImage(R.mipmap.pink_solid_circle);
        boolean clickDateOfNextPrediction = false;
        if (saveMenstrualPeriodBeans != null && saveMenstrualPeriodBeans.size() > 0) {
            SaveMenstrualPeriodBean firstMenstrualDay = saveMenstrualPeriodBeans.get(0);
            SaveMenstrualPeriodBean lastMenstrualDay = saveMenstrualPeriodBeans.get(saveMenstrualPeriodBeans.size() - 1);
            if (firstMenstrualDay.getBeginTime() != lastMenstrualDay.getBeginTime()
                    && firstMenstrualDay.getDateIndex() <= position && position < (lastMenstrualDay.getDateIndex() + lastMenstrualDay.getPeriodDay())) {
                for (int i = 0; i < saveMenstrualPeriodBeans.size(); i++) {
                    SaveMenstrualPeriodBean menstrualPeriodBean = saveMenstrualPeriodBeans.get(i);
                    if (menstrualPeriodBean.getDateIndex() <= position && position < (menstrualPeriodBean.getDateIndex() + menstrualPeriodBean.getPeriodDay())) {//点击的日期在该经期内
                        if ((i + 1) < saveMenstrualPeriodBeans.size()) {//存在下一次经期时，比较点击日期与下一次经期的间隔
                            SaveMenstrualPeriodBean nextMenstrualPeriodBean = saveMenstrualPeriodBeans.get(i + 1);
                            int gap = CalculationPeriodUtil.getGapCount(dateBeans.get(position).getTime(), nextMenstrualPeriodBean.getBeginTime());
                            if (gap <= 5 && (gap + menstrualPeriodBean.getMenstrualDay()) <= 15) {//点击日期改为新月经期第一天，之后直到下次初潮都改为月经期
                                for (int j = 1; j < dateBeans.size(); j++) {
                                    DateBean dateBean = dateBeans.get(position + j);
                                    if ("月经初潮".equals(dateBean.getPeriodState())) {
                                        dateBean.setPeriodState("月经期");
                                        break;
                                    } else {
                                        dateBean.setPeriodState("月经期");
                                        dateBean.setImage(R.mipmap.pink_solid_circle);
                                    }
                                }
                                saveLocalCalendarData();
                                clickDateOfNextPrediction = true;
                                break;
                            }
                            // Any containing period that has a following period marks the case as
                            // handled even when the fill above did not run.
                            // compareCurrentPeriodToAdvanceState is therefore reached only for a
                            // tap inside the last saved cycle.
                            clickDateOfNextPrediction = true;
                        }
                    }
                }
                if (!clickDateOfNextPrediction) {
                    compareCurrentPeriodToAdvanceState();
                }
            } else if (firstMenstrualDay.getBeginTime() > dateBeans.get(position).getTime()) {//点击日期在第一次经期之前
                int gap = CalculationPeriodUtil.getGapCount(dateBeans.get(position).getTime(), firstMenstrualDay.getBeginTime());
                if (gap <= 5 && (gap + firstMenstrualDay.getMenstrualDay()) <= 15) {
                    for (int j = 1; j < dateBeans.size(); j++) {
                        DateBean dateBean = dateBeans.get(position + j);
                        if ("月经初潮".equals(dateBean.getPeriodState())) {
                            dateBean.setPeriodState("月经期");
                            break;
                        } else {
                            dateBean.setPeriodState("月经期");
                            dateBean.setImage(R.mipmap.pink_solid_circle);
                        }
                    }
                }
                saveLocalCalendarData();
            } else {
                compareCurrentPeriodToAdvanceState();
            }
        } else {
            compareCurrentPeriodToAdvanceState();
        }
        // Repaints from the tapped day and runs the hint pass again so the controls match the new
        // start.
        updateSelectedDateData(position);
        verdict(dateBean, true);
    }

    /**
     * A gap of up to 5 days moves the current start to the tapped day. With a manual duration, the
     * days up to the old start are filled as period days and the duration grows by the gap, so 5
     * with a gap of 2 becomes 7. Without one, newCalculationBeforePeriod redoes the prediction.
     * Larger gaps build a new period instead.
     */
    void compareCurrentPeriodToAdvanceState() {
        long menstruationTimeNumber = TimeUtil.StringToDate(application.getMenstruationDate()).getTime();
        int gap = CalculationPeriodUtil.getGapCount(dateBeans.get(position).getTime(), menstruationTimeNumber);
        if (gap <= 5) {
            String newDate = TimeUtil.getCustomFormatTime(dateBeans.get(position).getTime(), "yyyy-MM-dd");
            application.setMenstruationDate(newDate);
            if (application.getManualMenstruationDuration() != 0) {
                for (int j = 1; j < dateBeans.size(); j++) {
                    DateBean dateBean = dateBeans.get(position + j);
                    if ("月经初潮".equals(dateBean.getPeriodState())) {
                        dateBean.setPeriodState("月经期");
                        break;
                    } else {
                        dateBean.setPeriodState("月经期");
                        // Icons are solid when the previous start is not in the future and hollow
                        // otherwise.
                        if (menstruationTimeNumber <= new Date().getTime()) {
                            dateBean.setImage(R.mipmap.pink_solid_circle);
                        } else {
                            dateBean.setImage(R.mipmap.pink_circle);
                        }
                    }
                }
                application.setManualMenstruationDuration(application.getManualMenstruationDuration() + gap);
            } else {
                CalculationPeriodUtil.newCalculationBeforePeriod(dateBeans, position, dateBean.getTime());
            }
            saveLocalCalendarData();
        } else {
            changeClickDateToBuildNewPeriod();
        }
    }

    /**
     * 数据日期范围之外的点击回调
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        // Taps outside the range set in onPostExecute show a short toast with the Calendar's
        // string form.
        Toast.makeText(getContext(), String.format("%s : OutOfRange", calendar), Toast.LENGTH_SHORT).show();
    }

    /**
     * 选择日期
     *
     * @param calendar     选择的calendar
     * @param isUserSelect 是否是用户选择
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isUserSelect) {
        // Runs for user taps and for the first selection the calendar makes itself. All recorder
        // widgets are cleared first because showDateState only turns them on. The binary search
        // needs dateBeans sorted under DateBeanComparator and returns a negative index for a
        // missing date, which ends the method here.
        if (isUserSelect || isFirstOpen) {
            status_flow_rb_zero.setChecked(false);
            status_flow_rb_one.setChecked(false);
            status_flow_rb_two.setChecked(false);
            flowZeroLastState = false;
            flowOneLastState = false;
            flowTwoLastState = false;
            status_pain_rb_zero.setChecked(false);
            status_pain_rb_one.setChecked(false);
            status_pain_rb_two.setChecked(false);
            status_pain_rb_three.setChecked(false);
            status_pain_rb_four.setChecked(false);
            recorder_make_love_tv.setText("");
            recorder_excretion_tv.setText("");
            recorder_animal_heat_tv.setText("");
            DateBean currentDate = new DateBean();
            currentDate.setYear(calendar.getYear());
            currentDate.setMonth(calendar.getMonth());
            currentDate.setDay(calendar.getDay());
            position = Collections.binarySearch(dateBeans, currentDate, new DateBeanComparator());
            // The first call records today's index and saves it under "LastTodayPosition", even
            // when it is negative, and then clears isFirstOpen.
            if (isFirstOpen) {
                todayPosition = position;
                SharedPreferencesUtil.saveInt(getContext(), "LastTodayPosition", todayPosition);
                isFirstOpen = false;
            }
            if (position < 0) {
                return;
            }
            dateBean = dateBeans.get(position);
            verdict(dateBean, true);
        }
    }

    /**
     * 月份切换
     * 月份改变监听
     *
     * @param year  年
     * @param month 月
     */
    @Override
    public void onMonthChange(int year, int month) {
        // The back-to-today link is hidden only while the current month is shown. The labels use
        // the same "M" and "/yyyy" forms that initTimePicker parses.
        if (calendarView.getCurYear() == year && calendarView.getCurMonth() == month) {
            back_today_tv.setVisibility(View.GONE);
        } else {
            back_today_tv.setVisibility(View.VISIBLE);
        }
        menstruation_month_tv.setText(String.valueOf(month));
        menstruation_year_tv.setText("/".concat(String.valueOf(year)));
    }

    /**
     * Formats solar and lunar dates, festivals, solar term and leap month into text, using "无" and
     * "否" when a value is missing.
     */
    private static String getCalendarText(Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(),
                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }

    /**
     * Both models are created with the fragment. updateSelectedDateData and setUserVisibleHint
     * pass this fragment as the callback.
     */
    private UploadPeriodDataModel uploadPeriodDataModel = new UploadPeriodDataModelImpl();
    private GetPeriodDataModel getPeriodDataModel = new GetPeriodDataModelImpl();

    @Override
    public void uploadPeriodDataSuccess(UploadPeriodDataBean uploadPeriodDataBean) {
        if ("成功".equals(uploadPeriodDataBean.getErr())) {
            System.out.println("同步成功");
        }
    }

    @Override
    public void uploadPeriodDataFailure(String errMsg) {
        ToastUtil.showError(getContext(), errMsg);
    }

    /**
     * Turns server periods into saved periods. Each one is located in dateBeans through its
     * "yyyyMMdd" start (Calendar months are 0-based, hence +1), and periods whose start is not in
     * the list are dropped. The rest are sorted before the decision below.
     */
    @Override
    public void getPeriodDataSuccess(GetPeriodDataBean getPeriodDataBean) {
        if ("成功".equals(getPeriodDataBean.getErr())) {
            List<GetPeriodDataBean.RstBean.DataBean> rst = getPeriodDataBean.getRst().getData();
            if (rst != null && rst.size() > 0) {
                List<SaveMenstrualPeriodBean> saveMenstrualPeriodBeans = new ArrayList<>();
                for (GetPeriodDataBean.RstBean.DataBean dataBean : rst) {
                    java.util.Calendar calendar = TimeUtil.StringToCalendar(String.valueOf(dataBean.getStart_time()), "yyyyMMdd");
                    if (calendar != null) {
                        SaveMenstrualPeriodBean saveMenstrualPeriodBean = new SaveMenstrualPeriodBean();
                        saveMenstrualPeriodBean.setBeginTime(calendar.getTimeInMillis());
                        saveMenstrualPeriodBean.setMenstrualDay(dataBean.getMenstruate_days());
                        saveMenstrualPeriodBean.setPeriodDay(dataBean.getMenstruate_period());
                        DateBean selectedDate = new DateBean();
                        selectedDate.setYear(calendar.get(java.util.Calendar.YEAR));
                        selectedDate.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
                        selectedDate.setDay(calendar.get(java.util.Calendar.DATE));
                        // This local variable hides the position field, so getting period data
                        // does not change the tapped day.
                        int position = Collections.binarySearch(dateBeans, selectedDate, new DateBeanComparator());
                        saveMenstrualPeriodBean.setDateIndex(position);
                        if (saveMenstrualPeriodBean.getDateIndex() >= 0) {
                            saveMenstrualPeriodBeans.add(saveMenstrualPeriodBean);
                        }
                    }
                }
                Collections.sort(saveMenstrualPeriodBeans, new SaveMenstrualPeriodBeanComparator());
                if (saveMenstrualPeriodBeans.size() > 0) {
                    String lastPhone = SharedPreferencesUtil.getString(getContext(), "LastPhone", "");
                    String nowPhone = SharedPreferencesUtil.getString(getContext(), "NowPhone", "");
                    // The server list replaces the local one when the local list is empty, when
                    // the "LastPhone" and "NowPhone" preferences differ, or, for the same account,
                    // when the server's earliest start comes first. A local first index of 40
                    // against a server first index of 30 means replacement.
                    if (this.saveMenstrualPeriodBeans.size() > 0) {
                        if (lastPhone.equals(nowPhone)) {
                            if (this.saveMenstrualPeriodBeans.get(0).getDateIndex() > saveMenstrualPeriodBeans.get(0).getDateIndex()) {
                                this.saveMenstrualPeriodBeans = saveMenstrualPeriodBeans;
                            }
                        } else {
                            this.saveMenstrualPeriodBeans = saveMenstrualPeriodBeans;
                        }
                    } else {
                        this.saveMenstrualPeriodBeans = saveMenstrualPeriodBeans;
                    }
                }
                // Applies whichever list was kept to dateBeans, then repaints from 5 days before
                // the server's earliest start. That repaint also uploads the kept list when a
                // token exists.
                CalculationPeriodUtil.newDisposalData(this.saveMenstrualPeriodBeans, dateBeans);
                if (saveMenstrualPeriodBeans.size() > 0) {
                    updateSelectedDateData(saveMenstrualPeriodBeans.get(0).getDateIndex());
                }
            }
        }
    }

    @Override
    public void getPeriodDataFailure(String errMsg) {
        ToastUtil.showError(getContext(), errMsg);
    }

}
