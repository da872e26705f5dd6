/*
 * Robolectric tests that open the home activity against the local test server, switch its bottom
 * bar to the discovery tab and drive that tab's views. Setup finds each fragment by walking child
 * fragment managers and leaves the home, discovery and pager fields for the tests to share. The
 * tests cover switching between the two tabs, loading a health category's news a page at a time
 * through a simulated drag, a news row starting WebUI with its id, and how the fashion page's
 * WebViewClient sends links on.
 */
package com.dalvoto.morebeauty.home.fragment.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.discovery.controller.DiscoveryFragment;
import com.dalvoto.morebeauty.home.fragment.discovery.fragment.controller.FashionNewsFragment;
import com.dalvoto.morebeauty.home.fragment.discovery.fragment.controller.HealthEncyclopediaFragment;
import com.dalvoto.morebeauty.home.fragment.discovery.fragment.fragment.controller.HealthDetailsFragment;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.home.fragment.main.frament.MainFragment;
import com.dalvoto.morebeauty.testing.TestServer;
import com.dalvoto.morebeauty.web.controller.WebUI;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The discovery tab (tab 2 of the home screen) against the local server: its two tabs, the health
 * encyclopedia's categories and news pages, and the fashion news page, whose items open WebUI.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    /**
     * Built in setup; its shadow records activities that any fragment starts, so tests read
     * started intents from it.
     */
    private HomeUI home;
    private DiscoveryFragment discovery;
    /**
     * The discovery fragment's pager; shownPage asks its adapter for the page at the current
     * index.
     */
    private ViewPager pager;

    @Before
    public void openDiscoveryTab() {
        // Started before the activity is built so requests sent while the home screen is created
        // can be served.
        TestServer.ensureStarted();
        home = Robolectric.buildActivity(HomeUI.class).setup().get();
        // The main fragment is not yet in the container right after setup, so this polls until it
        // is; casting earlier would hit null.
        TestServer.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_main_container) != null);
        // The click that follows taps the bar's child at index 2, the third one, to show the
        // discovery tab.
        MainFragment main = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_main_container);
        ((ViewGroup) main.getBottomBar()).getChildAt(2).performClick();
        // child only searches fragments already attached to main's child manager, so this relies
        // on the click having added DiscoveryFragment at once.
        discovery = child(main, DiscoveryFragment.class);
        pager = discovery.getView().findViewById(R.id.discover_vp);
    }

    /**
     * Returns the first child fragment of the given class, or throws AssertionError naming the
     * class, so a missing fragment fails with a readable message.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private Fragment shownPage() {
        // Tests check only the class of this fragment, never its identity.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** A finger drags the list up and lets go. */
    static void dragUp(View list) {
        // All events share the down time t; each move is stamped 20 ms after the one before.
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts centred horizontally at 80% of the height.
        float x = list.getWidth() / 2f, y = list.getHeight() * 0.8f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves of 60 px lift the finger 300 px in all, e.g. from y=800 to y=500 on a
            // 1000-px list; the up event ends at that same point.
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, y - 60 * i, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y - 300, 0));
        // Advances the main looper two seconds of virtual time so scrolling and any delayed
        // load-more work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String text(View root, int id) {
        // Cast to TextView so Button ids work too, since Button extends TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabShowsItsOwnPage() {
        View tabs = discovery.getView();
        // Fashion news is the page shown before any tab is tapped.
        assertTrue(shownPage() instanceof FashionNewsFragment);
        tabs.findViewById(R.id.health_encyclopedia_ll).performClick();
        assertTrue(shownPage() instanceof HealthEncyclopediaFragment);
        // The selected tab's indicator is VISIBLE and the other's INVISIBLE.
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.health_encyclopedia_view).getVisibility());
        assertEquals(View.INVISIBLE, tabs.findViewById(R.id.fashion_news_view).getVisibility());
        tabs.findViewById(R.id.fashion_news_ll).performClick();
        assertTrue(shownPage() instanceof FashionNewsFragment);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.fashion_news_view).getVisibility());
    }

    @Test
    public void categoryNewsPageByPageAndAnItemOpensItsPage() {
        discovery.getView().findViewById(R.id.health_encyclopedia_ll).performClick();
        HealthEncyclopediaFragment health = child(discovery, HealthEncyclopediaFragment.class);
        View buttons = health.getView();
        // Category labels come from the server, so wait for the first one before reading the
        // others.
        TestServer.waitFor(() -> "经期知识".equals(text(buttons, R.id.women_health_btn)));
        assertEquals("备孕育儿", text(buttons, R.id.women_security_btn));
        assertEquals("美容养生", text(buttons, R.id.notorious_btn));
        buttons.findViewById(R.id.women_security_ll).performClick();
        // Tapping the second category's row moves the inner pager to index 1.
        assertEquals(1, ((ViewPager) buttons.findViewById(R.id.health_encyclopedia_vp)).getCurrentItem());
        assertTrue(((Button) buttons.findViewById(R.id.women_security_btn)).isEnabled());
        assertFalse(((Button) buttons.findViewById(R.id.women_health_btn)).isEnabled());
        // Back to the first category, whose news list is checked below.
        buttons.findViewById(R.id.women_health_ll).performClick();

        // Picks the child page whose arguments carry the abbreviation "jqzs"; if several match,
        // the last wins.
        HealthDetailsFragment news = null;
        for (Fragment f : health.getChildFragmentManager().getFragments()) {
            if ("jqzs".equals(f.getArguments().getString("abbreviation"))) {
                news = (HealthDetailsFragment) f;
            }
        }
        RecyclerView rows = news.getView().findViewById(R.id.details_XRecyclerView);
        // The first news title is read at adapter position 1, not 0; waiting for that holder means
        // page one has loaded and been laid out.
        TestServer.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        View first = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("记录经期有什么用？", text(first, R.id.health_title_tv));
        // Count after page one, including every position the adapter reports, not only news rows.
        int rowsOfPage1 = rows.getAdapter().getItemCount();
        dragUp(rows);
        // The drag must load the next page, and the test expects exactly one more position.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == rowsOfPage1 + 1);
        // Scrolls to the old count minus one, e.g. 11 when page one gave 12 positions, and waits
        // for its holder before reading the title.
        rows.scrollToPosition(rowsOfPage1 - 1);
        TestServer.waitFor(() -> rows.findViewHolderForAdapterPosition(rowsOfPage1 - 1) != null);
        assertEquals("正常的月经周期是多少天？", text(rows.findViewHolderForAdapterPosition(rowsOfPage1 - 1).itemView, R.id.health_title_tv));
        rows.scrollToPosition(0);
        TestServer.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // Tapping the first row starts an activity through home; its intent carries the news id as
        // a string extra.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("6", started.getStringExtra("id"));
        // The captured intent is fed to a fresh WebUI, which builds its URL from the id; the
        // expected page is the local server's news page for id 6.
        WebUI page = Robolectric.buildActivity(WebUI.class, started).setup().get();
        WebView web = page.findViewById(R.id.web_show_wv);
        // The load may happen after setup, so this polls for the last loaded URL.
        TestServer.waitFor(() -> "http://127.0.0.1:8090/news/page?id=6".equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void fashionNewsLinksOpenInWebUI() {
        FashionNewsFragment fashion = child(discovery, FashionNewsFragment.class);
        WebView web = fashion.getView().findViewById(R.id.fashion_news_show_wv);
        // The fashion page loads a remote page when created; only its URL prefix is checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://cpu.baidu.com/"));
        // Calls the WebViewClient directly to stand for a tap on a link inside that page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://cpu.baidu.com/detail/1009");
        Intent started = shadowOf(home).getNextStartedActivity();
        // Such a link is handed to WebUI in its "url" extra.
        assertEquals(WebUI.class.getName(), started.getComponent().getClassName());
        assertEquals("https://cpu.baidu.com/detail/1009", started.getStringExtra("url"));
    }

    @Test
    public void aPayLinkInTheFashionPageOpensThePayApp() {
        WebView web = child(discovery, FashionNewsFragment.class).getView().findViewById(R.id.fashion_news_show_wv);
        // A link with a non-http pay scheme is sent out as an ACTION_VIEW intent with the link as
        // its data, for whatever app handles that scheme.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", started.getDataString());
    }
}
