/*
 * Shows a fragment where the user picks a menstrual cycle length from a wheel, with a hint line
 * built from the stored menstruation date. initData fills the wheel with 25 day counts and selects
 * 30 days, or the first entry if 30 is not offered. It writes that default into the application
 * object at once, and writes again on every wheel change. The left and right arrows move the host
 * SelectUI's pager to page 0 or page 2. initData runs again each time the fragment becomes visible
 * to the user once its views are bound, which resets the wheel and the stored period to the
 * default.
 */
package com.dalvoto.morebeauty.select.fragment.interval;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.select.controller.SelectUI;
import com.dalvoto.morebeauty.util.ScreenResolutionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择月经周期
 */
public class IntervalFragment extends BaseFragment {

    @BindView(R.id.interval_hint_tv)
    TextView interval_hint_tv;
    @BindView(R.id.interval_WheelView)
    WheelView interval_WheelView;


    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_interval, null);
    }

    @Override
    public void initData() {
        // The stored date must split on "-" into at least three parts, because parts 1 and 2
        // become the month and day of the hint.
        String[] mMenstruationDate = application.getMenstruationDate().split("-");
        interval_hint_tv.setText(mMenstruationDate[1]
                .concat("月").concat(mMenstruationDate[2]).concat("日")
                .concat("来月经"));
        //经期天数
        int daysCount = getPeriodDaysCount();

        final List<String> mOptionsItems = new ArrayList<>();
        // The list holds 25 entries. At or below 20 days it runs from 20天 to 44天. Above 20 it
        // starts at the day count, so 28 gives 28天 to 52天.
        for (int i = 0; i < 25; i++) {
            if (daysCount <= 20) {
                mOptionsItems.add(String.valueOf(20 + i).concat("天"));
            } else {
                mOptionsItems.add(String.valueOf(daysCount + i).concat("天"));
            }
        }

        interval_WheelView.setTextSize(18);
        interval_WheelView.setCyclic(false);
        // 高分辨率适配
        if (ScreenResolutionUtil.getWindowDisplayMetrics(getContext()).heightPixels >= 1920) {
            interval_WheelView.setLineSpacingMultiplier(2.5f);
        }
        interval_WheelView.setDividerColor(getResources().getColor(R.color.transparent));
        interval_WheelView.setTextColorCenter(getResources().getColor(R.color.login_forget_password));
        interval_WheelView.setTextColorOut(getResources().getColor(R.color.login_forget_password));
        interval_WheelView.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
        // With 28 as the start, "30天" is at index 2. With a start of 31, "30天" is absent, so the
        // index falls back to 0 (31天).
        int defaultSelectIndex = mOptionsItems.indexOf("30天");
        defaultSelectIndex = defaultSelectIndex < 0 ? 0 : defaultSelectIndex;
        interval_WheelView.setCurrentItem(defaultSelectIndex);
        // The default is stored before any scroll, so the application holds a period even if the
        // user never touches the wheel.
        application.setMenstruationPeriod(Integer.valueOf(mOptionsItems.get(defaultSelectIndex).replace("天", "")));
        interval_WheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Logs the chosen entry to standard output on every wheel change.
                System.out.println("美多周期：" + mOptionsItems.get(index));
                // Strips the 天 suffix to turn an entry such as "33天" back into the integer 33.
                application.setMenstruationPeriod(Integer.valueOf(mOptionsItems.get(index).replace("天", "")));
            }
        });
    }

    //向左滑动
    @OnClick(R.id.interval_turn_left_iv)
    public void turnLeft() {
        ((SelectUI) getActivity()).getViewPager().setCurrentItem(0);
    }

    //向右滑动
    @OnClick(R.id.interval_turn_right_iv)
    public void turnRight() {
        ((SelectUI) getActivity()).getViewPager().setCurrentItem(2);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the bindings exist. The null check on the bound TextView
        // skips initData until the views are ready.
        if (isVisibleToUser && null != interval_hint_tv) {
            initData();
        }
    }

}
