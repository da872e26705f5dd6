/*
 * Home screen activity. initView returns the layout id. initData fills the pager with four
 * fragments tied to a bottom tab bar, stores the screen size in static fields, and starts a
 * background thread that reorders stored period records. The static reminder flags start true and
 * are set false in onRestart, so they act as process-wide state. logList is a shared list that is
 * safe to use across threads.
 */
package com.dalvoto.morebeauty.home.controller;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import butterknife.BindView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.calendar.util.TimeComparator;
import com.dalvoto.morebeauty.database.AbstractDaoUtil;
import com.dalvoto.morebeauty.database.SaveMenstrualPeriodBeanDao;
import com.dalvoto.morebeauty.home.adapter.HomePagerTabAdapter;
import com.dalvoto.morebeauty.home.fragment.coupon.controller.CouponFragment;
import com.dalvoto.morebeauty.home.fragment.discovery.controller.DiscoveryFragment;
import com.dalvoto.morebeauty.home.fragment.menstruation.controller.MenstruationFragment;
import com.dalvoto.morebeauty.home.fragment.mine.controller.MineFragment;
import com.dalvoto.morebeauty.view.HomeBottomTabBar;
import com.dalvoto.morebeauty.view.NoTouchScrollViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomeUI extends BaseUI {
    @BindView(R.id.home_show_vp)
    NoTouchScrollViewPager home_show_vp;
    @BindView(R.id.home_bottom_bar)
    HomeBottomTabBar home_bottom_bar;

    /**
     * CopyOnWriteArrayList, so it can be read and appended from different threads without extra
     * locking.
     */
    public static List<String> logList = new CopyOnWriteArrayList<>();

    /**
     * Screen height and width in pixels, set by getScreen during initData; both are zero until
     * then.
     */
    public static int H, W;
    /**
     * All five flags start true and are changed only to false, in onRestart; nothing here sets
     * them back to true.
     */
    public static boolean isDelayReminder = true;
    public static boolean isSleepReminder = true;
    public static boolean isWaterReminder = true;
    public static boolean isPillsReminder = true;
    public static boolean isTemperatureReminder = true;

    @Override
    protected int initView() {
        return R.layout.activity_home;
    }

    @Override
    protected void setControlBasis() {
    }

    @Override
    protected void initData() {

        // The order here fixes each fragment's page index in the pager.
        List<Fragment> fragmentList = new ArrayList<>(4);
        fragmentList.add(new MenstruationFragment());
        fragmentList.add(new DiscoveryFragment());
        fragmentList.add(new CouponFragment());
        fragmentList.add(new MineFragment());
        HomePagerTabAdapter adapter = new HomePagerTabAdapter(getSupportFragmentManager(), fragmentList);
        home_show_vp.setAdapter(adapter);
        // A limit of 4 with four pages keeps every fragment alive while another page is shown.
        home_show_vp.setOffscreenPageLimit(4);
        home_bottom_bar.setPager(home_show_vp);

        // Display metrics come from the application context's resources.
        getScreen(getApplication());
        sortSavedPeriods();
    }

    /**
     * Re-sorts the saved cycles by start time and writes them back.
     */
    protected void sortSavedPeriods() {
        // The database work runs off the UI thread, and initData does not wait for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SaveMenstrualPeriodBeanDao menstrualPeriodBeanDao = application.setupDatabase("MoreBeauty_Menstrual_Period_List_Data.db").getSaveMenstrualPeriodBeanDao();
                if (menstrualPeriodBeanDao != null) {
                    List list = menstrualPeriodBeanDao.loadAll();
                    // Sorts and writes back only when records exist; a null or empty result leaves
                    // the database as it is.
                    if (list != null && list.size() > 0) {
                        Collections.sort(list, new TimeComparator());
                        AbstractDaoUtil.getInstance().setDatabaseList(menstrualPeriodBeanDao, list);
                    }
                }
            }
        }).start();
    }

    public ViewPager getPager() {
        return home_show_vp;
    }

    @Override
    protected void back() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this activity from the stopped state turns off all five reminder flags.
        isDelayReminder = false;
        isSleepReminder = false;
        isWaterReminder = false;
        isPillsReminder = false;
        isTemperatureReminder = false;
    }

    /**
     * Writes static fields, so the values reflect the orientation at the time of the call.
     */
    public void getScreen(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        H = dm.heightPixels;//得到屏幕的高
        W = dm.widthPixels;//得到屏幕的宽
    }
}
