/*
 * Lets the user set the cycle length and period duration, and switch between two modes. Those
 * modes are stored under the "PeriodSetting" preference as "记经期" or "备孕中". Each row click builds a
 * list of day labels and opens a bottom picker; confirming writes the chosen label to the row and
 * the matching integer to the application object. The title and button text come from the stored
 * mode. The button saves the other mode, returns RESULT_OK and closes the screen.
 */
package com.dalvoto.morebeauty.state.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.util.ScreenResolutionUtil;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class PeriodSettingUI extends BaseUI {

    @BindView(R.id.menstrual_cycle_ll)
    LinearLayout menstrual_cycle_ll;
    @BindView(R.id.menstrual_cycle_tv)
    TextView menstrual_cycle_tv;
    @BindView(R.id.period_time_ll)
    LinearLayout period_time_ll;
    @BindView(R.id.period_time_tv)
    TextView period_time_tv;
    @BindView(R.id.setting_complete_btn)
    Button setting_complete_btn;

    /**
     * The picker is rebuilt on every row click. The finish and cancel handlers inside its custom
     * layout reach it through this field.
     */
    private OptionsPickerView pvCustomOptions;

    @Override
    protected void back() {
        UIManager.getInstance().popActivity(this.getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        // When nothing has been saved yet, the screen treats the mode as "记经期".
        String state = SharedPreferencesUtil.getString(getApplicationContext(), "PeriodSetting", "记经期");
        // The button always names the mode the user would switch to, and settingComplete relies on
        // that text.
        if ("记经期".equals(state)) {
            setTitle("记经期");
            setting_complete_btn.setText("开启备孕模式");
        } else {
            setTitle("备孕");
            setting_complete_btn.setText("开启经期模式");
        }
    }

    @Override
    protected void initData() {
        menstrual_cycle_tv.setText(String.valueOf(application.getMenstruationPeriod()).concat("天"));
        period_time_tv.setText(String.valueOf(application.getMenstruationDuration()).concat("天"));
    }

    /**
     * The sign value "MenstrualCycle" or "PeriodTime" picks the picker heading, the row label it
     * updates, and whether the application's period or duration is written. Any other value builds
     * a picker that updates nothing.
     */
    private void initCustomOptionPicker(final List<String> animalHeatIntegerList, final String sign) {//条件选择器初始化，自定义布局
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if ("MenstrualCycle".equals(sign)) {
                    // options1 is the selected index into the list the picker was built from, so
                    // the same list yields both the label and the number.
                    menstrual_cycle_tv.setText(animalHeatIntegerList.get(options1));
                    application.setMenstruationPeriod(Integer.valueOf(animalHeatIntegerList.get(options1).replace("天", "")));
                } else if ("PeriodTime".equals(sign)) {
                    period_time_tv.setText(animalHeatIntegerList.get(options1));
                    application.setMenstruationDuration(Integer.valueOf(animalHeatIntegerList.get(options1).replace("天", "")));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        final TextView hint_tv = (TextView) v.findViewById(R.id.hint_tv);
                        final ImageView tv_finish = (ImageView) v.findViewById(R.id.tv_finish);
                        final ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        if ("MenstrualCycle".equals(sign)) {
                            hint_tv.setText("月经周期");
                        } else if ("PeriodTime".equals(sign)) {
                            hint_tv.setText("经期时间");
                        }
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to the
                                // OnOptionsSelectListener above. dismiss then closes the picker.
                                // Cancel only dismisses, so nothing is saved.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setTextColorCenter(getResources().getColor(R.color.login_forget_password))
                .setTextColorOut(getResources().getColor(R.color.login_forget_password))
                .isDialog(false);

        int screenHeight = ScreenResolutionUtil.getWindowDisplayMetrics(getApplicationContext()).heightPixels;
        // 高分辨率适配
        if (screenHeight >= 1920) {
            // As in the interval wheel, screens at least 1920 pixels tall get wider line spacing.
            builder.setLineSpacingMultiplier(2.5f);
        }
        pvCustomOptions = builder.build();
        pvCustomOptions.setPicker(animalHeatIntegerList);//添加数据

        if ("PeriodTime".equals(sign)) {
            // The duration list starts at 2天, so index 3 is 5天.
            pvCustomOptions.setSelectOptions(3);//经期时间默认5天
        } else if ("MenstrualCycle".equals(sign)) {
            // When the list starts at 20天, 30天 sits at index 10.
            pvCustomOptions.setSelectOptions(animalHeatIntegerList.indexOf("30天"));//月经周期默认30
        }
        pvCustomOptions.show();
    }

    //月经周期(设置选择项)
    @OnClick(R.id.menstrual_cycle_ll)
    public void menstrualCycle() {
        //经期天数
        int daysCount = getPeriodDaysCount();

        // This list uses the same 25-entry rule as the interval wheel: from 20天 when the day count
        // is 20 or less, otherwise from the day count.
        List<String> optionsItems = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            if (daysCount <= 20) {
                optionsItems.add(String.valueOf(20 + i).concat("天"));
            } else {
                optionsItems.add(String.valueOf(daysCount + i).concat("天"));
            }
        }
        initCustomOptionPicker(optionsItems, "MenstrualCycle");
    }

    //经期时间 （设置选择项）
    @OnClick(R.id.period_time_ll)
    public void periodTime() {
        List<String> optionsItems = new ArrayList<>();
        // The loop yields 14 labels, 2天 through 15天.
        for (int i = 2; i <= 15; i++) {
            optionsItems.add(String.valueOf(i).concat("天"));
        }
        initCustomOptionPicker(optionsItems, "PeriodTime");
    }

    //设置
    @OnClick(R.id.setting_complete_btn)
    public void settingComplete() {
        // "开启经期模式" contains "经期", so it saves "记经期". "开启备孕模式" does not, so it saves "备孕中". The
        // next setControlBasis reads this saved value.
        if (setting_complete_btn.getText().toString().trim().contains("经期")) {
            SharedPreferencesUtil.saveString(getApplicationContext(), "PeriodSetting", "记经期");
        } else {
            SharedPreferencesUtil.saveString(getApplicationContext(), "PeriodSetting", "备孕中");
        }
        // The result is set before back() pops the activity, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        back();
    }

    @Override
    protected int initView() {
        return R.layout.activity_period_setting;
    }
}
