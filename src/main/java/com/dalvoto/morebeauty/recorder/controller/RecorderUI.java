/*
 * Runs the daily record screen: it loads symptom groups and daily items from two local databases,
 * falling back to bundled JSON assets, shows them in two lists and lets the user pick a body
 * temperature. The symptom popup slides in and out, and it is hidden only in the animation-end
 * callback. Confirm saves the day's items under a dashless date key, then on a background thread
 * turns the checked items into a PhysiologicalDataBean, serializes it with Gson and uploads it if
 * a token exists, with results coming back through the upload callbacks. The click handlers read
 * the DAOs and lists that initData fills.
 */
package com.dalvoto.morebeauty.recorder.controller;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.database.AbstractDaoUtil;
import com.dalvoto.morebeauty.database.DailyTrafficTotalBeanDao;
import com.dalvoto.morebeauty.database.RecorderOutBeanDao;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.recorder.adapter.DailyTrafficExternalAdapter;
import com.dalvoto.morebeauty.recorder.adapter.RecorderExternalAdapter;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficOutBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficTotalBean;
import com.dalvoto.morebeauty.recorder.bean.PhysiologicalDataBean;
import com.dalvoto.morebeauty.recorder.bean.PhysiologicalStatusBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderOutBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderTotalBean;
import com.dalvoto.morebeauty.recorder.bean.UploadRecorderDataBean;
import com.dalvoto.morebeauty.recorder.model.GetRecorderModelImpl;
import com.dalvoto.morebeauty.recorder.model.UploadRecorderModel;
import com.dalvoto.morebeauty.recorder.model.UploadRecorderModelImpl;
import com.dalvoto.morebeauty.util.ToastUtil;
import com.dalvoto.morebeauty.view.XRecyclerViewSetting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own animation listener, so the popup is hidden only after the slide-out ends, and
 * as the upload callback handed to the model in confirm.
 */
public class RecorderUI extends BaseUI implements Animation.AnimationListener, UploadRecorderController {

    @BindView(R.id.recorder_animal_heat_tv)
    TextView recorder_animal_heat_tv;
    @BindView(R.id.recorder_symptom_tv)
    TextView recorder_symptom_tv;
    @BindView(R.id.recorder_anim_ll)
    LinearLayout recorder_anim_ll;
    @BindView(R.id.recorder_XRecyclerView)
    XRecyclerView recorder_XRecyclerView;
    @BindView(R.id.daily_traffic_XRecyclerView)
    XRecyclerView daily_traffic_XRecyclerView;
    @BindView(R.id.recorder_symptom_iv)
    ImageView recorder_symptom_iv;
    @BindView(R.id.recorder_animal_heat_iv)
    ImageView recorder_animal_heat_iv;

    /**
     * Kept in a field because the custom layout's buttons, created inside the builder, must call
     * returnData and dismiss on the finished picker.
     */
    private OptionsPickerView pvCustomOptions;
    private RecorderOutBeanDao recorderOutBeanDao;
    private DailyTrafficTotalBeanDao dailyTrafficTotalBeanDao;

    /**
     * Symptom groups shared by the popup adapter, showSymptom, complete and confirm; each item's
     * check flag is the selection state.
     */
    private List<RecorderOutBean> recorderOutBeanList;
    /**
     * Daily item groups shown in the second list and read by confirm; initData takes them from the
     * stored day record only when that record's list is non-empty.
     */
    private List<DailyTrafficOutBean> dailyTrafficOutBeanList;
    /**
     * Reused by showSymptom to collect the contents of checked symptoms.
     */
    private List<String> stringList;

    /**
     * Date extra from the launching intent; when it is empty or absent, today is used instead.
     */
    private String date;
    private UploadRecorderModel uploadRecorderModel = new UploadRecorderModelImpl();

    /**
     * Saves the day's items first, then uploads in the background; the key is the date text with
     * every dash removed, matching the key initData queries.
     */
    @OnClick(R.id.confirm)
    public void confirm() {

        // Despite its name this is the record bean. It shadows the DAO field, which is reached as
        // this.dailyTrafficTotalBeanDao, and the upload thread reads its date.
        DailyTrafficTotalBean dailyTrafficTotalBeanDao = new DailyTrafficTotalBean();
        if (!TextUtils.isEmpty(date)) {
            dailyTrafficTotalBeanDao.setDate(date.replace("-", ""));
            // The launching screen gets RESULT_OK only when a date was passed in.
            setResult(RESULT_OK);
        } else {
            dailyTrafficTotalBeanDao.setDate(application.getTime(new Date()).replace("-", ""));
        }
        dailyTrafficTotalBeanDao.setList(dailyTrafficOutBeanList);
        new AbstractDaoUtil<>()
                .setDatabaseBean(this.dailyTrafficTotalBeanDao, dailyTrafficTotalBeanDao);

        //提交记录
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Built off the UI thread; the payload is a one-element list holding a map from
                // the day key to the day's data.
                Map<String, PhysiologicalDataBean> map = new HashMap<>();
                List<Map<String, PhysiologicalDataBean>> mapList = new ArrayList<>();
                PhysiologicalDataBean physiologicalDataBean = new PhysiologicalDataBean();
                PhysiologicalDataBean.ZzBean zzBean = new PhysiologicalDataBean.ZzBean();

                // A fresh ZzBean starts with null lists, so each gets an empty list before
                // positions are added, and Gson then writes empty arrays instead of leaving them
                // out.
                if (null == zzBean.getTb()) {
                    zzBean.setTb(new ArrayList<Integer>());
                }
                if (null == zzBean.getSt()) {
                    zzBean.setSt(new ArrayList<Integer>());
                }
                if (null == zzBean.getCw()) {
                    zzBean.setCw(new ArrayList<Integer>());
                }
                if (null == zzBean.getQt()) {
                    zzBean.setQt(new ArrayList<Integer>());
                }

                // Counts every checked item under one of the known titles in either list; the
                // total becomes count.
                int all = 0;
                // Each checked item adds its position within its group to the list for that
                // group's title, and groups with other titles are skipped and not counted. For
                // example, items 0 and 2 checked under 头部 give tb [0, 2] and add 2.
                for (int i = 0; i < recorderOutBeanList.size(); i++) {
                    for (int j = 0; j < recorderOutBeanList.get(i).getList().size(); j++) {
                        if (recorderOutBeanList.get(i).getList().get(j).getCheck()) {
                            String title = recorderOutBeanList.get(i).getTitle();
                            if ("头部".equals(title)) {
                                all++;
                                zzBean.getTb().add(j);
                            } else if ("身体".equals(title)) {
                                all++;
                                zzBean.getSt().add(j);
                            } else if ("肠胃".equals(title)) {
                                all++;
                                zzBean.getCw().add(j);
                            } else if ("其他".equals(title)) {
                                all++;
                                zzBean.getQt().add(j);
                            }
                        }
                    }
                }
                physiologicalDataBean.setZz(zzBean);


                mapList.clear();
                // -1 stays when nothing in that group is checked. Each setter keeps only the last
                // checked position, yet every checked item still adds to all: items 1 and 3
                // checked under 流量 give ll 3 and add 2.
                physiologicalDataBean.setLl(-1);
                physiologicalDataBean.setTt(-1);
                physiologicalDataBean.setAa(-1);
                physiologicalDataBean.setFm(-1);
                for (int i = 0; i < dailyTrafficOutBeanList.size(); i++) {
                    for (int j = 0; j < dailyTrafficOutBeanList.get(i).getList().size(); j++) {
                        if (dailyTrafficOutBeanList.get(i).getList().get(j).getCheck()) {
                            String title = dailyTrafficOutBeanList.get(i).getTitle();
                            if ("流量".equals(title)) {
                                all++;
                                physiologicalDataBean.setLl(j);
                            } else if ("疼痛".equals(title)) {
                                all++;
                                physiologicalDataBean.setTt(j);
                            } else if ("爱爱".equals(title)) {
                                all++;
                                physiologicalDataBean.setAa(j);
                            } else if ("分泌物".equals(title)) {
                                all++;
                                physiologicalDataBean.setFm(j);
                            }
                        }
                    }
                }
                physiologicalDataBean.setCount(all);
                // Temperature text as the picker last saved it, such as 36.6℃.
                physiologicalDataBean.setTw(application.getAnimalHeatNo());

                // The key is the date the record was stored under above.
                map.put(dailyTrafficTotalBeanDao.getDate(), physiologicalDataBean);
                mapList.add(map);

                Gson gson = new Gson();
                String json = gson.toJson(mapList);
                // Without a token nothing is uploaded; back() touches views, so it is posted to
                // the UI thread.
                if (TextUtils.isEmpty(MineApplication.getInstance().getToken())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            back();
                        }
                    });

                } else {
                    // The parameter must be set before uploadRecorderData is called, and this
                    // screen is passed as the result callback.
                    uploadRecorderModel.setRecorderDataParam(json);
                    uploadRecorderModel.uploadRecorderData(RecorderUI.this, getApplicationContext());
                }
            }
        }).start();
    }

    @OnClick(R.id.recorder_animal_heat_ll)
    public void animalHeat() {
        // A new picker is built and shown on every tap.
        initCustomOptionPicker();
    }

    @OnClick(R.id.recorder_symptom_ll)
    public void symptom() {
        // A fresh adapter over the shared list shows the current check flags each time the popup
        // opens.
        recorder_XRecyclerView.setAdapter(new RecorderExternalAdapter(getActivity(), recorderOutBeanList));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        recorder_anim_ll.startAnimation(animation);
        // Made visible at once so the slide-in is seen; hiding waits for onAnimationEnd.
        recorder_anim_ll.setVisibility(View.VISIBLE);
    }

    /**
     * These empty handlers, and the one below, make the popup area and its backdrop clickable, so
     * taps there are consumed instead of reaching the views beneath.
     */
    @OnClick(R.id.recorder_anim)
    public void nothing() {
    }

    @OnClick(R.id.recorder_anim_outside)
    public void noClick() {
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        // Closes the popup without writing the symptom list to the database.
        quitAnimation();
    }

    @OnClick(R.id.complete)
    public void complete() {
        // Writes the whole symptom list, check flags included, to the popup database so initData
        // loads it next time, then refreshes the summary.
        AbstractDaoUtil.getInstance().setDatabaseList(recorderOutBeanDao, recorderOutBeanList);
        showSymptom();
        quitAnimation();
    }

    /**
     * Summarizes checked symptoms. With none checked, the text is cleared and the icon is shown.
     * With one, its content is shown. With more, the first content is followed by 等, the count and
     * 项纪录, so three checked items whose first content is A give A等3项纪录.
     */
    private void showSymptom() {
        if (stringList != null) {
            stringList.clear();
        } else {
            stringList = new ArrayList<>();
        }
        for (RecorderOutBean recorderOutBean: recorderOutBeanList) {
            for (RecorderBean recorderBean: recorderOutBean.getList()) {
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
            recorder_symptom_iv.setVisibility(View.GONE);
        } else {
            recorder_symptom_tv.setText("");
            recorder_symptom_iv.setVisibility(View.VISIBLE);
        }
    }

    private void quitAnimation() {
        // The layout stays visible during the slide-out; onAnimationEnd hides it once this
        // listener reports the end.
        Animation animation = AnimationUtils.loadAnimation(RecorderUI.this, R.anim.bottom_out);
        recorder_anim_ll.startAnimation(animation);
        animation.setAnimationListener(this);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        recorder_anim_ll.setVisibility(View.GONE);
    }

    @Override
    protected int initView() {
        return R.layout.activity_recorder;
    }

    @Override
    protected void back() {
        // Back first closes an open popup and leaves the screen only when none is showing.
        if (recorder_anim_ll.getVisibility() == View.VISIBLE) {
            quitAnimation();
        } else {
            UIManager.getInstance().popActivity(this.getClass());
        }
    }

    @Override
    protected void exit() {
        // Exiting follows the same path as back.
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("");
        setTitleBackground(getResources().getColor(R.color.home_bottom_line_color));
        rightVisible("确定");
        leftVisible("取消");
    }

    @Override
    protected void initData() {
        // The date, DAOs and lists are set up here, before any click handler needs them.
        date = getIntent().getStringExtra("date");
        // Symptom groups and day records live in two separate database files.
        recorderOutBeanDao = application.setupDatabase("MoreBeauty_Recorder_Popup.db")
                .getRecorderOutBeanDao();
        dailyTrafficTotalBeanDao = application.setupDatabase("MoreBeauty_Total_Daily_Traffic.db")
                .getDailyTrafficTotalBeanDao();


        String animalHeatNo = application.getAnimalHeatNo();
        // A saved temperature replaces the icon with its text.
        if (!TextUtils.isEmpty(animalHeatNo)) {
            recorder_animal_heat_tv.setText(animalHeatNo);
            recorder_animal_heat_iv.setVisibility(View.GONE);
        }

        XRecyclerViewSetting instance = XRecyclerViewSetting.get();
        instance.linearLayoutSetting(recorder_XRecyclerView, getApplicationContext());
        recorder_XRecyclerView.setPullRefreshEnabled(false);
        recorder_XRecyclerView.setLoadingMoreEnabled(false);

        DailyTrafficTotalBean dailyTrafficTotalBean;
        // Same dashless key that confirm saves under, so a saved day is found again.
        if (!TextUtils.isEmpty(date)) {
            dailyTrafficTotalBean = queryDailyTrafficTotalBean(date.replace("-", ""));
        } else {
            dailyTrafficTotalBean = queryDailyTrafficTotalBean(application.getTime(new Date()).replace("-", ""));
        }

        // When there is no record for the day, the recorder.json defaults are used; a record with
        // an empty list leaves the field as it was.
        if (dailyTrafficTotalBean != null) {
            List<DailyTrafficOutBean> dailyTrafficOutBeanList = dailyTrafficTotalBean.getList();
            if (dailyTrafficOutBeanList != null && dailyTrafficOutBeanList.size() > 0) {
                this.dailyTrafficOutBeanList = dailyTrafficOutBeanList;
            }
        } else {
            dailyTrafficOutBeanList = getDailyTrafficOutBean();
        }

        instance.linearLayoutSetting(daily_traffic_XRecyclerView, getApplicationContext());
        daily_traffic_XRecyclerView.setPullRefreshEnabled(false);
        daily_traffic_XRecyclerView.setLoadingMoreEnabled(false);
        daily_traffic_XRecyclerView.setAdapter(new DailyTrafficExternalAdapter(getActivity(), dailyTrafficOutBeanList));

        List<RecorderOutBean> recorderOutBeanList = recorderOutBeanDao.loadAll();
        // Symptom groups saved by complete take priority over the recorder_pop.json defaults.
        if (recorderOutBeanList != null && recorderOutBeanList.size() > 0) {
            this.recorderOutBeanList = recorderOutBeanList;
        } else {
            this.recorderOutBeanList = getRecorderOutBeans();
        }
        // Runs last, once the symptom list is set, to fill the summary.
        showSymptom();
    }

    private List<RecorderOutBean> getRecorderOutBeans() {
        //获取JSON字符串
        String json = getJson("recorder_pop.json", getApplicationContext());
        //解析JSON字符串
        Gson gson = new Gson();
        Type type = new TypeToken<RecorderTotalBean>() {}.getType();
        RecorderTotalBean recorderBean = gson.fromJson(json, type);
        // Only the list is used; the asset's date is ignored.
        return recorderBean.getList();
    }

    private List<DailyTrafficOutBean> getDailyTrafficOutBean() {
        //获取JSON字符串
        String json = getJson("recorder.json", getApplicationContext());
        //解析JSON字符串
        Gson gson = new Gson();
        Type type = new TypeToken<DailyTrafficTotalBean>() {}.getType();
        DailyTrafficTotalBean dailyTrafficTotalBean = gson.fromJson(json, type);
        return dailyTrafficTotalBean.getList();
    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // Three wheels: whole degrees 30 to 40, tenths .0 to .9, and a fixed ℃ column. The unit
        // wheel's position is ignored and ℃ is appended as text, so positions 6 and 6 give 36 plus
        // .6 plus ℃, that is 36.6℃.
        final List<String> animalHeatIntegerList = Arrays.asList("30", "31", "32", "33", "34", "35", "36", "37", "38", "39", "40");
        final List<String> animalHeatFloatList = Arrays.asList(".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9");
        final List<String> animalHeatUnitList = Arrays.asList("℃");
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String animalHeat = animalHeatIntegerList.get(options1)
                        .concat(animalHeatFloatList.get(option2))
                        .concat("℃");
                // Saved on the application so it outlives this screen and confirm sends it as tw.
                application.setAnimalHeatNo(animalHeat);
                recorder_animal_heat_tv.setText(animalHeat);
                recorder_animal_heat_iv.setVisibility(View.GONE);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The finish icon calls returnData, which hands the current wheel
                        // positions to the select listener above, then closes the picker; the
                        // cancel icon only closes it.
                        final ImageView tvSubmit = (ImageView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .setTextColorCenter(getResources().getColor(R.color.login_forget_password))//级联滚轮选中颜色
                .setTextColorOut(getResources().getColor(R.color.login_forget_password))	//非选中文字颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isDialog(false)
                .build();

        pvCustomOptions.setNPicker(animalHeatIntegerList, animalHeatFloatList, animalHeatUnitList	);//N级选择器
        // Positions 6, 6 and 0 start the wheels at 36.6℃.
        pvCustomOptions.setSelectOptions(6, 6, 0);
        pvCustomOptions.show();
    }

    /**
     * 获取JSON字符串
     *
     * @param fileName 文件名
     * @param context  上下文
     * @return JSON字符串
     */
    public String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            // Lines are joined without separators, then every space is stripped, including spaces
            // inside JSON string values, so "a b" would read as "ab".
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read failure the text read so far is returned, and it is empty if the file
            // could not be opened.
            e.printStackTrace();
        }
        return stringBuilder.toString().replace(" ", "");
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * 功能：通过date查询DailyTrafficTotalBean
     */
    public DailyTrafficTotalBean queryDailyTrafficTotalBean(String date) {
        // Finds records whose DATE column equals the key; when several match, the first is
        // returned, and null when none does.
        List<DailyTrafficTotalBean> list = dailyTrafficTotalBeanDao
                .queryRaw("where DATE=?", date);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }

        return null;
    }

    /**
     * 上传纪录成功
     *
     * @param uploadRecorderBean
     */
    @Override
    public void uploadRecorderDataSuccess(UploadRecorderDataBean uploadRecorderBean) {
        // An err of 成功 means success and leaves the screen; any other err text is shown as a
        // message.
        if ("成功".equals(uploadRecorderBean.getErr())) {
            back();
        } else {
            makeText(uploadRecorderBean.getErr());
        }
    }

    /**
     * 上传纪录失败
     *
     * @param err
     */
    @Override
    public void uploadRecorderDataFailure(String err) {
        // The failure text is shown as an error toast.
        ToastUtil.showError(getApplicationContext(), err);
    }

    /**
     * Fetches stored records through GetRecorderModelImpl with an inline callback; success shows
     * the err text only when it is 成功.
     */
    public void getRecorderData() {
        GetRecorderModelImpl getRecorderModel = new GetRecorderModelImpl();
        getRecorderModel.getRecorder(new GetRecorderController() {
            @Override
            public void getRecorderDataSuccess(PhysiologicalStatusBean physiologicalStatusBean) {
                if ("成功".equals(physiologicalStatusBean.getErr())) {
                    makeText(physiologicalStatusBean.getErr());
                }
            }

            @Override
            public void getRecorderDataFailure(String s) {
                // Cuts from six characters past the last "data", which skips data plus the quote
                // and colon after it, up to the first },"errno", and parses that as the same list
                // of date-keyed maps that confirm uploads. For {"r":{"data":[{"d":{}}]},"errno":0}
                // the cut is [{"d":{}}].
                String start = "data";
                int startIndex = s.lastIndexOf(start);
                int endIndex = s.indexOf("},\"errno\"");
                String substring = s.substring(startIndex + 6, endIndex);
                Type type = new TypeToken<List<Map<String, PhysiologicalDataBean>>>() {}.getType();
                Gson gson = new Gson();
                List<Map<String, PhysiologicalDataBean>> list = gson.fromJson(substring, type);
            }
        }, getApplicationContext());
    }
}
