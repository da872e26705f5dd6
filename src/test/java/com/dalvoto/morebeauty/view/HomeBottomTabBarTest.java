package com.dalvoto.morebeauty.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.adapter.HomePagerTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen's bottom bar, on HomeUI's layout and wired as HomeUI wires it (empty pages
 * stand in for the four tab fragments): four tabs, a tap on one shows its page, and the tab of the
 * page shown is the selected one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeBottomTabBarTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_home);
            List<Fragment> pages = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                pages.add(new Fragment());
            }
            NoTouchScrollViewPager pager = findViewById(R.id.home_show_vp);
            pager.setAdapter(new HomePagerTabAdapter(getSupportFragmentManager(), pages));
            ((HomeBottomTabBar) findViewById(R.id.home_bottom_bar)).setPager(pager);
        }
    }

    @Test
    public void tappingATabShowsItsPage() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        NoTouchScrollViewPager pager = host.findViewById(R.id.home_show_vp);
        LinearLayout bar = host.findViewById(R.id.home_bottom_bar);
        assertEquals(4, bar.getChildCount());
        assertEquals("优惠券", ((TextView) bar.getChildAt(2)).getText().toString());

        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(bar.getChildAt(2).isSelected() && !bar.getChildAt(0).isSelected());

        pager.setCurrentItem(3);
        assertTrue(bar.getChildAt(3).isSelected() && !bar.getChildAt(2).isSelected());
    }
}
