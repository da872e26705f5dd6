package com.dalvoto.morebeauty.home.fragment.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.database.AbstractDaoUtil;
import com.dalvoto.morebeauty.login.AccountTesting;
import com.dalvoto.morebeauty.testing.TestServer;
import com.dalvoto.morebeauty.util.CalculationPeriodUtil;
import com.dalvoto.morebeauty.util.TimeUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shared steps of the period-area tests: the stored period settings, a registered user on the
 * local server, form posts to it, and finding and pressing views the way a finger does.
 */
public final class PeriodTests {

    private PeriodTests() {
    }

    public static final long DAY = 24L * 60 * 60 * 1000;

    /** The last period started daysAgo days ago; cycle and duration in days. */
    public static void setPeriod(int daysAgo, int cycle, int duration) {
        MineApplication app = MineApplication.getInstance();
        app.setMenstruationDate(day(-daysAgo, "yyyy-MM-dd"));
        app.setMenstruationPeriod(cycle);
        app.setMenstruationDuration(duration);
    }

    /** Today plus offset days in the given pattern. */
    public static String day(int offset, String pattern) {
        return TimeUtil.getCustomFormatTime(new Date().getTime() + offset * DAY, pattern);
    }

    /** Builds the days of the calendar database from the stored settings, as the first start does. */
    public static List<DateBean> buildCalendarDatabase() {
        List<DateBean> days = new ArrayList<>();
        CalculationPeriodUtil.initCalendarData(days);
        AbstractDaoUtil.getInstance().setDatabaseList(MineApplication.getInstance()
                .setupDatabase("MoreBeauty_Calendar_Operation_Data.db").getDateBeanDao(), days);
        return days;
    }

    /** Registers a new user on the local server, logs the app in with it and returns the token. */
    public static String login() {
        String token = AccountTesting.register(AccountTesting.newMobile());
        MineApplication.getInstance().setToken(token);
        return token;
    }

    /** A form post to /service/&lt;path&gt; of the local server; returns the answer. */
    public static String post(String path, String token, String form) {
        return TestServer.post("/service/" + path, token, form);
    }

    /** Shows the fragment in the activity's content as the shown page of a pager (visible before its view is made). */
    public static <T extends Fragment> T show(FragmentActivity host, T fragment) {
        fragment.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** Runs what is due on the main looper, including short animations and background tasks' results. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    /** A tap: the view is pressed while its click runs (some listeners only react to pressed views). */
    public static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        idle();
    }

    /** The first view under root that shows exactly this text. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
