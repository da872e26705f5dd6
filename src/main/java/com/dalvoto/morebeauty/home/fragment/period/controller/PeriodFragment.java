/*
 * Drives the period tab: initData wires the listeners, starts the constellation animation,
 * launches CalendarAsync and applies the stored body status. CalendarAsync calls back into
 * doInBackground, which builds periodBeansList, and then onPostExecute, which turns the list into
 * one text and one image per day and picks today's entry as periodBean. pregnancyShow and the
 * period button in onClick then read periodBean. The period button and the calendar result both
 * end by calling initDataShow, so the rows are rebuilt from the updated settings. Child screens
 * open with the five request codes, and their results come back through onActivityResult.
 */
package com.dalvoto.morebeauty.home.fragment.period.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.calendar.async.CalendarAsync;
import com.dalvoto.morebeauty.calendar.async.CalendarAsyncListener;
import com.dalvoto.morebeauty.calendar.controller.CalendarUI;
import com.dalvoto.morebeauty.chart.ChartUI;
import com.dalvoto.morebeauty.constellation.controller.ConstellationUI;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.home.fragment.main.frament.MainFragment;
import com.dalvoto.morebeauty.home.fragment.period.bean.PeriodBean;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.recorder.controller.RecorderUI;
import com.dalvoto.morebeauty.state.controller.StateUI;
import com.dalvoto.morebeauty.util.AnimUtil;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.dalvoto.morebeauty.util.TimeUtil;
import com.dalvoto.morebeauty.view.CircleLinearLayout;

import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 姨妈
 */

public class PeriodFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, CalendarAsyncListener {
    /**
     * Request codes for startActivityForResult; onActivityResult has branches for CHANGE_STATUS,
     * CALENDER and CONSTELLATION, and none for DAILY_TRAFFIC or CHART.
     */
    private final int CHANGE_STATUS = 1;
    private final int CALENDER = 2;
    private final int DAILY_TRAFFIC = 3;
    private final int CHART = 4;
    private final int CONSTELLATION = 5;
    @BindView(R.id.menstruation_cycle_text_layout)
    CircleLinearLayout menstruation_cycle_text_layout;
    @BindView(R.id.menstruation_cycle_image_layout)
    CircleLinearLayout menstruation_cycle_image_layout;
    @BindView(R.id.menstruation_change_status_tv)
    TextView menstruation_change_status_tv;
    @BindView(R.id.menstruation_calender_tv)
    TextView menstruation_calender_tv;
    @BindView(R.id.menstruation_daily_traffic_tv)
    TextView menstruation_daily_traffic_tv;
    @BindView(R.id.menstruation_chart_iv)
    ImageView menstruation_chart_iv;
    @BindView(R.id.pregnancy_rates_ll)
    LinearLayout pregnancy_rates_ll;
    @BindView(R.id.pregnancy_rates_tv)
    TextView pregnancy_rates_tv;
    @BindView(R.id.learn_more_tv)
    TextView learn_more_tv;
    @BindView(R.id.menstruation_click_btn)
    Button menstruation_click_btn;
    @BindView(R.id.constellation_iv)
    ImageView constellation_iv;
    @BindView(R.id.menstruation_state_show_tv)
    TextView menstruation_state_show_tv;//经期或静期
    @BindView(R.id.menstruation_day_show_tv)
    TextView menstruation_day_show_tv;//第几天
    @BindView(R.id.menstruation_day_show_ll)
    LinearLayout menstruation_day_show_ll;
    @BindView(R.id.constellation_fl)
    FrameLayout constellation_fl;
    @BindView(R.id.constellation_tv)
    TextView constellation_tv;
    @BindView(R.id.rl_constellation)
    RelativeLayout rlConstellation;
    /**
     * Last raw screen position of the finger on constellation_fl; it is replaced after every move,
     * so each ACTION_MOVE applies only the delta since the previous event.
     */
    private int startX, startY;
    /**
     * Set in initData once the bound views exist; setUserVisibleHint checks it so it never touches
     * the views before then.
     */
    private boolean isOnCreateView = false;//是否加载布局文件了
    /**
     * Written by doInBackground and read by onPostExecute; it stays null until a load succeeds.
     */
    private List<PeriodBean> periodBeansList;
    /**
     * The entry whose date equals today's MM.dd label, chosen in onPostExecute; if no entry
     * matches it stays null, and pregnancyShow then shows 15%.
     */
    private PeriodBean periodBean;

    public PeriodFragment() {
        // Required empty public constructor
    }


    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_period, null);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        isOnCreateView = true;
        //学习更多下划线
        learn_more_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //设置点击事件
        menstruation_click_btn.setOnClickListener(this);
        menstruation_change_status_tv.setOnClickListener(this);
        menstruation_calender_tv.setOnClickListener(this);
        menstruation_daily_traffic_tv.setOnClickListener(this);
        menstruation_chart_iv.setOnClickListener(this);
        learn_more_tv.setOnClickListener(this);
        constellation_iv.setOnClickListener(this);
        // The frame gets a touch listener rather than a click listener so it can be dragged; see
        // onTouch.
        constellation_fl.setOnTouchListener(this);
        //刚开始页面组件初始化动画
        initAnimation();
        //初始化经期的数据对象
        initDataShow();
        //判断身体存在状态，显示相应的内容
        String body_status = SharedPreferencesUtil.getString(getContext(), "PeriodSetting", "");
        // Only the two known status strings change the layout; an empty or other stored value
        // leaves the views as the layout defines them.
        if ("备孕中".equals(body_status)) {
            pregnancyShow();
        } else if ("记经期".equals(body_status)) {
            periodShow();
        }
        //存储的星座
        String constellation = SharedPreferencesUtil.getString(getContext(), "Constellation", "");
        // With no stored constellation, the icon keeps its layout default.
        if (!TextUtils.isEmpty(constellation)) {
            verdictConstellation(constellation);//根据状态判断图标
        }
    }

    //判断星座
    private void verdictConstellation(String constellation) {
        // A string outside the twelve cases leaves the current icon unchanged.
        switch (constellation) {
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
            case "水瓶座":
                constellation_iv.setImageResource(R.mipmap.shuiping);
                break;
            case "双鱼座":
                constellation_iv.setImageResource(R.mipmap.shuangyu);
                break;

        }
    }

    /**
     * 初始化经期显示
     */
    private void initDataShow() {
        // A new CalendarAsync is created on each call with this fragment as its listener, so its
        // doInBackground and onPostExecute callbacks run in this class.
        CalendarAsync calendarAsync = new CalendarAsync();
        calendarAsync.setCalendarAsyncListener(this);
        calendarAsync.execute();
    }


    @Override
    public void onPreExecute() {

    }

    @Override
    public boolean doInBackground() {
        try {
            // Opens the period database before dataSource is called to build the list.
            application.setupDatabase("MoreBeauty_Period_Data.db").getPeriodBeanDao().loadAll();
            //已手动记录经期时长
            if (application.getManualMenstruationDuration() > 0) {
                periodBeansList = dataSource(true);
            } else {
                periodBeansList = dataSource(false);
            }
            return true;
        } catch (final Exception e) {
            // Any exception during setup or list building is reported as false and leaves
            // periodBeansList as it was.
            return false;
        }
    }

    @Override
    public void onPostExecute() {
        // Updated to each isFirstDay entry's dateMillis as the loop passes it. When today's entry
        // is reached, it holds the latest first day at or before today in list order; with no such
        // entry it stays 0.
        long firstDayMill = 0;//记录本次月经日期的第一天毫秒数
        if (periodBeansList != null && periodBeansList.size() > 0) {
            int size = periodBeansList.size();
            // Both rows are cleared first, so a reload replaces the previous days instead of
            // appending to them.
            menstruation_cycle_text_layout.removeAllViews();
            menstruation_cycle_image_layout.removeAllViews();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(getContext());
                textView.setTextSize(10);
                textView.setText(periodBeansList.get(i).getDate());
                // Date labels are transparent by default and become visible only for entries whose
                // sign is true.
                textView.setTextColor(getResources().getColor(com.dalvoto.morebeauty.R.color.transparent));
                if (periodBeansList.get(i).getSign()) {
                    textView.setTextColor(getResources().getColor(com.dalvoto.morebeauty.R.color.login_forget_password));
                }
                menstruation_cycle_text_layout.addView(textView);

                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(periodBeansList.get(i).getImage());
                menstruation_cycle_image_layout.addView(imageView);

                if (periodBeansList.get(i).getIsFirstDay()) {
                    firstDayMill = periodBeansList.get(i).getDateMillis();
                }

                // Each entry's date string is compared with today formatted as MM.dd; for example,
                // on a day formatted 03.14 only the entry dated 03.14 becomes periodBean.
                if (TimeUtil.getCustomFormatTime(new Date().getTime(), "MM.dd").equals(periodBeansList.get(i).getDate())) {
                    periodBean = periodBeansList.get(i);
                    String stateStr = periodBean.getExplain();
                    menstruation_state_show_tv.setText(stateStr);
                    // The button text follows today's state: an explain of "月经期" offers ending the
                    // period, and anything else offers starting one. onClick reads the state text
                    // back to decide which action to take.
                    if ("月经期".equals(stateStr)) {
                        menstruation_click_btn.setText("姨妈走咯");
                    } else {
                        menstruation_click_btn.setText("姨妈来咯");
                    }
                    Date datePeriod = new Date();
                    datePeriod.setTime(firstDayMill);
                    // The shown day is getGapCount's result plus one, so a gap of 0 displays as
                    // day 1.
                    int day = getGapCount(datePeriod, new Date());
                    menstruation_day_show_tv.setText(String.valueOf((day + 1)));
                }

            }
        }
    }


    @NonNull
    private Drawable getDrawable(int resId) {
        // Bounds are set to the drawable's minimum width and height, because
        // TextView.setCompoundDrawables draws only drawables whose bounds are already set.
        Drawable yellowDrawable = getResources().getDrawable(resId);
        yellowDrawable.setBounds(0, 0, yellowDrawable.getMinimumWidth(), yellowDrawable.getMinimumHeight());
        return yellowDrawable;
    }

    /**
     * 点击事件回调
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.menstruation_change_status_tv://切换状态

                // Changing status needs a logged-in user; an empty token opens LoginUI without a
                // request code, so no result comes back here.
                if (TextUtils.isEmpty(application.getToken())) {
                    startActivity(new Intent(getActivity(), LoginUI.class));
                } else {
                    // The "from" extra is set to "period" for StateUI, and its result arrives
                    // under CHANGE_STATUS.
                    Intent intent = new Intent(getActivity(), StateUI.class).putExtra("from", "period");
                    startActivityForResult(intent, CHANGE_STATUS);
                }
                break;
            case R.id.menstruation_calender_tv://日历
                // Opens the calendar in single-pick mode; any return reloads the period data in
                // onActivityResult.
                Intent intentShow = new Intent(getActivity(), CalendarUI.class).putExtra("pickerMode", CalendarUI.MODE.SINGLE.toNumber());
                startActivityForResult(intentShow, CALENDER);
                break;
            case R.id.menstruation_daily_traffic_tv://日常流量
                Intent intentFlow = new Intent(getActivity(), RecorderUI.class);
                startActivityForResult(intentFlow, DAILY_TRAFFIC);
                break;
            case R.id.menstruation_chart_iv://图表
                Intent intentChart = new Intent(getActivity(), ChartUI.class);
                startActivityForResult(intentChart, CHART);
                break;
            case R.id.learn_more_tv://了解更多
                // Switches the host activity's ViewPager to page index 1.
                HomeUI activity = (HomeUI) getActivity();
                if (activity != null) {
                    ViewPager pager = activity.getPager();
                    if (pager != null) {
                        pager.setCurrentItem(1);
                    }
                } else {
                    MainFragment mainFragment = (MainFragment) getParentFragment();
                }
                break;
            case R.id.menstruation_click_btn://经期按钮
                //如果是月经期
                if (menstruation_state_show_tv.getText().toString().trim().equals("月经期")) {
                    //计算经期是否够最小时间
                    if (getPeriodDaysCount() <= 0) {
                        // Ending is refused while getPeriodDaysCount() is 0 or less.
                        makeText("姨妈不会当天走哦~");
                        break;
                    }

                    // The finished flag stops a second end from overwriting the stored duration
                    // and end time.
                    if (application.getMenstruationFinish()) {
                        makeText("经期已经结束");
                        break;
                    } else {
                        // Stores the duration as getPeriodDaysCount() + 1; for example, a count of
                        // 4 records 5. The end time is set to now, and the finished flag blocks
                        // another end until a new period starts.
                        application.setManualMenstruationDuration(getPeriodDaysCount() + 1);
                        application.setManualMenstruationEndTime(new Date().getTime());
                        application.setMenstruationFinish(true);
                        dataSource(true);
                    }

                } else {
                    Date dateMenstruation = new Date();
                    dateMenstruation.setTime(application.getManualMenstruationEndTime());
                    // Starting a new period needs a getGapCount above 5 between the last manual
                    // end time and now; a gap of exactly 5 is rejected.
                    int year_end_program = getGapCount(dateMenstruation, new Date());
                    if (year_end_program > 5) {
                        String nowTime = application.getTime(new Date());
                        // Records now as the new period start and clears the finished flag, so
                        // this period can later be ended with the button.
                        application.setMenstruationDate(nowTime);
                        application.setMenstruationFinish(false);
                        dataSource(false);
                    } else {
                        makeText("需要和上次经期间隔超过5天哦");
                        break;
                    }
                }
                // Reached only after an accepted start or end, because each rejected case breaks
                // first. The reload rebuilds periodBeansList, the day rows and the button text.
                initDataShow();
                break;
            case R.id.constellation_iv://我的星座
                // The chosen constellation is read back from SharedPreferences in
                // onActivityResult, not from the result Intent.
                startActivityForResult(new Intent(getActivity(), ConstellationUI.class), CONSTELLATION);
                break;
        }


    }


    /**
     * Fragment/activity跳转返回 回调
     *
     * @param requestCode 请求码
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHANGE_STATUS) {//切换状态回调
            // The status string is read from the result Intent only on RESULT_OK, so a cancelled
            // StateUI changes nothing.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("PeriodSetting");//PeriodSetting:表示备孕或者经期
                if ("记经期".equals(result)) {//月经期
                    periodShow();
                } else if ("备孕中".equals(result)) {//备孕
                    pregnancyShow();
                }
            }
        } else if (requestCode == CONSTELLATION) {//星座选择返回
            String constellation = SharedPreferencesUtil.getString(getContext(), "Constellation", "");
            if (!TextUtils.isEmpty(constellation)) {
                verdictConstellation(constellation);//根据状态判断图标
            }
        } else if (requestCode == CALENDER) {//日历UI界面返回
            // Reloads whatever the resultCode is.
            initDataShow();//重新计算姨妈日期
        }

    }

    /**
     * 经期
     */
    private void periodShow() {
        //设置月经期之后要干的事
        menstruation_chart_iv.setVisibility(View.INVISIBLE);
        // Period mode hides the pregnancy-rate block and shows the day counter; pregnancyShow does
        // the reverse for both.
        pregnancy_rates_ll.setVisibility(View.GONE);
        menstruation_day_show_ll.setVisibility(View.VISIBLE);


    }

    /**
     * 备孕
     */
    @SuppressLint("SetTextI18n")
    private void pregnancyShow() {
        //设置备孕期间要干的事情
        menstruation_chart_iv.setVisibility(View.VISIBLE);
        pregnancy_rates_ll.setVisibility(View.VISIBLE);
        // The rate depends on today's entry: signed "排卵期" days show 90%, other "排卵期" days show a
        // stored or random rate, and everything else shows 15%, including when no entry has been
        // chosen yet.
        if (periodBean != null) {
            String explain_data = periodBean.getExplain();
            if ("排卵期".equals(explain_data)) {
                if (periodBean.getSign()) {
                    pregnancy_rates_tv.setText("90%");
                } else {
                    String data = SharedPreferencesUtil.getString(getContext(), periodBean.getDate(), "");
                    if (TextUtils.isEmpty(data)) {
                        Random random = new Random();
                        // nextInt(36) yields 0 to 35, so the rate runs from 50% to 85%; for
                        // example, 12 gives "62%".
                        int i = random.nextInt(36);
                        int rate = i + 50;
                        String str = String.valueOf(rate);
                        str += "%";
                        // Saved with the entry's date string as the key, so later visits on the
                        // same date show the same rate instead of drawing a new one.
                        SharedPreferencesUtil.saveString(getContext(), periodBean.getDate(), str);
                        pregnancy_rates_tv.setText(str);
                    } else {
                        pregnancy_rates_tv.setText(data);
                    }
                }
            } else {
                pregnancy_rates_tv.setText("15%");
            }
        } else {
            pregnancy_rates_tv.setText("15%");
        }
        menstruation_day_show_ll.setVisibility(View.GONE);
    }

    /**
     * 星座图标移动和点击监听
     *
     * @param v     触摸的控件
     * @param event 控件触摸的事件类型
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("打印操作：", "按下了");
                //手指按下的位置
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                //记录开始的位置

                break;
            case MotionEvent.ACTION_MOVE:
                //手指移动后的位置
                int endX = (int) event.getRawX();
                int endY = (int) event.getRawY();
                //窗口移动了多少
                int disX = endX - startX;
                int disY = endY - startY;
                Log.e("打印操作：", "\nX移动了" + disX + "\nY移动了" + disY);


                // The new bounds are the frame's current left and top moved by the delta, keeping
                // its width and height. For example, a move from raw (100,200) to (130,190) shifts
                // it 30 right and 10 up.
                int leftWin = constellation_fl.getLeft();
                int topWin = constellation_fl.getTop();

                //窗口新的左上右下
                int lastLeft = leftWin + disX;
                int lastTop = topWin + disY;
                int lastRight = lastLeft + constellation_fl.getWidth();
                int lastBottom = lastTop + constellation_fl.getHeight();
                //重新设置窗口的大小的和位置
                constellation_fl.layout(lastLeft, lastTop, lastRight, lastBottom);
                // Resetting the start point makes the next ACTION_MOVE measure from here, so the
                // deltas are not counted twice.
                startX = endX;
                startY = endY;
                break;
            case MotionEvent.ACTION_UP:

                Log.e("打印操作：", "抬起了");

                break;
            default:
                break;
        }
        // Returning true consumes every touch on the frame, so the later MOVE and UP events of the
        // gesture keep coming to this listener.
        return true;
    }

    /**
     * 初始化星座字样动画
     */
    private void initAnimation() {
        //防止crash
        if (rlConstellation == null) {
            return;
        }
        // The early returns skip the animation when either view is not bound.
        if (constellation_tv == null) {
            return;
        }
        rlConstellation.clearAnimation();
        constellation_tv.clearAnimation();
        AnimationSet animationSet = new AnimationSet(true);
        // Scales from 0 to 0.1 on both axes about the view's centre over 500 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 0.1f, 0, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        animationSet.addAnimation(scaleAnimation);
        rlConstellation.setAnimation(animationSet);
        // About 10 s after initData, the text flips in over 1000 ms; initVisibility then hides
        // rlConstellation 10 s later, about 20 s after the start.
        rlConstellation.postDelayed(new Runnable() {
            @Override
            public void run() {
                //星座字样翻转显示动画
                AnimUtil.FlipAnimatorXViewShow(constellation_tv, 1000);
                initVisibility();
            }
        }, 10000); //延迟显示
    }

    /**
     * 视图状态
     */
    private void initVisibility() {
        // Posted on constellation_tv but hides rlConstellation; the delay counts from when
        // initVisibility runs.
        constellation_tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlConstellation.setVisibility(View.GONE);
            }
        }, 10000); //延迟隐藏
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before initData has bound the views, hence the isOnCreateView
        // check; once the flag is set, each call re-applies the stored status.
        super.setUserVisibleHint(isVisibleToUser);
        //已经加载完成相关控件
        if (isOnCreateView) {
            String body_status = SharedPreferencesUtil.getString(getContext(), "PeriodSetting", "");
            if ("备孕中".equals(body_status)) {
                pregnancyShow();
            } else if ("记经期".equals(body_status)) {
                periodShow();
            }
        }

    }
}
