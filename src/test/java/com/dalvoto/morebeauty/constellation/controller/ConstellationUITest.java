/*
 * Runs ConstellationUI against the local test server. stars() asks the server directly for one
 * sign's answer and pulls out one aspect's digit, while shownStars() reads a rating bar's private
 * shown value. Each star check therefore compares what the screen shows with what the server
 * gives. The tests cover a stored sign, a sign picked by a tap on the wheel, and confirming the
 * picker without turning it.
 */
package com.dalvoto.morebeauty.constellation.controller;

import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.idle;
import static com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.testing.TestServer;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.dalvoto.morebeauty.web.controller.WebUI;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Today's fortune: the articles of the signs, the stars of the chosen sign, choosing another sign.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstellationUITest {

    @Before
    public void server() {
        TestServer.ensureStarted();
    }

    /** The stars the server gives this sign today, per aspect, as the app reads them (first digit). */
    private static int stars(String sign, String aspect) {
        // The sign name is URL-encoded into the query string.
        String answer = TestServer.get("/service/constellation?constellation=" + java.net.URLEncoder.encode(sign));
        // Matches the aspect label, its full-width colon, the JSON text up to the value, and then
        // one digit. For text ending in ：","value":"4 the group is 4, and only that first digit is
        // taken.
        Matcher m = Pattern.compile(aspect + "：\",\"value\":\"(\\d)").matcher(answer);
        // The whole answer is used as the failure message, so a missing aspect shows what actually
        // came back.
        assertTrue(answer, m.find());
        return Integer.parseInt(m.group(1));
    }

    private static float shownStars(ConstellationUI screen, int bar) {
        // Reads the rating bar's private float field shown by reflection.
        return ReflectionHelpers.getField(screen.findViewById(bar), "shown");
    }

    @Test
    public void theChosenSignsFortuneAndTheArticlesAreShown() {
        SharedPreferencesUtil.saveString(RuntimeEnvironment.getApplication(), "Constellation", "白羊座");
        ConstellationUI screen = Robolectric.buildActivity(ConstellationUI.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.constellation_XRecyclerView);
        // Both the article list and the stars load after the screen starts, so the test waits for
        // an adapter and a love rating above 0.
        TestServer.waitFor(() -> list.getAdapter() != null && shownStars(screen, R.id.constellation_love_rating_bar) > 0);
        idle();

        assertEquals("白羊座", ((TextView) screen.findViewById(R.id.constellation_show_tv)).getText().toString());
        // With a sign already stored, the sign picker stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.constellation_select_ll).getVisibility());
        // A delta of 0 demands the exact star count.
        assertEquals(stars("白羊座", "综合运势"), shownStars(screen, R.id.constellation_today_rating_bar), 0);
        assertEquals(stars("白羊座", "财运运势"), shownStars(screen, R.id.constellation_money_rating_bar), 0);

        // The test takes adapter position 1 as the first article and taps it.
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        String name = ((TextView) first.findViewById(R.id.constellation_title_tv)).getText().toString();
        tap(first);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebUI.class.getName(), web.getComponent().getClassName());
        assertEquals(name, web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").startsWith("http://127.0.0.1:8090/"));
    }

    @Test
    public void aSignChosenOnTheWheelIsKeptAndItsFortuneShown() {
        // No sign is stored here, so the guide image is shown, and tapping it opens the picker.
        ConstellationUI screen = Robolectric.buildActivity(ConstellationUI.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.constellation_guide_iv).getVisibility());
        tap(screen.findViewById(R.id.constellation_guide_iv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.constellation_select_ll).getVisibility());

        // A tap one row below the middle of the wheel turns it to the next sign.
        WheelView wheel = screen.findViewById(R.id.constellation_WheelView);
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() * 0.7f;
        long now = SystemClock.uptimeMillis();
        // Down and then up at the same point 50 ms apart makes a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // The new sign is stored as soon as the wheel turns, before ok is tapped.
        assertEquals("处女座", SharedPreferencesUtil.getString(screen, "Constellation", ""));

        tap(screen.findViewById(R.id.days_turn_ok_iv));
        assertEquals(View.GONE, screen.findViewById(R.id.constellation_select_ll).getVisibility());
        // stars() queries the server again on every poll until the work rating matches.
        TestServer.waitFor(() -> shownStars(screen, R.id.constellation_work_rating_bar) == stars("处女座", "工作运势"));
        assertEquals(stars("处女座", "爱情运势"), shownStars(screen, R.id.constellation_love_rating_bar), 0);
    }

    @Test
    public void okOnThePickerWithoutTurningKeepsTheStoredSign() {
        SharedPreferencesUtil.saveString(RuntimeEnvironment.getApplication(), "Constellation", "白羊座");
        ConstellationUI screen = Robolectric.buildActivity(ConstellationUI.class).setup().get();
        idle();

        // ll_right opens the picker. Pressing ok straight away must leave 白羊座 both in storage and
        // on screen.
        tap(screen.findViewById(R.id.ll_right));
        tap(screen.findViewById(R.id.days_turn_ok_iv));

        assertEquals("白羊座", SharedPreferencesUtil.getString(screen, "Constellation", ""));
        assertEquals("白羊座", ((TextView) screen.findViewById(R.id.constellation_show_tv)).getText().toString());
    }
}
