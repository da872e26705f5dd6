/*
 * Final setup page: shows a summary of the chosen start day and cycle length, plus a non-cyclic
 * wheel of durations from 2 to 15 days whose selection is stored on the application object as an
 * integer. Confirming stores false under the app-version key in shared preferences, opens HomeUI
 * and closes SelectUI; the back arrow returns to the interval page. The summary is built in
 * initData and rebuilt whenever the page becomes visible, since earlier pages can change the
 * values after this fragment's views exist.
 */
package com.dalvoto.morebeauty.select.fragment.days;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.select.controller.SelectUI;
import com.dalvoto.morebeauty.util.ScreenResolutionUtil;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class DaysFragment extends BaseFragment {
    @BindView(R.id.days_hint_tv)
    TextView days_hint_tv;

    @BindView(R.id.days_WheelView)
    WheelView days_WheelView;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_days, null);
    }

    @OnClick(R.id.days_turn_ok_iv)
    public void turnOK() {
        // The key is the application's version string, so the stored flag belongs to that version
        // only.
        SharedPreferencesUtil.saveBoolean(getContext(), application.getVersion(), false);
        startActivity(new Intent(getActivity(), HomeUI.class));
        //关闭选择页面
        UIManager.getInstance().popActivity(SelectUI.class);
    }

    @OnClick(R.id.days_turn_left_iv)
    public void turnLeft() {
        ((SelectUI) getActivity()).getViewPager().setCurrentItem(1);
    }

    @Override
    public void initData() {

        //获取月经时间
        String days_hint = application.getMenstruationDate();
        // Expects yyyy-MM-dd as DateFragment writes it; the split yields year, month and day, so
        // temp[1] and temp[2] are month and day with any leading zeros kept.
        String[] temp = days_hint.split("-");
        days_hint_tv.setText(temp[1].concat("月").concat(temp[2]).concat("日").concat("来月经，周期为").concat(String.valueOf(application.getMenstruationPeriod())).concat("天"));

        //初始化数据
        List<String> mOptionsItems = new ArrayList<>();
        // Values 2 through 15 inclusive give 14 entries, so index i holds i + 2 days.
        for (int index = 2; index <= 15; index++) {
            mOptionsItems.add(String.valueOf(index).concat("天"));
        }

        days_WheelView.setTextSize(18);
        days_WheelView.setCyclic(false);
        if (ScreenResolutionUtil.getWindowDisplayMetrics(getContext()).heightPixels >= 1920) {
            days_WheelView.setLineSpacingMultiplier(2.5f);
        }
        days_WheelView.setDividerColor(getResources().getColor(R.color.transparent));
        days_WheelView.setTextColorOut(getResources().getColor(R.color.login_forget_password));
        days_WheelView.setTextColorCenter(getResources().getColor(R.color.login_forget_password));
        days_WheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        // Index 3 preselects 5天, and the same default is stored right away so a user who never
        // scrolls still has a duration set.
        days_WheelView.setCurrentItem(3);

        String meeting_duration = mOptionsItems.get(3); //默认持续天数
        application.setMenstruationDuration(Integer.valueOf(meeting_duration.replace("天", "")));
        //回调拿到用户选择的持续天数
        days_WheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                String meeting_duration = mOptionsItems.get(index); //获取选中的天数
                System.out.println("美多持续时间：" + meeting_duration);
                application.setMenstruationDuration(Integer.valueOf(meeting_duration.replace("天", "")));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // days_hint_tv is null before binding; this hint can arrive before the views exist, and
        // initData covers that first pass.
        if (isVisibleToUser && days_hint_tv != null) { //fragment可见时刷新数据
            //获取月经时间
            String days_hint = application.getMenstruationDate();
            String[] temp = days_hint.split("-");
            days_hint_tv.setText(temp[1].concat("月").concat(temp[2]).concat("日").concat("来月经，周期为").concat(String.valueOf(application.getMenstruationPeriod())).concat("天"));
        }
    }
}
