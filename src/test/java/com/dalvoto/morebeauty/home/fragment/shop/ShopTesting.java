package com.dalvoto.morebeauty.home.fragment.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.home.HomeFragment;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.home.fragment.main.frament.MainFragment;
import com.dalvoto.morebeauty.testing.TestServer;
import com.jude.easyrecyclerview.EasyRecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * What the shop tests share: the host screen (home.fragment.main.activity.HomeUI with MainFragment),
 * the fragment on top of it, list texts, and waiting for the local server's answers (the pages post
 * their requests with delays, so the main looper's clock is moved on while waiting).
 */
final class ShopTesting {
    private static final int SHOP_BOX = 0x5f0c0001;

    private ShopTesting() {
    }

    /**
     * Opens the host and runs beforeShown once MainFragment is there but before the screen is first
     * laid out: a shop page put on top then, or in MainFragment's place, keeps MainFragment's own
     * tabs from loading (the shop tests are not about them).
     */
    static HomeUI openHost(Intent intent, Consumer<HomeUI> beforeShown) {
        TestServer.ensureStarted();
        clicksEnabled();
        ActivityController<HomeUI> controller = Robolectric.buildActivity(HomeUI.class, intent).create().start().postCreate(null).resume();
        HomeUI home = controller.get();
        waitFor(() -> main(home) != null && main(home).getView() != null);
        beforeShown.accept(home);
        controller.visible();
        return home;
    }

    /**
     * ButterKnife's click listeners share one static switch: a click turns it off and a task posted
     * to the main looper turns it on again. A test that ended right after a click (its looper
     * dropped) leaves every bound click of later tests ignored, so each test starts with it on.
     */
    private static void clicksEnabled() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static MainFragment main(HomeUI home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return (MainFragment) f;
            }
        }
        return null;
    }

    /** Starts the page on the host the way MainFragment starts its brother pages. */
    static <T extends Fragment> T start(HomeUI home, T page) {
        main(home).startBrotherFragment((me.yokeyword.fragmentation.SupportFragment) page);
        waitFor(() -> page.getView() != null);
        return page;
    }

    /**
     * HomeFragment is started by nothing in the app; it was a tab of MainFragment. Here it is put
     * in MainFragment's place on screen, as MainFragment's child, so its pages navigate through
     * MainFragment as they do in the app.
     */
    static HomeFragment hostHomeFragment(HomeUI home) {
        MainFragment main = main(home);
        ViewGroup root = (ViewGroup) main.getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            root.getChildAt(i).setVisibility(View.GONE);
        }
        FrameLayout box = new FrameLayout(home);
        box.setId(SHOP_BOX);
        root.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        HomeFragment homeFragment = HomeFragment.newInstance();
        main.getChildFragmentManager().beginTransaction().add(SHOP_BOX, homeFragment).commitNow();
        return homeFragment;
    }

    /** The last added fragment of the type among the host's pages. */
    static <T> T top(HomeUI home, Class<T> type) {
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i))) {
                return type.cast(fragments.get(i));
            }
        }
        return null;
    }

    static RecyclerView recycler(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof EasyRecyclerView ? (RecyclerView) ((EasyRecyclerView) view).getChildAt(0) : (RecyclerView) view;
    }

    /** The texts of the view with the id in each laid-out row of the list, top to bottom. */
    static List<String> texts(RecyclerView list, int id) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            }
        }
        return out;
    }

    /** Lets the screen lay the view out again (lists bind their rows in that pass). */
    static void layout(View view) {
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out a view that is on no screen, at the given width and up to 4000 px high. */
    static void measure(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Moves the main looper on (100 ms at a time, at least once) until the condition holds, or fails after 30 s. */
    static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30_000;
        try {
            do {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 30 s");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            } while (!Boolean.TRUE.equals(condition.call()));
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
