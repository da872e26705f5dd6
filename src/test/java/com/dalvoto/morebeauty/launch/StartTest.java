/*
 * Exercises where LaunchUI leads and the screens behind it. afterSplash advances the main looper
 * three simulated seconds and returns the activity LaunchUI started, or null if none. The first
 * test walks the three wizard pages into HomeUI, checks the saved cycle values and the
 * once-per-version flag, switches tabs through the bottom bar, and shows that a second start skips
 * the wizard. The second sets the version flag itself, sends push extras through LaunchUI and
 * waits for HomeUI to add the goods detail.
 */
package com.dalvoto.morebeauty.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetailFragment;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.home.fragment.main.frament.MainFragment;
import com.dalvoto.morebeauty.launch.controller.LaunchUI;
import com.dalvoto.morebeauty.select.controller.SelectUI;
import com.dalvoto.morebeauty.testing.TestServer;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start path: the splash, the first-run wizard, the home screen with its four tabs switched
 * through the bottom bar, and a push opening a goods detail.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent afterSplash(Activity launch) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(launch).getNextStartedActivity();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // performClick only posts some work; idle runs everything queued on the main looper before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunGoesThroughTheWizardToHomeWithFourTabs() {
        TestServer.ensureStarted();
        LaunchUI launch = Robolectric.buildActivity(LaunchUI.class).setup().get();
        Intent wizard = afterSplash(launch);
        // With the version flag unset, the splash leads to the wizard rather than home.
        assertEquals(SelectUI.class.getName(), wizard.getComponent().getClassName());

        SelectUI select = Robolectric.buildActivity(SelectUI.class, wizard).setup().get();
        click(select, R.id.date_turn_right_iv);
        // Each arrow moves the pager one page on: 0 to 1 here, then 1 to 2 below.
        assertEquals(1, select.getViewPager().getCurrentItem());
        click(select, R.id.interval_turn_right_iv);
        assertEquals(2, select.getViewPager().getCurrentItem());
        // The ok button on the last page starts HomeUI and finishes the wizard.
        click(select, R.id.days_turn_ok_iv);
        Intent home = shadowOf(select).getNextStartedActivity();
        assertEquals(HomeUI.class.getName(), home.getComponent().getClassName());
        assertTrue(select.isFinishing());
        MineApplication application = MineApplication.getInstance();
        // Nothing was changed on the pages, so these are the values the wizard stores as they
        // stand: 30 and 5.
        assertEquals(30, application.getMenstruationPeriod());
        assertEquals(5, application.getMenstruationDuration());
        assertFalse("the wizard shows once per version", application.getOne());

        HomeUI homeUI = Robolectric.buildActivity(HomeUI.class, home).setup().get();
        Fragment main = homeUI.getSupportFragmentManager().findFragmentById(R.id.home_main_container);
        assertTrue(main instanceof MainFragment);
        ViewPager tabs = main.getView().findViewById(R.id.fl_tab_container);
        assertEquals(4, tabs.getAdapter().getCount());
        ViewGroup bar = main.getView().findViewById(R.id.bottom_bar);
        // Bottom bar children match pager pages by index, so child 3 shows page 3.
        bar.getChildAt(3).performClick();
        assertEquals(3, tabs.getCurrentItem());
        // Only the clicked child stays selected; child 0, the one at the start, loses its
        // selection.
        assertTrue(bar.getChildAt(3).isSelected() && !bar.getChildAt(0).isSelected());

        // The next start skips the wizard.
        LaunchUI again = Robolectric.buildActivity(LaunchUI.class).setup().get();
        // The flag the wizard cleared is read again by the new LaunchUI, which now goes straight
        // to HomeUI.
        assertEquals(HomeUI.class.getName(), afterSplash(again).getComponent().getClassName());
    }

    @Test
    public void pushExtrasOpenTheGoodsDetail() {
        TestServer.ensureStarted();
        MineApplication application = MineApplication.getInstance();
        // Clears the current version's key, the state the wizard leaves behind, so the splash
        // leads to HomeUI as the assertions below expect.
        SharedPreferencesUtil.saveBoolean(application, application.getVersion(), false);
        Intent push = new Intent().putExtra("pushType", "1000").putExtra("goods_id", "1").putExtra("is_coupon", 1)
                .putExtra("coupon_price", "20").putExtra("price", "59.90").putExtra("discount_price", "39.90");
        LaunchUI launch = Robolectric.buildActivity(LaunchUI.class, push).setup().get();
        Intent home = afterSplash(launch);
        assertEquals("1000", home.getStringExtra("pushType"));
        // is_coupon is put as an int; a default of 0 here would show it was lost or forwarded as
        // another type.
        assertEquals(1, home.getIntExtra("is_coupon", 0));

        HomeUI homeUI = Robolectric.buildActivity(HomeUI.class, home).setup().get();
        // The goods detail is added after HomeUI starts, so the test polls the fragment list until
        // it appears.
        TestServer.waitFor(() -> homeUI.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof GoodsDetailFragment));
    }
}
