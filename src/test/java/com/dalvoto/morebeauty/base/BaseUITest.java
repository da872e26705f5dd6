/*
 * Takes AboutUI, as one screen built on BaseUI, through a background-and-return lifecycle with the
 * NumLock preference on or off, and checks whether the number-lock screen is started.
 */
package com.dalvoto.morebeauty.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalvoto.morebeauty.about.controller.AboutUI;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.lock.controller.NumLockPanelUI;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The number-lock gate: a screen that comes back from the background asks for the number when the
 * lock is on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUITest {

    private ActivityController<AboutUI> backFromBackground(boolean lockOn) {
        ActivityController<AboutUI> screen = Robolectric.buildActivity(AboutUI.class).setup();
        // Drops the activities started during setup, so the next started activity can only be one
        // caused by coming back.
        shadowOf(screen.get()).clearNextStartedActivities();
        // Saved after setup, so the flag matters only when the screen returns.
        SharedPreferencesUtil.saveBoolean(MineApplication.getInstance(), "NumLock", lockOn);
        // Pausing and stopping stands for leaving the app, and restarting through resume stands
        // for coming back.
        screen.pause().stop();
        screen.restart().start().resume();
        return screen;
    }

    @Test
    public void withTheLockOnTheLockScreenComesFirst() {
        Intent next = shadowOf(backFromBackground(true).get()).getNextStartedActivity();

        assertEquals(NumLockPanelUI.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("isSetting"));
        // The static BaseUI.isActive reads false once the lock screen has been started.
        assertFalse(BaseUI.isActive);
    }

    @Test
    public void withTheLockOffNothingIsAsked() {
        assertNull(shadowOf(backFromBackground(false).get()).getNextStartedActivity());
    }
}
