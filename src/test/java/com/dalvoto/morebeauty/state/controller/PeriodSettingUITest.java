/*
 * Drives the period-settings screen and the state chooser as a user would, through Robolectric
 * activities, and checks what they leave in the application object, in shared preferences and in
 * the activity result. The first test seeds a 30-day cycle, picks new values on the option wheels
 * and switches the mode. The second opens the chooser from two callers: from one it hands the
 * choice back, from the other it saves the choice and opens the settings screen.
 */
package com.dalvoto.morebeauty.state.controller;

import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cycle settings and the choice of mode (record periods / prepare for pregnancy).
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodSettingUITest {

    /**
     * Looks the wheel up on every call, so it always reads the picker opened by the latest tap.
     */
    private static WheelView firstWheel(Activity screen) {
        return (WheelView) ((ViewGroup) screen.findViewById(R.id.optionspicker)).getChildAt(0);
    }

    @Test
    public void cycleAndDurationArePickedAndTheButtonSwitchesTheMode() {
        PeriodTests.setPeriod(3, 30, 5);
        PeriodSettingUI screen = Robolectric.buildActivity(PeriodSettingUI.class).setup().get();
        assertEquals("30天", ((TextView) screen.findViewById(R.id.menstrual_cycle_tv)).getText().toString());
        assertEquals("开启备孕模式", ((TextView) screen.findViewById(R.id.setting_complete_btn)).getText().toString());

        tap(screen.findViewById(R.id.menstrual_cycle_ll));
        // The seeded 30-day cycle sits at item 10 and item 8 then gives 28, so the cycle wheel
        // steps one day per item from 20 upward.
        assertEquals(10, firstWheel(screen).getCurrentItem());
        firstWheel(screen).setCurrentItem(8);
        tap(screen.findViewById(R.id.tv_finish));
        tap(screen.findViewById(R.id.period_time_ll));
        // Item 5 gives the 7-day duration asserted below, so this wheel starts at 2 days.
        firstWheel(screen).setCurrentItem(5);
        tap(screen.findViewById(R.id.tv_finish));

        assertEquals(28, MineApplication.getInstance().getMenstruationPeriod());
        assertEquals(7, MineApplication.getInstance().getMenstruationDuration());
        assertEquals("7天", ((TextView) screen.findViewById(R.id.period_time_tv)).getText().toString());

        // While periods are being recorded, the button offers the pregnancy-prep mode; tapping it
        // stores that mode under "PeriodSetting", sets RESULT_OK and closes the screen.
        tap(screen.findViewById(R.id.setting_complete_btn));
        assertEquals("备孕中", SharedPreferencesUtil.getString(screen, "PeriodSetting", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theStateChosenFromThePeriodTabIsReturnedAndFromMineOpensTheSettings() {
        // The "from" extra decides what a choice does: from the period tab it goes back in the
        // result intent, from the mine page it is saved and the settings screen is started.
        StateUI fromPeriod = Robolectric.buildActivity(StateUI.class, new Intent().putExtra("from", "period")).setup().get();
        tap(fromPeriod.findViewById(R.id.personal_pregnancy_ll));
        assertEquals("备孕中", shadowOf(fromPeriod).getResultIntent().getStringExtra("PeriodSetting"));
        assertTrue(fromPeriod.isFinishing());

        StateUI fromMine = Robolectric.buildActivity(StateUI.class, new Intent().putExtra("from", "mine")).setup().get();
        tap(fromMine.findViewById(R.id.personal_menstruation_period_ll));
        assertEquals("记经期", SharedPreferencesUtil.getString(fromMine, "PeriodSetting", ""));
        assertEquals(PeriodSettingUI.class.getName(), shadowOf(fromMine).getNextStartedActivity().getComponent().getClassName());
    }
}
