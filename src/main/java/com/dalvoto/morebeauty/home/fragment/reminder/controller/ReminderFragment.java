/*
 * Shows five reminder switches (period delay, water, sleep, pills, temperature), loads their saved
 * state from the server, and lets the user set each one in a two-column wheel picker before
 * uploading it. initData fetches the reminders, and onGetReminderSuccess stores their times in
 * fields and checks the boxes; static flags on HomeUI keep those programmatic checks from opening
 * a picker. Checking a box, or tapping the row of a box that is already on, builds a new picker
 * through initCustomOptionPicker. On confirm, the selection listener fills reminderDataBean, which
 * is sent as a one-element JSON list, and a successful upload triggers a refetch. Unchecking a box
 * uploads a status-0 record through closeReminder. The fields clickState, checkedBox, isClose,
 * reminderDataBean and pvCustomOptions are shared across these steps, and each picker open
 * overwrites them.
 */
package com.dalvoto.morebeauty.home.fragment.reminder.controller;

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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.dialog.HintDialogShowListener;
import com.dalvoto.morebeauty.dialog.HintDialogShowUtil;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.reminder.bean.RemindAfterUploadBean;
import com.dalvoto.morebeauty.reminder.bean.ReminderBean;
import com.dalvoto.morebeauty.reminder.bean.ReminderDataBean;
import com.dalvoto.morebeauty.reminder.bean.UploadReminderDataBean;
import com.dalvoto.morebeauty.reminder.controller.ReminderController;
import com.dalvoto.morebeauty.reminder.model.ReminderModel;
import com.dalvoto.morebeauty.reminder.model.ReminderModelImpl;
import com.dalvoto.morebeauty.util.NotificationsUtils;
import com.dalvoto.morebeauty.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own listener for the notification dialog, the model callbacks, the row and picker
 * button clicks, and every checkbox and interval radio button, so each handler switches on the
 * view id or on clickState.
 */
public class ReminderFragment extends BaseFragment implements HintDialogShowListener,ReminderController,View.OnClickListener,CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.remind_menstruation_delay_ll)
    LinearLayout remind_menstruation_delay_ll;
    @BindView(R.id.remind_drink_water_ll)
    LinearLayout remind_drink_water_ll;
    @BindView(R.id.remind_sleep_ll)
    LinearLayout remind_sleep_ll;
    @BindView(R.id.remind_take_pills_ll)
    LinearLayout remind_take_pills_ll;
    @BindView(R.id.remind_take_temperature_ll)
    LinearLayout remind_take_temperature_ll;
    @BindView(R.id.remind_menstruation_delay_cb)
    CheckBox remind_menstruation_delay_cb;
    @BindView(R.id.remind_drink_water_cb)
    CheckBox remind_drink_water_cb;
    @BindView(R.id.remind_sleep_cb)
    CheckBox remind_sleep_cb;
    @BindView(R.id.remind_take_pills_cb)
    CheckBox remind_take_pills_cb;
    @BindView(R.id.remind_take_temperature_cb)
    CheckBox remind_take_temperature_cb;
    /**
     * Results arrive asynchronously through the ReminderController callbacks onGetReminderSuccess,
     * onUploadReminderSuccess and onFailure. uploadRemind takes no payload, so setRemindParam must
     * be called first.
     */
    private ReminderModel reminderModel = new ReminderModelImpl();

    /**
     * 当前操作的提醒类型
     * */
    private String clickState="";
    /**
     * 是否通过点击已开启的提醒打开选择框
     * */
    private boolean isClose = false;
    /**
     * 服务端返回的当前已有的提醒
     * */
    private String temperatureRemindTime = "";
    /**
     * These hold the last server values, and the picker is opened with them preselected. They
     * start empty, which matches no wheel entry, so nothing is preselected until a fetch fills
     * them.
     */
    private String pillsRemindTime = "";
    private String sleepRemindTime = "";
    /**
     * Holds the day count; 0 builds the label "晚了0天", which is not among the delay options, so the
     * day column gets no preselection.
     */
    private int delayDays = 0;
    private String delayRemindTime = "";
    private String waterTimeStart = "";
    private String waterTimeEnd = "";
    /**
     * Uses the interval codes 1 to 4, which map to the half, one, two and three hour radio buttons
     * below; 0 checks none of them.
     */
    private int waterIntervalTime = 0;
    /**
     * Names the switch whose picker is open. Cancel unchecks it when the picker was opened by
     * checking it, not by editing an enabled reminder.
     */
    private CheckBox checkedBox;
    /**
     * Holds the record being built. It is replaced on each picker open and by closeReminder, and
     * the interval radio listeners and the option listener write into whichever instance is
     * current.
     */
    private UploadReminderDataBean reminderDataBean;
    /**
     * A new picker is built on every open, so this points only to the latest one. The cancel and
     * confirm handlers do nothing while it is still null.
     */
    private OptionsPickerView pvCustomOptions;
    private EditText edit_hint_et;
    private RadioButton half_hour_rb;
    private RadioButton one_hour_rb;
    private RadioButton two_hour_rb;
    private RadioButton three_hour_rb;
    /**
     * onActivityResult matches this code to recheck the permission after returning from the system
     * settings.
     */
    private int REQUEST_PERMISSION_CODE = 111;


    @Override
    public View initView() {
        // The layout is inflated without a parent; the @BindView fields are bound to it outside
        // this class.
        return View.inflate(getActivity(), R.layout.fragment_reminder,null);
    }

    @Override
    public void initData() {
        // Listeners are attached after the fetch starts. The callback cannot arrive before
        // initData returns, so the programmatic checks it makes still reach onCheckedChanged.
        reminderModel.getRemind(this,getContext());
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
     * 提示是否要打开通知权限
     * */
    private void initNotification() {
        // The notification check runs only on API 19 and above; on older devices checking a box
        // shows no prompt.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            if (!NotificationsUtils.isNotificationEnabled(getContext())){
                /**
                 *  无通知权限进行相关设置
                 * */
                HintDialogShowUtil.getInstance().show(getActivity(),false,"","请前往设置打开通知","确定","取消",Gravity.CENTER,R.layout.dialog_login_out);
                // Either button on the dialog then reaches confirm or cancel on this fragment.
                HintDialogShowUtil.getInstance().setHintDialogShowListener(this);
            }
        }
    }
    @Override
    public void confirm() {
        // Opens the permission request with REQUEST_PERMISSION_CODE; the result comes back through
        // onActivityResult, which rechecks.
        NotificationsUtils.requestPermission(getActivity(),REQUEST_PERMISSION_CODE);
    }

    @Override
    public void cancel() {
        // Declining rechecks right away, so with notifications still off every switch is turned
        // off.
        requestPermissionResult();
    }


    /**
     * 判断通知权限
     * */
    private void requestPermissionResult() {
                // Reached both from cancel and after returning from settings. Each box that was on
                // fires onCheckedChanged when unchecked, which uploads a close record for it;
                // boxes already off fire nothing.
                if (!NotificationsUtils.isNotificationEnabled(getContext())){
                    /**
                     * 当无通知权限的时候：恢复本地默认值
                     * */
                    remind_menstruation_delay_cb.setChecked(false);
                    remind_drink_water_cb.setChecked(false);
                    remind_sleep_cb.setChecked(false);
                    remind_take_pills_cb.setChecked(false);
                    remind_take_temperature_cb.setChecked(false);
                }
    }

    @Override
    public void onGetReminderSuccess(ReminderBean bean) {
        // Success is detected by the text of err, while the logout case is detected by errno
        // "401". Any other reply is ignored and leaves the switches as they are.
        if ("成功".equals(bean.getErr())){
            List<ReminderDataBean> list = bean.getRst().getData();
            for (ReminderDataBean beanData :list){
                // Status 1 means on; every other status is treated as off.
                if (beanData.getStatus()==1){
                    switch (beanData.getType()){
                        case 1:
                            /**
                             * 置为false，使随后的setChecked(true)不弹出选择框
                             * */
                            HomeUI.isDelayReminder = false;
                            // The values are stored for later preselection in the picker. The flag
                            // is cleared before setChecked, so the early return in
                            // onCheckedChanged consumes that check.
                            delayDays = beanData.getDelay_days();
                            delayRemindTime = beanData.getRemind_time();
                            remind_menstruation_delay_cb.setChecked(true);
                            break;
                        case 2:
                            HomeUI.isWaterReminder = false;
                            waterTimeStart = beanData.getRemind_time_start();
                            waterTimeEnd = beanData.getRemind_time_end();
                            waterIntervalTime = beanData.getInterval_time();
                            remind_drink_water_cb.setChecked(true);
                            break;
                        case 3:
                            HomeUI.isSleepReminder = false;
                            sleepRemindTime = beanData.getRemind_time();
                            remind_sleep_cb.setChecked(true);
                            break;
                        case 4:
                            HomeUI.isPillsReminder = false;
                            pillsRemindTime = beanData.getRemind_time();
                            remind_take_pills_cb.setChecked(true);
                            break;
                        case 5:
                            HomeUI.isTemperatureReminder = false;
                            temperatureRemindTime = beanData.getRemind_time();
                            remind_take_temperature_cb.setChecked(true);
                            break;
                    }
                }else {
                    switch (beanData.getType()){
                        case 1:
                            // If this box was on locally, unchecking it fires onCheckedChanged and
                            // uploads a status-0 record for the type.
                            remind_menstruation_delay_cb.setChecked(false);
                            break;
                        case 2:
                            remind_drink_water_cb.setChecked(false);
                            break;
                        case 3:
                            remind_sleep_cb.setChecked(false);
                            break;
                        case 4:
                            remind_take_pills_cb.setChecked(false);
                            break;
                        case 5:
                            remind_take_temperature_cb.setChecked(false);
                            break;
                    }
                }
            }
            // A box that was already checked fires no listener, so its flag would stay false and
            // swallow the next manual check; the flags only skip the checks made just above.
            HomeUI.isDelayReminder = HomeUI.isWaterReminder = HomeUI.isSleepReminder = HomeUI.isPillsReminder = HomeUI.isTemperatureReminder = true;
        }else if ("401".equals(bean.getErrno())){
            // Logs out only while a token is still stored, so a 401 with no token changes nothing.
            if (!TextUtils.isEmpty(application.getToken()))
            loginError();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Shows the model's error message as a toast; the switch states are left as they were.
        ToastUtil.showError(getContext(),msg);
    }

    @Override
    public void onUploadReminderSuccess(RemindAfterUploadBean bean) {
        if ("成功".equals(bean.getErr())){
            // Refetches after a successful upload, so the switches and stored times follow the
            // server's copy.
            reminderModel.getRemind(this,getContext());
        }else if ("401".equals(bean.getErrno())){
            if (!TextUtils.isEmpty(application.getToken()))
            loginError();
        }
    }

    @Override
    public void onClick(View view) {
        // This handles the five reminder rows and the two buttons of the custom picker layout,
        // which customLayout wires to this fragment.
        switch (view.getId()){
            case R.id.cancel_btn:
                // A cancel on a picker opened by checking a box unchecks it. That fires
                // onCheckedChanged, which uploads a status-0 record.
                if (pvCustomOptions!=null){
                    pvCustomOptions.dismiss();
                    if (isClose){
                        isClose=false;//编辑已开启的提醒时取消，不关闭提醒
                        return;
                    }
                    if (checkedBox!=null){
                        if (checkedBox.isChecked()){
                            checkedBox.setChecked(false);//关闭
                        }
                    }
                }
                break;
            case R.id.confirm_btn:
                if (pvCustomOptions!=null){
                    // returnData must run first: it calls onOptionsSelect, which sets the type and
                    // times on reminderDataBean before status, text and repeat date are added
                    // here.
                    pvCustomOptions.returnData();
                    pvCustomOptions.dismiss();
                    isClose=false;
                    if (edit_hint_et!=null){
                        reminderDataBean.setText(edit_hint_et.getText().toString().trim());//提示
                    }
                    reminderDataBean.setStatus(1);
                    reminderDataBean.setRepeat_date("0");
                    List<UploadReminderDataBean> list = new ArrayList<UploadReminderDataBean>();
                    list.add(reminderDataBean);
                    // Wraps the single record in a list, so the upload JSON is always an array of
                    // one.
                    reminderModel.setRemindParam(new Gson().toJson(list));
                    reminderModel.uploadRemind(this,getContext());
                    }
                break;
            case R.id.remind_drink_water_ll:
                // A row tap opens the picker only when its box is already on. isClose records
                // that, so a cancel keeps the reminder on. When the box is off, the tap only
                // changes clickState and clears isClose.
                clickState = "喝水";
                isClose = remind_drink_water_cb.isChecked();
                if (isClose){
                    water();
                }
                break;
            case R.id.remind_menstruation_delay_ll:
                clickState = "经期推迟";
                isClose = remind_menstruation_delay_cb.isChecked();
                if (isClose){
                    delay();
                }
                break;
            case R.id.remind_sleep_ll:
                clickState = "睡觉";
                isClose = remind_sleep_cb.isChecked();
                if (isClose){
                    sleep();
                }
                break;
            case R.id.remind_take_pills_ll:
                clickState = "吃药";
                isClose = remind_take_pills_cb.isChecked();
                if (isClose){
                    pills();
                }
                break;
            case R.id.remind_take_temperature_ll:
                clickState = "测体温";
                isClose = remind_take_temperature_cb.isChecked();
                if (isClose){
                    temperature();
                }
                break;
        }
    }

    /**
     * 关闭提醒的时候，将对应提醒状态置为0
     * */
    private void closeReminder(int i){//1经期推迟，2喝水，3睡觉，4吃药，5测体温
        // Builds a fresh record with every field zeroed and all times set to "00:00"; only the
        // type and status 0 mark which reminder is turned off.
        reminderDataBean = new UploadReminderDataBean();
        reminderDataBean.setType(i);
        reminderDataBean.setText("");
        reminderDataBean.setStatus(0);
        reminderDataBean.setDelay_days(0);
        reminderDataBean.setInterval_time(0);
        reminderDataBean.setRepeat_date("0");
        reminderDataBean.setRemind_time("00:00");
        reminderDataBean.setRemind_time_end("00:00");
        reminderDataBean.setRemind_time_start("00:00");
        List<UploadReminderDataBean> list = new ArrayList<UploadReminderDataBean>();
        list.add(reminderDataBean);
        reminderModel.setRemindParam(new Gson().toJson(list));
        reminderModel.uploadRemind(this,getContext());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean open) {
        // Without a token, this opens the login screen; the switch below still runs in both
        // branches. With a token, turning a box on first checks the notification permission.
        if (TextUtils.isEmpty(MineApplication.getInstance().getToken())){
            startActivity(new Intent(getActivity(), LoginUI.class));
        }else if (open){
            //复选框打开,判断通知是否打开
            initNotification();
        }
        switch (compoundButton.getId()){
            case R.id.remind_drink_water_cb:
                // Reports an event on every change of this box, including programmatic ones from
                // the fetch and the permission reset.
                MineApplication.onEvent(getContext(),"喝水");
                if (open){//打开
                    // A false flag means onGetReminderSuccess made this check. The flag is set
                    // back to true and the method returns, so no picker opens and nothing is
                    // uploaded.
                    if (!HomeUI.isWaterReminder){
                        HomeUI.isWaterReminder = true;
                        return;
                    }
                    water();
                }else {
                    // Every uncheck uploads a close record, whether the user or code triggered it.
                    closeReminder(2);
                }
                break;
            case R.id.remind_menstruation_delay_cb:
                MineApplication.onEvent(getContext(),"经期推迟");
                if (open){
                    if (!HomeUI.isDelayReminder){
                        HomeUI.isDelayReminder = true;
                        return;
                    }
                    delay();
                }else {
                    closeReminder(1);
                }
                break;
            case R.id.remind_sleep_cb:
                MineApplication.onEvent(getContext(),"睡觉");
                if (open){
                    if (!HomeUI.isSleepReminder){
                        HomeUI.isSleepReminder = true;
                        return;
                    }
                    sleep();
                }else {
                    closeReminder(3);
                }
                break;
            case R.id.remind_take_pills_cb:
                MineApplication.onEvent(getContext(),"吃药");
                if (open){
                    if (!HomeUI.isPillsReminder){
                        HomeUI.isPillsReminder = true;
                        return;
                    }
                    pills();
                }else {
                    closeReminder(4);
                }
                break;
            case R.id.remind_take_temperature_cb:
                MineApplication.onEvent(getContext(),"测体温");
                if (open){
                    if (!HomeUI.isTemperatureReminder){
                        HomeUI.isTemperatureReminder = true;
                        return;
                    }
                    temperature();
                }else {
                    closeReminder(5);
                }
                break;
            // These four radio buttons live in the water picker. Only the one being checked writes
            // its code (1 for half an hour up to 4 for three hours) into the current
            // reminderDataBean.
            case R.id.half_hour_rb:
                if (open){
                    reminderDataBean.setInterval_time(1);
                }
                break;
            case R.id.one_hour_rb:
                if (open){
                    reminderDataBean.setInterval_time(2);
                }
                break;
            case R.id.two_hour_rb:
                if (open){
                    reminderDataBean.setInterval_time(3);
                }
                break;
            case R.id.three_hour_rb:
                if (open){
                    reminderDataBean.setInterval_time(4);
                }
                break;
        }
    }

    /**
     * 测体温的上午，下午选择框和时间选择数据
     * */
    private void temperature() {
        // Null lists give the default 上午/下午 column and twelve hour entries. With showTime false
        // the interval row is hidden.
        clickState = "测体温";
        checkedBox = remind_take_temperature_cb;
        initCustomOptionPicker(getString(R.string.remind_take_temperature_hint),null,null,false);//每次进入时调用
    }

    /**
     * 吃药的上午，下午选择框和时间选择数据
     * */
    private void pills() {
        // Same picker as temperature. The afternoon choice is converted to 24-hour time on
        // selection.
        clickState = "吃药";
        checkedBox = remind_take_pills_cb;
        initCustomOptionPicker(getString(R.string.remind_take_pills_hint),null,null,false);//每次进入时调用
    }

    /**
     * 睡觉的上午，下午选择框和时间选择数据
     * */
    private void sleep() {
        // Same picker as pills. The stored sleep time is split back into half-day and hour for
        // preselection.
        clickState = "睡觉";
        checkedBox = remind_sleep_cb;
        initCustomOptionPicker(getString(R.string.remind_sleep_hint),null,null,false);//每次进入时调用
    }

    /**
     * 喝水的提醒区间选择数据
     * */
    private void water() {
        // Both columns use the same 24 hourly labels, read as the start and end of the window;
        // showTime true shows the interval radio buttons.
        clickState = "喝水";
        checkedBox = remind_drink_water_cb;
        List<String> timeList = Arrays.asList("01:00","02:00","03:00","04:00",
                "05:00","06:00","07:00","08:00","09:00","10:00","11:00","12:00",
                "13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00",
                "21:00","22:00","23:00","24:00");
        initCustomOptionPicker(getString(R.string.remind_drink_water_hint),timeList,timeList,true);//每次进入时调用
    }

    /**
     * 经期推迟的天数和时间选择数据
     * */
    private void delay() {
        // The first column lists eight delay options and the second 24 hourly times.
        // onOptionsSelect parses the day number back out of the label.
        clickState = "经期推迟";
        checkedBox = remind_menstruation_delay_cb;
        List<String> timeDay = Arrays.asList("晚了1天","晚了2天","晚了3天","晚了4天",
                "晚了5天","晚了6天","晚了7天","晚了8天");
        List<String> timeList = Arrays.asList("01:00","02:00","03:00","04:00",
                "05:00","06:00","07:00","08:00","09:00","10:00","11:00","12:00",
                "13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00",
                "21:00","22:00","23:00","24:00");
        initCustomOptionPicker(getString(R.string.remind_menstruation_delay_hint),timeDay,timeList,false);//每次进入时调用
    }

    private void initCustomOptionPicker(final String hint, List<String> noonList, List<String> timeList, boolean showTime) {//条件选择器初始化，自定义布局
        // Null lists fall back to a half-day column and a twelve-hour column, the layout used by
        // sleep, pills and temperature.
        List<String> noon = Arrays.asList("上午","下午");
         List<String> finalNoon = noonList==null?noon:noonList;
        List<String> times = Arrays.asList("01:00","02:00","03:00","04:00",
                "05:00","06:00","07:00","08:00","09:00","10:00","11:00","12:00");//12小时
        final List<String> finalTimes = timeList==null?times:timeList;
        // The record is created before the picker, so the interval radio preselection below and
        // the later selection both write into this new instance.
        reminderDataBean  = new UploadReminderDataBean();
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener(){
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String firstText = finalNoon.get(options1);
                String secondText = finalTimes.get(option2);
                switch (clickState){
                    case "经期推迟":
                        reminderDataBean.setType(1);
                        // Strips the text around the number, so "晚了3天" gives 3 delay days.
                        reminderDataBean.setDelay_days(Integer.valueOf(firstText.replace("晚了","").replace("天","")));
                        reminderDataBean.setRemind_time(secondText);
                        break;
                    case "喝水":
                        reminderDataBean.setType(2);
                        // Water stores both labels as they are, for example "08:00" to "20:00",
                        // without any half-day conversion.
                        reminderDataBean.setRemind_time_start(firstText);
                        reminderDataBean.setRemind_time_end(secondText);
                        break;
                    case "睡觉":
                        reminderDataBean.setType(3);
                        if (firstText.equals("上午")){
                            reminderDataBean.setRemind_time(secondText);
                        }else if (firstText.equals("下午")){
                            // An afternoon choice is shifted by twelve hours, so 下午 with "03:00"
                            // is stored as "15:00".
                            reminderDataBean.setRemind_time(return24Time(secondText));
                        }
                        break;
                    case "吃药":
                        reminderDataBean.setType(4);
                        if (firstText.equals("上午")){
                            reminderDataBean.setRemind_time(secondText);
                        }else if (firstText.equals("下午")){
                            reminderDataBean.setRemind_time(return24Time(secondText));
                        }
                        break;
                    case "测体温":
                        reminderDataBean.setType(5);
                        if (firstText.equals("上午")){
                            reminderDataBean.setRemind_time(secondText);
                        }else if (firstText.equals("下午")){
                            reminderDataBean.setRemind_time(return24Time(secondText));
                        }
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_reminder_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout hour_select_ll = v.findViewById(R.id.hour_select_ll);
                        // The radio buttons are only looked up and bound when the row is shown.
                        // Only the water picker passes showTime true.
                        if (showTime){
                            hour_select_ll.setVisibility(View.VISIBLE);
                            half_hour_rb = v.findViewById(R.id.half_hour_rb);
                            one_hour_rb = v.findViewById(R.id.one_hour_rb);
                            two_hour_rb = v.findViewById(R.id.two_hour_rb);
                            three_hour_rb = v.findViewById(R.id.three_hour_rb);
                            half_hour_rb.setOnCheckedChangeListener(ReminderFragment.this);
                            one_hour_rb.setOnCheckedChangeListener(ReminderFragment.this);
                            two_hour_rb.setOnCheckedChangeListener(ReminderFragment.this);
                            three_hour_rb.setOnCheckedChangeListener(ReminderFragment.this);
                        }else {
                            hour_select_ll.setVisibility(View.GONE);
                        }
                        TextView timeTv = v.findViewById(R.id.hint_tv);
                        Button confirmId = v.findViewById(R.id.confirm_btn);
                        Button cancelId = v.findViewById(R.id.cancel_btn);
                        // Kept in a field so confirm can read it. Its prefilled hint becomes the
                        // reminder text unless the user edits it.
                        edit_hint_et = v.findViewById(R.id.edit_hint_et);//获取提示内容的编辑框
                        confirmId.setOnClickListener(ReminderFragment.this);
                        cancelId.setOnClickListener(ReminderFragment.this);
                        edit_hint_et.setText(hint);//提示文字
                        // The second label is changed only for water.
                        if ("喝水".equals(clickState)){
                            timeTv.setText("提醒区间");
                        }
                    }
                })
                .setTextColorCenter(getResources().getColor(R.color.login_text_show))//滚轮文字居中颜色
                .setTextColorOut(getResources().getColor(R.color.login_text_show))//滚轮外部文字的颜色
                .isDialog(false)//是否显示为对话框样式
                .setDividerColor(0)
                .setOutSideCancelable(false)//点击外部不dismiss
                .build();

        // The two columns are independent, so any day or start time can pair with any hour or end
        // time.
        pvCustomOptions.setNPicker(finalNoon, finalTimes, null);//设置第一列和第二列不联动选项
        switch (clickState){
            case "经期推迟":
                // Builds the label from the stored days to find its index. For example, 3 gives
                // "晚了3天" at index 2, and a stored "09:00" gives index 8.
                int start = finalNoon.indexOf("晚了".concat(String.valueOf(delayDays)).concat("天"));
                int end = finalTimes.indexOf(delayRemindTime);
                if (start>=0&&end>=0){
                    pvCustomOptions.setSelectOptions(start,end);//默认展示
                }else if (start>=0){
                    // When only the day is found, the time column falls to index 12, which is
                    // "13:00" in the 24-entry list.
                    pvCustomOptions.setSelectOptions(start,12);//默认展示
                }
                break;
            case "喝水":
                int startTime = finalTimes.indexOf(waterTimeStart);
                int endTime = finalTimes.indexOf(waterTimeEnd);
                if (startTime>=0&&endTime>=0){
                    pvCustomOptions.setSelectOptions(startTime,endTime);//默认展示
                }
                // Checking the stored interval's button also fires onCheckedChanged, which copies
                // the code into the new record, so confirming without a change keeps the previous
                // interval.
                switch (waterIntervalTime){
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
            case "睡觉":
                returnDataToShow(finalTimes,sleepRemindTime);
                break;
            case "吃药":
                returnDataToShow(finalTimes,pillsRemindTime);
                break;
            case "测体温":
                returnDataToShow(finalTimes,temperatureRemindTime);
                break;
            default:
                // Only used when clickState matches none of the five labels.
                pvCustomOptions.setSelectOptions(0,6);
                break;
        }
        // The method ends by showing the picker; cancel, confirm and onOptionsSelect then act on
        // the state set here.
        pvCustomOptions.show();
    }

    private void returnDataToShow(List<String> timeList, String remindTime){
        // An afternoon time selects column 1 with its twelve-hour label: "20:00" becomes "08:00",
        // index 7, giving (1, 7). A morning time such as "07:00" gives (0, 6).
        if (isAfternoon(remindTime)){
            String time = return12Time(remindTime);
            // An empty or unknown time returns without preselecting, so both contains checks cover
            // the no-reminder case.
            if (!timeList.contains(time)){
                return;
            }
            int startTime = timeList.indexOf(time);
            if (startTime<0){
                return;
            }
            pvCustomOptions.setSelectOptions(1,startTime);//默认展示
        }else {
            if (!timeList.contains(remindTime)){
                return;
            }
            int startTime = timeList.indexOf(remindTime);
            if (startTime<0){
                return;
            }
            pvCustomOptions.setSelectOptions(0,startTime);//默认展示
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are passed to the superclass only.
        if (requestCode == REQUEST_PERMISSION_CODE){
            requestPermissionResult();
        }
    }

    public String return24Time(String secondText) {
        // Shifts each twelve-hour label by twelve, so "12:00" becomes "24:00". Any other string,
        // including a 24-hour time, is returned unchanged.
        switch (secondText){
            case "01:00":
                secondText = "13:00";
                break;
            case "02:00":
                secondText = "14:00";
                break;
            case "03:00":
                secondText = "15:00";
                break;
            case "04:00":
                secondText = "16:00";
                break;
            case "05:00":
                secondText = "17:00";
                break;
            case "06:00":
                secondText = "18:00";
                break;
            case "07:00":
                secondText = "19:00";
                break;
            case "08:00":
                secondText = "20:00";
                break;
            case "09:00":
                secondText = "21:00";
                break;
            case "10:00":
                secondText = "22:00";
                break;
            case "11:00":
                secondText = "23:00";
                break;
            case "12:00":
                secondText = "24:00";
                break;
        }
        return secondText;
    }

    public String return12Time(String secondText) {
        // This is the inverse of return24Time for whole hours 13:00 to 24:00. Other strings,
        // including morning times, come back as they are.
        switch (secondText){
            case "13:00":
                secondText = "01:00";
                break;
            case "14:00":
                secondText = "02:00";
                break;
            case "15:00":
                secondText = "03:00";
                break;
            case "16:00":
                secondText = "04:00";
                break;
            case "17:00":
                secondText = "05:00";
                break;
            case "18:00":
                secondText = "06:00";
                break;
            case "19:00":
                secondText = "07:00";
                break;
            case "20:00":
                secondText = "08:00";
                break;
            case "21:00":
                secondText = "09:00";
                break;
            case "22:00":
                secondText = "10:00";
                break;
            case "23:00":
                secondText = "11:00";
                break;
            case "24:00":
                secondText = "12:00";
                break;
        }
        return secondText;
    }

    /**
     * 判断当前时间是在12：00之后吗？
     * */
    public boolean isAfternoon(String time) {
        List<String> timeList = Arrays.asList("01:00","02:00","03:00","04:00",
                "05:00","06:00","07:00","08:00","09:00","10:00","11:00","12:00");
        List<String> afternoonList = Arrays.asList("13:00","14:00","15:00","16:00",
                "17:00","18:00","19:00","20:00","21:00","22:00","23:00","24:00");
        // Only the twelve whole hours from "13:00" to "24:00" count, so "12:00" is treated as
        // morning and a value like "20:30" returns false.
        return afternoonList.contains(time);
    }
}
