/*
 * First setup page: shows an inline year-month-day picker limited to the last 46 days up to today,
 * and stores the chosen day on the application object as a yyyy-MM-dd string. The forward arrow
 * pushes the picker's current value to its select listener, then moves the host pager to page 1.
 * DaysFragment later splits that string on '-', so its format must stay as is.
 */
package com.dalvoto.morebeauty.select.fragment.date;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.select.controller.SelectUI;
import com.dalvoto.morebeauty.util.ScreenResolutionUtil;
import com.dalvoto.morebeauty.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public class DateFragment extends BaseFragment {

    @BindView(R.id.date_picker_ll)
    LinearLayout date_picker_ll;

    /**
     * Null until initTimePicker builds it, which is why turnRight checks before use.
     */
    private TimePickerView pvTime;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_date, null);
    }

    @OnClick(R.id.date_turn_right_iv)
    public void turnRight() {
        if (pvTime != null) {
            pvTime.returnData();
        }
        // getActivity returns null once the fragment is detached; the cast assumes the host is
        // SelectUI.
        SelectUI selectUI = (SelectUI) getActivity();
        if (selectUI != null) {
            selectUI.getViewPager().setCurrentItem(1);
        }
    }

    @Override
    public void initData() {
        initTimePicker();
    }

    private void initTimePicker() {

        Calendar nowDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Start is 46 days before now: 46 × 86,400,000 ms = 3,974,400,000 ms, past the int
        // maximum, so the L suffix keeps the product in long arithmetic.
        startDate.setTime(new Date(nowDate.getTimeInMillis() - 46L * 24 * 60 * 60 * 1000));
        //时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                application.setMenstruationDate(TimeUtil.getCustomFormatTime(date.getTime(), "yyyy-MM-dd"));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(Color.TRANSPARENT)
                .setTextColorCenter(getResources().getColor(R.color.login_forget_password))
                .setTextColorOut(getResources().getColor(R.color.login_forget_password))
                .setContentTextSize(18)
                .setDate(nowDate)
                .setRangDate(startDate, nowDate)
                .setDecorView(date_picker_ll)
                .setBackgroundId(0)//设置外部遮罩颜色
                .setOutSideCancelable(false);
        // Screens 1920 pixels tall or more get wider row spacing; shorter ones keep the builder's
        // default.
        if (ScreenResolutionUtil.getWindowDisplayMetrics(getContext()).heightPixels >= 1920) {
            timePickerBuilder.setLineSpacingMultiplier(2.5f);
        }
        pvTime = timePickerBuilder.build();
        // Together with setOutSideCancelable(false), neither back nor an outside tap can dismiss
        // the picker, and it is shown embedded in date_picker_ll.
        pvTime.setKeyBackCancelable(false);
        pvTime.show(date_picker_ll, false);
    }

    /**
     * Whether the current thread is the main thread.
     */
    public boolean isOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
