/*
 * Runs the reminder settings screen: five checkboxes, one per reminder type 1 to 5 (period delay,
 * water, sleep, pills, temperature), kept in step with the server through ReminderModel. initData
 * fetches the saved reminders, and onGetReminderSuccess ticks the boxes and caches their times.
 * Ticking a box, or tapping the row of a box that is already on, opens a two-wheel picker
 * preselected from those cached values. Confirm turns the choice into an UploadReminderDataBean,
 * uploads it as a one-element JSON list, and a successful upload fetches again; unticking uploads
 * a status-0 record instead. The static HomeUI flags, clickState, isClose and confirmKeyDown
 * decide how each listener reacts to a change.
 */
package com.dalvoto.morebeauty.reminder.controller;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.dialog.HintDialogShowListener;
import com.dalvoto.morebeauty.dialog.HintDialogShowUtil;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.reminder.bean.RemindAfterUploadBean;
import com.dalvoto.morebeauty.reminder.bean.ReminderBean;
import com.dalvoto.morebeauty.reminder.bean.ReminderDataBean;
import com.dalvoto.morebeauty.reminder.bean.UploadReminderDataBean;
import com.dalvoto.morebeauty.reminder.model.ReminderModel;
import com.dalvoto.morebeauty.reminder.model.ReminderModelImpl;
import com.dalvoto.morebeauty.util.NotificationsUtils;
import com.dalvoto.morebeauty.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own listener for the hint dialog, the model callbacks, row and picker button
 * clicks, checkbox and radio changes, and the picker's dismiss.
 */
public class ReminderUI extends BaseUI implements HintDialogShowListener, ReminderController, View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnDismissListener {

    /**
     * Each reminder has a row layout and a checkbox: a row tap only reopens the picker for a box
     * that is on, while the box itself opens the picker or uploads an off record.
     */
    @BindView(R.id.remind_menstruation_delay_ll)
    LinearLayout remind_menstruation_delay_ll;

    @BindView(R.id.remind_menstruation_delay_cb)
    CheckBox remind_menstruation_delay_cb;

    @BindView(R.id.remind_drink_water_cb)
    CheckBox remind_drink_water_cb;

    @BindView(R.id.remind_drink_water_ll)
    LinearLayout remind_drink_water_ll;

    @BindView(R.id.remind_sleep_cb)
    CheckBox remind_sleep_cb;

    @BindView(R.id.remind_sleep_ll)
    LinearLayout remind_sleep_ll;

    @BindView(R.id.remind_take_pills_cb)
    CheckBox remind_take_pills_cb;

    @BindView(R.id.remind_take_pills_ll)
    LinearLayout remind_take_pills_ll;

    @BindView(R.id.remind_take_temperature_cb)
    CheckBox remind_take_temperature_cb;

    @BindView(R.id.remind_take_temperature_ll)
    LinearLayout remind_take_temperature_ll;

    /**
     * Results of getRemind and uploadRemind come back through the ReminderController methods
     * below, with this activity passed as the callback.
     */
    private ReminderModel reminderModel = new ReminderModelImpl();

    /**
     * Passed to the notification permission request and matched again in onActivityResult.
     */
    private int REQUEST_PERMISSION_CODE = 111;
    /**
     * Holds one of five label strings that must match the case labels in onOptionsSelect and
     * initCustomOptionPicker exactly, or the picker result is dropped.
     */
    private String clickState = "";
    /**
     * True while the picker was opened from a row tap on a box that was already on, so onDismiss
     * leaves that box ticked on cancel.
     */
    private boolean isClose = false;

    private RadioButton half_hour_rb;
    private RadioButton one_hour_rb;
    private RadioButton three_hour_rb;
    private RadioButton two_hour_rb;

    /**
     * Last server values per reminder, used only to preselect picker wheels; times are "HH:00"
     * strings and empty until a fetch fills them.
     */
    private String temperatureRemindTime = "";
    private String pillsRemindTime = "";
    private String sleepRemindTime = "";
    private int delayDays = 0;
    private String delayRemindTime = "";
    private String waterTimeStart = "";
    private String waterTimeEnd = "";
    /**
     * Water interval code 1 to 4, matching the half, one, two and three hour radio buttons in that
     * order.
     */
    private int waterIntervalTime = 0;
    /**
     * Hint text field inside the picker layout, rebound each time a picker is built and read on
     * confirm.
     */
    private EditText edit_hint_et;


    @Override
    protected void back() {
        // Removes this activity through UIManager rather than calling finish directly.
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("提醒");
    }

    @Override
    protected void initData() {
        // Starts the fetch before the listeners below are set; the result ticks boxes through
        // setChecked, guarded by the HomeUI flags.
        reminderModel.getRemind(this, getApplicationContext());
        remind_menstruation_delay_ll.setOnClickListener(this);

        remind_drink_water_ll.setOnClickListener(this);

        remind_sleep_ll.setOnClickListener(this);

        remind_take_pills_ll.setOnClickListener(this);

        remind_take_temperature_ll.setOnClickListener(this);

        remind_menstruation_delay_cb.setOnCheckedChangeListener(this);
        remind_drink_water_cb.setOnCheckedChangeListener(this);
        remind_sleep_cb.setOnCheckedChangeListener(this);
        remind_take_pills_cb.setOnCheckedChangeListener(this);
        remind_take_temperature_cb.setOnCheckedChangeListener(this);
    }

    /**
     * 开启推送通知
     */
    private void initNotification() {
        // API 19 and above only; on older versions no dialog is shown.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            if (!NotificationsUtils.isNotificationEnabled(getApplicationContext())) {
                // Shown only when notifications are off; its buttons call confirm or cancel on
                // this activity.
                HintDialogShowUtil.getInstance().show(getActivity(), false, "", "请前往设置打开通知", "确定", "取消", Gravity.CENTER, R.layout.dialog_login_out);
                HintDialogShowUtil.getInstance().setHintDialogShowListener(this);
            }
        }
    }

    @Override
    public void confirm() {
        // Opens the permission request; the outcome is checked in onActivityResult with the same
        // request code.
        NotificationsUtils.requestPermission(this.getActivity(), REQUEST_PERMISSION_CODE);
    }

    @Override
    public void cancel() {
        // Declining rechecks at once, so the boxes are cleared if notifications are still off.
        requestPermissionResult();
    }

    /**
     * 从系统设置界面返回后
     */
    private void requestPermissionResult() {

        // Unticking each box that is on fires onCheckedChanged with false, so closeReminder
        // uploads an off record for every cleared reminder, and each upload success triggers
        // another fetch.
        if (!NotificationsUtils.isNotificationEnabled(getApplicationContext())) {
            remind_menstruation_delay_cb.setChecked(false);
            remind_drink_water_cb.setChecked(false);
            remind_sleep_cb.setChecked(false);
            remind_take_pills_cb.setChecked(false);
            remind_take_temperature_cb.setChecked(false);
        }
    }

    @Override
    public void onGetReminderSuccess(ReminderBean remindAfterUploadBean) {
        // Only a response with the success text in err is applied; otherwise a 401 errno logs out,
        // but only while a token is still held.
        if ("成功".equals(remindAfterUploadBean.getErr())) {
            for (ReminderDataBean de : remindAfterUploadBean.getRst().getData()) {
                // Status 1 means on: the cached values are refreshed before the box is ticked, so
                // a later picker opens on them.
                if (de.getStatus() == 1) {
                    switch (de.getType()) {
                        case 1://经期延迟
                            // The flag is cleared before setChecked(true), so onCheckedChanged
                            // sets it back and returns without opening the picker. setChecked
                            // fires the listener only on a real change, so if the box is already
                            // checked the flag is reset after the loop.
                            HomeUI.isDelayReminder = false;
                            delayDays = de.getDelay_days();
                            delayRemindTime = de.getRemind_time();
                            remind_menstruation_delay_cb.setChecked(true);
                            break;
                        case 2://喝水
                            HomeUI.isWaterReminder = false;
                            waterTimeStart = de.getRemind_time_start();
                            waterTimeEnd = de.getRemind_time_end();
                            waterIntervalTime = de.getInterval_time();
                            remind_drink_water_cb.setChecked(true);
                            break;
                        case 3://睡觉
                            HomeUI.isSleepReminder = false;
                            sleepRemindTime = de.getRemind_time();
                            remind_sleep_cb.setChecked(true);
                            break;
                        case 4://吃药
                            HomeUI.isPillsReminder = false;
                            pillsRemindTime = de.getRemind_time();
                            remind_take_pills_cb.setChecked(true);
                            break;
                        case 5://测温
                            HomeUI.isTemperatureReminder = false;
                            temperatureRemindTime = de.getRemind_time();
                            remind_take_temperature_cb.setChecked(true);
                            break;
                    }
                } else {
                    // Any other status unticks the box; if it was ticked this fires closeReminder
                    // and uploads an off record for that type.
                    switch (de.getType()) {
                        case 1://经期延迟
                            remind_menstruation_delay_cb.setChecked(false);
                            break;
                        case 2://喝水
                            remind_drink_water_cb.setChecked(false);
                            break;
                        case 3://睡觉
                            remind_sleep_cb.setChecked(false);
                            break;
                        case 4://吃药
                            remind_take_pills_cb.setChecked(false);
                            break;
                        case 5://测温
                            remind_take_temperature_cb.setChecked(false);
                            break;
                    }
                }
            }
            // A box that was already checked fires no listener, so its flag would stay false and
            // swallow the next manual check; the flags only skip the checks made just above.
            HomeUI.isDelayReminder = HomeUI.isWaterReminder = HomeUI.isSleepReminder = HomeUI.isPillsReminder = HomeUI.isTemperatureReminder = true;
        } else if ("401".equals(remindAfterUploadBean.getErrno())) {
            if (!TextUtils.isEmpty(application.getToken()))
                loginError();
        }
    }

    @Override
    public void onFailure(String result) {
        // Network or parse failures from either request are only shown as an error toast; the
        // boxes keep their state.
        ToastUtil.showError(getApplicationContext(), result);
    }

    @Override
    public void onUploadReminderSuccess(RemindAfterUploadBean remindAfterUploadBean) {
        if ("成功".equals(remindAfterUploadBean.getErr())) {

            // Refetching after a successful upload resyncs the boxes and the cached times with
            // what the server stored.
            reminderModel.getRemind(this, getApplicationContext());
        } else if ("401".equals(remindAfterUploadBean.getErrno())) {
            if (!TextUtils.isEmpty(application.getToken()))
                loginError();
        }
    }

    /**
     * The picker currently shown; each call to initCustomOptionPicker replaces it and
     * reminderDataBean.
     */
    private OptionsPickerView pvCustomOptions;
    private UploadReminderDataBean reminderDataBean;//上传数据实体类
    /**
     * Set by the confirm button so onDismiss can tell a confirmed close from a cancel.
     */
    private boolean confirmKeyDown = false;
    /**
     * The box whose picker is open; onDismiss unticks it when the user cancels a picker opened by
     * ticking.
     */
    private CheckBox checkedBox;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remind_menstruation_delay_ll://经期推迟
                clickState = "经期推迟";
                // The assignment stores whether the box was already on; only then is the picker
                // reopened, so a tap on the row of an off box does nothing.
                if ((isClose = remind_menstruation_delay_cb.isChecked())) {
                    delay();
                }
                break;

            case R.id.remind_drink_water_ll://喝水
                clickState = "喝水";
                if ((isClose = remind_drink_water_cb.isChecked())) {
                    water();
                }
                break;

            case R.id.remind_sleep_ll://睡觉
                clickState = "睡觉";
                if ((isClose = remind_sleep_cb.isChecked())) {
                    sleep();
                }
                break;

            case R.id.remind_take_pills_ll://吃药
                clickState = "吃药";
                if ((isClose = remind_take_pills_cb.isChecked())) {
                    pills();
                }
                break;

            case R.id.remind_take_temperature_ll://测体温
                clickState = "测体温";
                if ((isClose = remind_take_temperature_cb.isChecked())) {
                    temperature();
                }

                break;
            case R.id.confirm_btn://确定
                // Set before dismiss so the dismiss handler treats this close as a confirm.
                confirmKeyDown = true;
                if (pvCustomOptions != null) {
                    // returnData makes the picker call onOptionsSelect, which writes type and
                    // times into reminderDataBean before the text and status are added here.
                    pvCustomOptions.returnData();
                    pvCustomOptions.dismiss();
                    if (edit_hint_et != null) {
                        reminderDataBean.setText(edit_hint_et.getText().toString().trim());
                    }
                    // Repeat date is always sent as "0" and status 1 marks the reminder as on; the
                    // interval was already set by the radio listener for water.
                    reminderDataBean.setStatus(1);
                    reminderDataBean.setRepeat_date("0");
                    List<UploadReminderDataBean> uploadReminderData = new ArrayList<>();
                    uploadReminderData.add(reminderDataBean);
                    // The parameter must be set before uploadRemind, which sends it; the body is a
                    // JSON array holding this one record.
                    reminderModel.setRemindParam(new Gson().toJson(uploadReminderData));
                    reminderModel.uploadRemind(this, getApplicationContext());
                }
                break;
            case R.id.cancel_btn:
                if (pvCustomOptions != null) {
                    // Cancel only dismisses; onDismiss then decides whether to untick the box.
                    pvCustomOptions.dismiss();
                }
                break;
        }
    }


    /**
     * 上传关闭状态提醒
     *
     * @param type 类型  1. 经期 2.喝水 3.睡觉 4.吃药 5.测体温
     */
    private void closeReminder(int type) {
        // Replaces any bean left from a picker, so an open picker should not be relied on after
        // this call.
        reminderDataBean = new UploadReminderDataBean();
        reminderDataBean.setType(type);
        reminderDataBean.setText("");
        reminderDataBean.setStatus(0);
        reminderDataBean.setDelay_days(0);
        reminderDataBean.setInterval_time(0);
        reminderDataBean.setRepeat_date("0");
        // Every time field is sent as "00:00" and every count as 0, so only type and status 0
        // carry meaning for an off record.
        reminderDataBean.setRemind_time("00:00");
        reminderDataBean.setRemind_time_end("00:00");
        reminderDataBean.setRemind_time_start("00:00");
        List<UploadReminderDataBean> uploadReminderData = new ArrayList<>();
        uploadReminderData.add(reminderDataBean);
        reminderModel.setRemindParam(new Gson().toJson(uploadReminderData));
        reminderModel.uploadRemind(this, getApplicationContext());
    }

    /**
     * 设置多选状态监听
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs for every box or radio turned on, including those ticked from server data, before
        // any flag check.
        if (isChecked){
            initNotification();
        }
        switch (buttonView.getId()) {
            case R.id.remind_menstruation_delay_cb://经期推迟
                if (isChecked) {
                    // A false flag means the tick came from onGetReminderSuccess: the flag is
                    // restored and the picker is not opened.
                    if (!HomeUI.isDelayReminder) {
                        HomeUI.isDelayReminder = true;
                        return;
                    }
                    delay();
                } else {
                    // Unticking, by the user or by code, always uploads an off record for this
                    // type.
                    closeReminder(1);
                }
                break;
            case R.id.remind_drink_water_cb: //喝水
                if (isChecked) {
                    if (!HomeUI.isWaterReminder) {
                        HomeUI.isWaterReminder = true;
                        return;
                    }
                    water();
                } else {
                    closeReminder(2);
                }
                break;
            case R.id.remind_sleep_cb://睡觉
                if (isChecked) {
                    if (!HomeUI.isSleepReminder) {
                        HomeUI.isSleepReminder = true;
                        return;
                    }
                    sleep();
                } else {
                    closeReminder(3);
                }
                break;
            case R.id.remind_take_pills_cb://吃药
                if (isChecked) {
                    if (!HomeUI.isPillsReminder) {
                        HomeUI.isPillsReminder = true;
                        return;
                    }
                    pills();
                } else {
                    closeReminder(4);
                }
                break;
            case R.id.remind_take_temperature_cb://测体温
                if (isChecked) {
                    if (!HomeUI.isTemperatureReminder) {
                        HomeUI.isTemperatureReminder = true;
                        return;
                    }
                    temperature();
                } else {
                    closeReminder(5);
                }
                break;

            // Radio changes only fire inside the water picker, after reminderDataBean was created
            // for it, so the bean is never stale here.
            case R.id.half_hour_rb: //喝水间隔时间--半小时
                if (isChecked) {
                    // Interval codes: half hour 1, one hour 2, two hours 3, three hours 4, the
                    // same order the preselect below reads back.
                    reminderDataBean.setInterval_time(1);
                }
                break;
            case R.id.one_hour_rb://喝水间隔时间--一小时
                if (isChecked) {
                    reminderDataBean.setInterval_time(2);
                }
                break;
            case R.id.two_hour_rb://喝水间隔时间--两小时
                if (isChecked) {
                    reminderDataBean.setInterval_time(3);
                }
                break;
            case R.id.three_hour_rb://喝水间隔时间--三小时
                if (isChecked) {
                    reminderDataBean.setInterval_time(4);
                }
                break;
        }
    }

    private void delay() {
        clickState = "经期推迟";
        checkedBox = remind_menstruation_delay_cb;
        // Eight day entries and a 24-entry hour list from 01:00 to 24:00; onOptionsSelect strips
        // the prefix and suffix, so the third day entry yields 3.
        List<String> days = Arrays.asList("晚了1天", "晚了2天", "晚了3天", "晚了4天", "晚了5天", "晚了6天", "晚了7天", "晚了8天");
        List<String> timeList = Arrays.asList("01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00");
        initCustomOptionPicker(getString(R.string.remind_menstruation_delay_hint), days, timeList, false);
    }

    private void water() {
        clickState = "喝水";
        checkedBox = remind_drink_water_cb;
        List<String> timeList = Arrays.asList("01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00");
        // Both wheels use the same 24-hour list, read as start and end of the reminder window;
        // true shows the interval radio row.
        initCustomOptionPicker(getString(R.string.remind_drink_water_hint), timeList, timeList, true);
    }

    private void sleep() {
        clickState = "睡觉";
        checkedBox = remind_sleep_cb;
        // Null lists make the picker fall back to the morning/afternoon wheel and the 12-hour
        // list.
        initCustomOptionPicker(getString(R.string.remind_sleep_hint), null, null, false);
    }

    private void pills() {
        clickState = "吃药";
        checkedBox = remind_take_pills_cb;
        initCustomOptionPicker(getString(R.string.remind_take_pills_hint), null, null, false);
    }

    private void temperature() {
        clickState = "测体温";
        checkedBox = remind_take_temperature_cb;
        initCustomOptionPicker(getString(R.string.remind_take_temperature_hint), null, null, false);
    }

    private void initCustomOptionPicker(String hint, List<String> s, List<String> s2, boolean show) {//条件选择器初始化，自定义布局
        List<String> noonList = Arrays.asList("上午", "下午");
        // Default first wheel has two entries, index 0 morning and index 1 afternoon, which
        // returnDataToShow relies on.
        if (s == null) {
            s = noonList;
        }
        List<String> timeList = Arrays.asList("01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00");
        if (s2 == null) {
            s2 = timeList;
        }
        // A fresh bean per picker, created before build so the radios bound in customLayout and
        // the preselect below write into it.
        reminderDataBean = new UploadReminderDataBean();
        // Final copies let the anonymous listener index the same lists the wheels show.
        final List<String> finalS = s;
        final List<String> finalS2 = s2;
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx1 = finalS.get(options1);
                String tx2 = finalS2.get(option2);
                switch (clickState) {
                    case "经期推迟":
                        reminderDataBean.setType(1);
                        // Parses the day count from the label; a label without a number would
                        // throw NumberFormatException.
                        reminderDataBean.setDelay_days(Integer.valueOf(tx1.replace("晚了", "").replace("天", "")));
                        reminderDataBean.setRemind_time(tx2);
                        break;
                    case "喝水":
                        reminderDataBean.setType(2);
                        reminderDataBean.setRemind_time_start(tx1);
                        reminderDataBean.setRemind_time_end(tx2);
                        break;
                    case "睡觉":
                        reminderDataBean.setType(3);
                        if (tx1.equals("上午")) {
                            reminderDataBean.setRemind_time(tx2);
                        } else if (tx1.equals("下午")) {
                            // Afternoon picks convert to 24-hour form, so afternoon plus "07:00"
                            // is stored as "19:00".
                            reminderDataBean.setRemind_time(return24Time(tx2));
                        }
                        break;
                    case "吃药":
                        reminderDataBean.setType(4);
                        if (tx1.equals("上午")) {
                            reminderDataBean.setRemind_time(tx2);
                        } else if (tx1.equals("下午")) {
                            reminderDataBean.setRemind_time(return24Time(tx2));
                        }
                        break;
                    case "测体温":
                        reminderDataBean.setType(5);
                        if (tx1.equals("上午")) {
                            reminderDataBean.setRemind_time(tx2);
                        } else if (tx1.equals("下午")) {
                            reminderDataBean.setRemind_time(return24Time(tx2));
                        }
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_reminder_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout hour_select_ll = v.findViewById(R.id.hour_select_ll);
                        // The interval row is shown only for water; the radio fields stay set from
                        // the last water picker otherwise.
                        if (show) {
                            hour_select_ll.setVisibility(View.VISIBLE);
                            half_hour_rb = v.findViewById(R.id.half_hour_rb);
                            one_hour_rb = v.findViewById(R.id.one_hour_rb);
                            two_hour_rb = v.findViewById(R.id.two_hour_rb);
                            three_hour_rb = v.findViewById(R.id.three_hour_rb);
                            half_hour_rb.setOnCheckedChangeListener(ReminderUI.this);
                            one_hour_rb.setOnCheckedChangeListener(ReminderUI.this);
                            two_hour_rb.setOnCheckedChangeListener(ReminderUI.this);
                            three_hour_rb.setOnCheckedChangeListener(ReminderUI.this);
                        } else {
                            hour_select_ll.setVisibility(View.GONE);
                        }
                        TextView hint_tv = v.findViewById(R.id.hint_tv);
                        Button confirm_btn = v.findViewById(R.id.confirm_btn);
                        Button cancel_btn = v.findViewById(R.id.cancel_btn);
                        edit_hint_et = v.findViewById(R.id.edit_hint_et);
                        confirm_btn.setOnClickListener(ReminderUI.this);
                        cancel_btn.setOnClickListener(ReminderUI.this);
                        edit_hint_et.setText(hint);
                        // Only the water picker changes the label text, to the one for a reminder
                        // window.
                        if ("喝水".equals(clickState)) {
                            hint_tv.setText("提醒区间");
                        }
                    }
                }).setTextColorCenter(getResources().getColor(R.color.login_text_show))
                .setTextColorOut(getResources().getColor(R.color.login_text_show))
                .isDialog(false)
                .setDividerColor(0).setOutSideCancelable(false).build();
        // Two independent wheels with no third; the select listener reads the first index from s
        // and the second from s2.
        pvCustomOptions.setNPicker(s, s2, null);
        pvCustomOptions.setOnDismissListener(this);


        switch (clickState) {
            case "测体温":
                // Preselect runs after setNPicker, since selecting indices needs the wheel data in
                // place.
                returnDataToShow(s2, temperatureRemindTime);//默认显示提醒预设值
                break;
            case "吃药":
                returnDataToShow(s2, pillsRemindTime);//默认显示提醒预设值
                break;

            case "睡觉":
                returnDataToShow(s2, sleepRemindTime);//默认显示提醒预设值
                break;
            case "经期推迟":
                // The local delayDays shadows the field; with a stored 3 days and "20:00" this
                // selects indices 2 and 19, and a stored 0 finds no entry so nothing is
                // preselected.
                int delayDays = finalS.indexOf("晚了".concat(String.valueOf(this.delayDays)).concat("天"));
                int delayTime = finalS2.indexOf(delayRemindTime);
                if (delayDays >= 0 && delayTime >= 0) {
                    pvCustomOptions.setSelectOptions(delayDays, delayTime);
                } else if (delayDays >= 0) {
                    // When only the day is known, the hour wheel goes to index 12, which is
                    // "13:00".
                    pvCustomOptions.setSelectOptions(delayDays, 12);
                }
                break;
            case "喝水":
                // For "08:00" the index is 7; both start and end must be found or neither is
                // preselected.
                int start = finalS2.indexOf(waterTimeStart);//开始提醒时间距数据开头的距离
                int end = finalS2.indexOf(waterTimeEnd);//结束提醒时间距数据开头的距离
                if (start >= 0 && end >= 0) {
                    pvCustomOptions.setSelectOptions(start, end);
                }

                // Ticking a radio here fires onCheckedChanged, so a stored code of 2 writes
                // interval 2 into the new bean even if the user changes nothing.
                switch (waterIntervalTime) {
                    case 1:
                        half_hour_rb.setChecked(true);
                        break;
                    case 2:
                        one_hour_rb.setChecked(true);
                        break;
                    case 3:
                        two_hour_rb.setChecked(true);
                        break;
                    case 4:
                        three_hour_rb.setChecked(true);
                        break;
                }
                break;
            default:
                // Any other clickState selects the first entry of wheel one and index 6 of wheel
                // two.
                pvCustomOptions.setSelectOptions(0, 6);
                break;
        }
        pvCustomOptions.show();
    }

    private void returnDataToShow(List<String> finalS2, String which) {
        // A stored "19:00" becomes "07:00" at index 6, selecting (1, 6); "09:00" selects (0, 8);
        // an empty or unknown time selects nothing.
        if (isAfternoon(which)) {
            String twelve = return12Time(which);
            if (finalS2.contains(twelve)) {
                int index = finalS2.indexOf(twelve);
                if (index >= 0) {
                    pvCustomOptions.setSelectOptions(1, index);
                }
            }
        } else {
            if (finalS2.contains(which)) {
                int index = finalS2.indexOf(which);
                if (index >= 0) {
                    pvCustomOptions.setSelectOptions(0, index);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Any result from the permission screen rechecks whether notifications are enabled,
            // whatever the result code.
            requestPermissionResult();
        }
    }

    /**
     * 将下午时间转换成二十四小时制
     */
    public String return24Time(String value) {
        // Maps "01:00" to "12:00" onto "13:00" to "24:00"; any other value is returned unchanged.
        switch (value) {
            case "01:00":
                value = "13:00";
                break;
            case "02:00":
                value = "14:00";
                break;
            case "03:00":
                value = "15:00";
                break;
            case "04:00":
                value = "16:00";
                break;
            case "05:00":
                value = "17:00";
                break;
            case "06:00":
                value = "18:00";
                break;
            case "07:00":
                value = "19:00";
                break;
            case "08:00":
                value = "20:00";
                break;
            case "09:00":
                value = "21:00";
                break;
            case "10:00":
                value = "22:00";
                break;
            case "11:00":
                value = "23:00";
                break;
            case "12:00":
                value = "24:00";
                break;
        }
        return value;
    }

    /**
     * 将二十四小时制时间转换成十二小时制
     */
    public String return12Time(String value) {
        // Inverse of return24Time for "13:00" to "24:00"; other values, including "12:00", pass
        // through unchanged.
        switch (value) {
            case "13:00":
                value = "01:00";
                break;
            case "14:00":
                value = "02:00";
                break;
            case "15:00":
                value = "03:00";
                break;
            case "16:00":
                value = "04:00";
                break;
            case "17:00":
                value = "05:00";
                break;
            case "18:00":
                value = "06:00";
                break;
            case "19:00":
                value = "07:00";
                break;
            case "20:00":
                value = "08:00";
                break;
            case "21:00":
                value = "09:00";
                break;
            case "22:00":
                value = "10:00";
                break;
            case "23:00":
                value = "11:00";
                break;
            case "24:00":
                value = "12:00";
                break;
        }
        return value;
    }

    public boolean isAfternoon(String value) {
        // Only 13:00 to 24:00 count as afternoon, so "12:00" is shown as morning 12:00.
        List<String> list = Arrays.asList("13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00");
        return list.contains(value);
    }

    @Override
    public void onDismiss(Object o) {
        // Cancelled picker: one opened by ticking a box unticks it, which uploads an off record
        // through onCheckedChanged; one reopened from a row keeps the box on.
        if (!confirmKeyDown) {
            if (!isClose) {
                if (checkedBox != null && checkedBox.isChecked()) {
                    checkedBox.setChecked(false);
                }
            } else {
                isClose = false;
            }
        } else {
            // After a confirm both flags are reset so the next picker starts from a clean state.
            confirmKeyDown = false;
            isClose = false;
        }
    }

    @Override
    protected int initView() {
        // Layout that supplies the bound rows and checkboxes above.
        return R.layout.activity_reminder;
    }
}
