/*
 * Base fragment that inflates its layout through initView, binds the shared title-bar views with
 * ButterKnife, and then calls initData once the activity exists. It adds helpers for the title
 * bar, toasts, the keyboard, RSA encryption and a network check. The largest helper builds one
 * cycle of day entries for the period calendar from values kept in MineApplication and saves them
 * through the period DAO. It also reports page start and end to Umeng analytics on resume and
 * pause.
 */
package com.dalvoto.morebeauty.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBean;
import com.dalvoto.morebeauty.database.AbstractDaoUtil;
import com.dalvoto.morebeauty.database.PeriodBeanDao;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.home.fragment.period.bean.PeriodBean;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.okhttp.utils.NetWorksUtils;
import com.dalvoto.morebeauty.util.RSAUtil;
import com.dalvoto.morebeauty.util.TimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.security.PublicKey;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Base基类
 */
public abstract class BaseFragment extends Fragment {
    protected MineApplication application;
    /**
     * This mirrors the last setUserVisibleHint value, so subclasses can tell whether their page is
     * currently shown.
     */
    protected boolean isVisible;
    protected Activity mActivity;
    /**
     * The flag is static, so it is shared by every fragment. After the first no-network toast it
     * stays false until something sets it back, which limits the toast to one showing.
     */
    protected static boolean isShowToast = true;

    @BindView(R.id.title)
    TextView fragmentTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_right)
    protected LinearLayout ll_right;
    @BindView(R.id.title_line)
    protected View title_line;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // application and mActivity are set before initView so subclasses can use them while
        // inflating. Binding runs after initView because it needs the inflated view.
        application = MineApplication.getInstance();
        mActivity = getActivity();
        View view = initView();
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs here, after onCreateView has bound the views, so subclasses can load data
        // into bound fields.
        initData();
    }

    public abstract View initView();

    public abstract void initData();

    protected void setFragmentTitle(String titleText) {
        // The title setters null-check because the bound fields are null before binding and after
        // unbind.
        if (fragmentTitle != null) fragmentTitle.setText(titleText);
    }

    protected void setFragmentTitleColor(int color) {
        if (fragmentTitle != null) fragmentTitle.setTextColor(color);
    }

    protected void setFragmentTitleBackgroundColor(int color) {
        if (rl_title != null) rl_title.setBackgroundColor(color);
    }


    protected void backGone() {
        if (back != null) back.setVisibility(View.GONE);
    }

    protected void loginError() {
        // The token is cleared in all its stores before the dialog appears, so the session ends
        // even if the user cancels.
        MineApplication.getInstance().setToken("");
        Account.loginOut(getActivity());
        final View view = View.inflate(getActivity(), R.layout.user_out_pop, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.setContentView(view);
        // The dialog cannot be cancelled, so it closes only through its two buttons. Only OK opens
        // LoginUI.
        dialog.setCancelable(false);
        dialog.show();
        TextView cancel = (TextView) view.findViewById(R.id.user_out_pop_cancel_tv);
        TextView ok = (TextView) view.findViewById(R.id.user_out_pop_ok_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().startActivity(new Intent(getActivity(), LoginUI.class));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//相当于Fragment的onResume
            isVisible = true;
        } else {//相当于Fragment的onPause
            isVisible = false;
        }
    }

    protected void makeText(String content) {
        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
    }

    protected String getRsaString(String content) {
        // If loading the key or encrypting fails, null is returned.
        String post = null;
        try {
            // The public key is read from the app's assets. The content is encrypted as bytes in
            // the default charset and then Base64-encoded with DEFAULT flags, so long output
            // contains line breaks.
            InputStream inPublic = getResources().getAssets().open("rsa_public_key.pem");
            PublicKey publicKey = RSAUtil.loadPublicKey(inPublic);
            post = Base64.encodeToString(RSAUtil.encryptData(content.getBytes(), publicKey), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return post;
    }

    public void statusBarLineGone() {
        if (title_line != null) title_line.setVisibility(View.GONE);
    }

    protected void hintKbTwo() {
        // The keyboard is hidden only when the input method is active and the focused view has a
        // window token. Otherwise the call is skipped.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 检测网络状态
     */
    protected boolean checkNetState() {

        if (!NetWorksUtils.isNetworkAvailable(getActivity())) {
            if (isShowToast) {
                Toast.makeText(MineApplication.getInstance(), "无网络", Toast.LENGTH_LONG).show();
                isShowToast = false;
            }
            return false;
        } else {
            return true;
        }
    }

    @SuppressLint("SimpleDateFormat")
    protected String getTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * The method builds one entry per day for days 0 through the cycle length, so a 28-day cycle
     * gives 29 entries. Each entry gets a phase label and an icon, and the whole list is handed to
     * setDatabaseList together with the period DAO. When sourceType is true, the manually entered
     * period length replaces the default one.
     */
    protected List<PeriodBean> dataSource(boolean sourceType) {
        List<PeriodBean> periodBeen = new ArrayList<>();
        int menstruationPeriod = application.getMenstruationPeriod();//周期天数
        int menstruationDuration = application.getMenstruationDuration();//持续天数
        if (sourceType) menstruationDuration = application.getManualMenstruationDuration();

        Calendar calendar = StringToCalendar(application.getMenstruationDate());
        PeriodBeanDao periodBeanDao = application.setupDatabase("MoreBeauty_Period_Data.db").getPeriodBeanDao();

        long now = new Date().getTime();//当下时间戳
        long menstruationStart = TimeUtil.StringToDate(MineApplication.getInstance().getMenstruationDate()).getTime();//月经开始时间戳
        // If the stored start date is still in the future, the period length, cycle length and
        // start time come from the last record loaded from the saved-period database, when any
        // exist.
        if (now < menstruationStart) {
            List<SaveMenstrualPeriodBean> saveMenstrualPeriodBeens = application.setupDatabase("MoreBeauty_Menstrual_Period_List_Data.db").getSaveMenstrualPeriodBeanDao().loadAll();
            if (saveMenstrualPeriodBeens != null && saveMenstrualPeriodBeens.size() > 0) {
                SaveMenstrualPeriodBean bean = saveMenstrualPeriodBeens.get(saveMenstrualPeriodBeens.size() - 1);
                menstruationPeriod = bean.getPeriodDay();
                menstruationDuration = bean.getMenstrualDay();
                calendar.setTimeInMillis(bean.getBeginTime());
            }
        }

        // Phases are tested in order, so earlier branches win on overlap. Example: with period 28
        // and duration 5, day is 29. Days 0 to 4 are menstrual, 20 to 28 are the after-safe phase,
        // 10 to 19 are ovulation with day 15 marked, and 5 to 9 are the pre-safe phase.
        int day = menstruationPeriod + 1;
        for (int i = 0; i < day; i++) {
            PeriodBean periodBean = new PeriodBean();
            long dayTime = new Date().getTime();
            if (calendar != null)
                dayTime = calendar.getTimeInMillis() + (long) (i - 0) * (24 * 60 * 60 * 1000);
            periodBean.setDate(TimeUtil.getCustomFormatTime(dayTime, "MM.dd"));
            periodBean.setDateMillis(dayTime);
            if (i < menstruationDuration) {
                periodBean.setExplain("月经期");
                if (i == 0) {
                    periodBean.setSign(true);
                    periodBean.setIsFirstDay(true);
                    periodBean.setImage(R.mipmap.pink_down);
                } else {
                    // Past days get a solid circle and today or later days get a hollow one. The
                    // same rule is used in each phase.
                    if (new Date().getTime() > dayTime)
                        periodBean.setImage(R.mipmap.pink_solid_circle);
                    else periodBean.setImage(R.mipmap.pink_circle);
                }
            } else if (i >= day - 9) {
                periodBean.setExplain("后安全期");
                if (i == day - 9) {
                    periodBean.setSign(true);
                    periodBean.setIsFirstDay(true);
                    periodBean.setImage(R.mipmap.green_right);
                } else {
                    if (new Date().getTime() > dayTime)
                        periodBean.setImage(R.mipmap.green_solid_circle);
                    else periodBean.setImage(R.mipmap.green_circle);
                }

            } else if ((day - 10) >= i && i > day - 20) {
                periodBean.setExplain("排卵期");
                if (i == day - 19) {
                    periodBean.setIsFirstDay(true);
                }
                if (i == day - 14) {
                    periodBean.setSign(true);
                    // The marked ovulation day uses the left or right arrow depending on which
                    // half of the cycle it falls in. With day 29, day 15 is not below 14, so it
                    // gets yellow_right.
                    if (i < day / 2) {
                        periodBean.setImage(R.mipmap.yellow_left);
                    } else {
                        periodBean.setImage(R.mipmap.yellow_right);
                    }
                } else {
                    if (new Date().getTime() > dayTime)
                        periodBean.setImage(R.mipmap.yellow_solid_circle);
                    else periodBean.setImage(R.mipmap.yellow_circle);
                }
            } else {
                periodBean.setExplain("前安全期");
                if (i == menstruationDuration) {
                    periodBean.setSign(true);
                    periodBean.setIsFirstDay(true);
                    if (i < day / 2) {
                        periodBean.setImage(R.mipmap.green_left);
                    } else {
                        periodBean.setImage(R.mipmap.green_right);
                    }
                } else {
                    if (new Date().getTime() > dayTime)
                        periodBean.setImage(R.mipmap.green_solid_circle);
                    else periodBean.setImage(R.mipmap.green_circle);
                }
            }
            // Today is found by comparing MM.dd text. Its icon is then replaced by a star-style
            // icon in its phase colour.
            if (TimeUtil.getCustomFormatTime(new Date().getTime(), "MM.dd").equals(periodBean.getDate())) {
                String data = periodBean.getExplain();
                if ((data.equals("排卵日") || data.equals("排卵期"))) {
                    periodBean.setImage(R.mipmap.yellow_today);
                } else if (data.equals("月经初潮") || data.equals("月经期")) {
                    periodBean.setImage(R.mipmap.pink_star);
                } else {
                    periodBean.setImage(R.mipmap.green_star);
                }

            }

            periodBeen.add(periodBean);
        }

        AbstractDaoUtil.getInstance().setDatabaseList(periodBeanDao, periodBeen);
        return periodBeen;
    }


    @SuppressLint("SimpleDateFormat")
    public Calendar StringToCalendar(String Date) {
        Calendar calendar = null;
        Date date;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = df.parse(Date);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    // 获取两个日期之间相隔天数
    public int getGapCount(Date startDate, Date endDate) {
        // Both dates are set back to local midnight before subtracting, so the time of day does
        // not affect the result. Rounding absorbs daylight-saving days that are 23 or 25 hours
        // long. For example, 10:00 on one day and 08:00 three days later gives 3. The result is
        // negative when endDate is before startDate.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);
        return (int) Math.round((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (double) (1000 * 60 * 60 * 24));
    }

    protected int getPeriodDaysCount() {
        // Today is formatted and parsed again to drop the time of day. The result is the number of
        // days since the stored period start.
        Date currentTime = TimeUtil.StringToDate(application.getTime(new Date()));
        Date menstruationDateTime = TimeUtil.StringToDate(application.getMenstruationDate());
        return getGapCount(menstruationDateTime, currentTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end are reported under the concrete subclass's name, so each page is tracked
        // separately.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(getContext());
    }
}
