/*
 * Shows a pregnancy-chance curve for today and the 30 days after it. initData loads all stored
 * DateBean rows and picks that 31-day window. It also records the time of a non-ovulation day that
 * directly follows an ovulation day. The anonymous CurveViewAdapter then turns each day's period
 * state into a percentage level. The adapter keeps count and level between calls, so getLevel must
 * run in position order, and before onCreateMarks and getXAxisText for the same position.
 */
package com.dalvoto.morebeauty.chart;

import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.uikit.CurveView;
import com.dalvoto.morebeauty.uikit.CurveViewAdapter;
import com.dalvoto.morebeauty.uikit.Mark;
import com.dalvoto.morebeauty.util.CalculationPeriodUtil;
import com.dalvoto.morebeauty.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 图表
 */
public class ChartUI extends BaseUI {

    @BindView(R.id.curve_view)
    CurveView curve_view;

    @BindView(R.id.back)
    ImageView back;

    /**
     * Which day of the current ovulation run this is, where days 1 to 10 have levels. It is reset
     * to 0 on menstrual or safe days.
     */
    int count = 0;

    /**
     * The level from the latest getLevel call, which onCreateMarks reuses for its label.
     */
    private int level;

    /**
     * The time of the day just after an ovulation run inside the window, or 0 when there is none.
     */
    private long compareTime = 0;

    private List<DateBean> dateBeans = new ArrayList<>();

    CurveViewAdapter mCurveViewAdapter = new CurveViewAdapter() {
        @Override
        public int getCount() {
            return dateBeans.size();
        }

        @Override
        public int getLevel(int position) {
            // Days with no state or an unrecognised state stay at level 0.
            level = 0;
            DateBean dateBean = dateBeans.get(position);
            if (dateBean != null && !TextUtils.isEmpty(dateBean.getPeriodState())) {
                if (dateBean.getPeriodState().contains("排卵")) {
                    // This path needs three things: the first listed day is already an ovulation
                    // day, a run end was found, and the position is under 10. Then count comes
                    // from the gap to compareTime instead of counting up. For example, a gap of 4
                    // gives 11 - 4 = 7, which is level 83.
                    if (!TextUtils.isEmpty(dateBeans.get(0).getPeriodState()) && dateBeans.get(0).getPeriodState().contains("排卵") && compareTime > 0 && position < 10) {
                        // 列表从排卵期中间开始时，按距排卵期结束的天数推算当前是排卵期第几天
                        count = 11 - CalculationPeriodUtil.getGapCount(dateBean.getTime(), compareTime);
                    } else
                        count++;

                    // Days 1 to 10 of a run follow a rise-and-fall curve that peaks at 90 on day
                    // 6. Any other count leaves the level at 0.
                    switch (count) {
                        case 1:
                            level = 50;
                            break;
                        case 2:
                            level = 60;
                            break;
                        case 3:
                            level = 68;
                            break;
                        case 4:
                            level = 74;
                            break;
                        case 5:
                            level = 85;
                            break;
                        case 6:
                            level = 90;
                            break;
                        case 7:
                            level = 83;
                            break;
                        case 8:
                            level = 77;
                            break;
                        case 9:
                            level = 63;
                            break;
                        case 10:
                            level = 55;
                            break;
                        default:
                            break;
                    }
                } else if (dateBean.getPeriodState().contains("月经")) {
                    // Resetting count here makes the next ovulation run start again at day 1.
                    count = 0;
                    level = 5;
                } else if (dateBean.getPeriodState().contains("安全")) {
                    count = 0;
                    level = 15;
                }
            }
            return level;
        }

        @Override
        public Set<Mark> onCreateMarks(int position) {
            Set<Mark> set = new HashSet<>();
            // The label is the level just computed by getLevel, for example "85%".
            Mark mark = new Mark(level + "%", 34, 0, 0, 0, 24);
            set.add(mark);
            return set;
        }

        @Override
        public String getXAxisText(int position) {
            // This relies on count from the latest getLevel call, so day 6 of a run is labelled as
            // ovulation day instead of a date.
            if (count == 6)
                return "排卵日";
            return TimeUtil.getCustomFormatTime(dateBeans.get(position).getTime(), "MM.dd");
        }

        @Override
        public int getMaxLevel() {
            return 100;
        }

        @Override
        public int getMinLevel() {
            return 0;
        }
    };

    @Override
    protected int initView() {
        return R.layout.activity_chart;
    }

    @Override
    protected void setControlBasis() {
        setTitle("怀孕几率图表");
        back.setImageResource(R.mipmap.nav_bun_back);
        setTitleColor(getResources().getColor(R.color.change_password_text));
        setTitleBackground(getResources().getColor(R.color.home_bottom_line_color));
    }

    @Override
    protected void initData() {
        List<DateBean> dateBeanList = application.setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao().loadAll();
        if (dateBeanList != null && dateBeanList.size() > 0) {
            int mTodayIndex = 0;
            // 从今天起取31天的数据
            for (int i = 360; i <= dateBeanList.size() - 1; i++) {
                DateBean dateBean = dateBeanList.get(i);
                if (dateBean.getIsToday()) {
                    mTodayIndex = i;
                } else if (mTodayIndex < 360)
                    continue;
                // Keeps indexes mTodayIndex through mTodayIndex + 30. With today at 400, it keeps
                // 400 to 430 and stops at 430.
                if (i >= mTodayIndex && i <= (mTodayIndex + 30)) {
                    dateBeans.add(dateBeanList.get(i));
                    // i - 1 is at least 359 here, so the lookup stays in range. This marks a
                    // non-ovulation day that follows an ovulation day, and a later such day in the
                    // window overwrites it.
                    if (!TextUtils.isEmpty(dateBeanList.get(i - 1).getPeriodState()) && dateBeanList.get(i - 1).getPeriodState().contains("排卵")
                            && (TextUtils.isEmpty(dateBean.getPeriodState()) || !dateBean.getPeriodState().contains("排卵"))) {
                        compareTime = dateBean.getTime();
                    }
                    if (i == (mTodayIndex + 30))
                        break;
                }
            }
        }
        // The adapter is attached only after dateBeans is filled. If no today entry was found, the
        // list is empty and getCount returns 0.
        curve_view.setAdapter(mCurveViewAdapter);
    }

    @Override
    protected void exit() {
        // exit delegates to back, so both remove this activity through UIManager.
        back();
    }

    @Override
    protected void back() {
        UIManager.getInstance().popActivity(getClass());
    }
}
