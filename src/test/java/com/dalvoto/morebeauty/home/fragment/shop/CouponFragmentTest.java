package com.dalvoto.morebeauty.home.fragment.shop;

import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.layout;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.texts;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.controller.HomeUI;
import com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests;
import com.dalvoto.morebeauty.home.fragment.coupon.controller.CouponFragment;
import com.dalvoto.morebeauty.testing.TestServer;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The coupon tab (tab 2 of home.controller.HomeUI) against the coupon host: the banner, the first
 * page of coupons, and the next page when the list is scrolled to its end (7 coupons in force).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CouponFragmentTest {

    @Test
    public void showsTheBannerAndPagesTheCoupons() {
        TestServer.ensureStarted();
        PeriodTests.setPeriod(10, 28, 5); // the period tab beside it needs the wizard's answers
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.home_bottom_bar)).getChildAt(2).performClick();
        CouponFragment coupons = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponFragment) {
                coupons = (CouponFragment) f;
            }
        }
        RecyclerView list = coupons.getView().findViewById(R.id.coupon_XRecyclerView);
        waitFor(() -> texts(list, R.id.coupon_title_tv).size() == 5);
        assertEquals("卫生巾 满50减20", texts(list, R.id.coupon_title_tv).get(0));
        assertEquals("满50元可用", texts(list, R.id.coupon_condition_tv).get(0));
        assertEquals("2024-01-01 - 2099-12-31", texts(list, R.id.coupon_time_tv).get(0));
        Banner banner = (Banner) list.getChildAt(0);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // Scrolled to its end, the list asks for the next page when the scroll comes to rest.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1) != null);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> texts(list, R.id.coupon_title_tv).size() == 7);
        layout(list);
        assertEquals("四件套 满299减100", texts(list, R.id.coupon_title_tv).get(6));
    }
}
