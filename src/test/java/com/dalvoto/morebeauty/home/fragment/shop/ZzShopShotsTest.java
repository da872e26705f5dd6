package com.dalvoto.morebeauty.home.fragment.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.fragment.SearchFragment;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetailFragment;
import com.dalvoto.morebeauty.home.fragment.goods.QuickBuyGoodsFragment;
import com.dalvoto.morebeauty.home.fragment.home.HomeFragment;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment.ClassifyFragment;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ZzShopShotsTest {
    static void shot(HomeUI home, String name) throws Exception {
        ShopTesting.waitFor(() -> true);
        for (int i = 0; i < 60; i++) { ShopTesting.waitFor(() -> true); Thread.sleep(50); }
        View root = home.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/shop/shot-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    @Test public void today() throws Exception {
        HomeFragment[] h = new HomeFragment[1];
        HomeUI home = ShopTesting.openHost(new Intent(), x -> h[0] = ShopTesting.hostHomeFragment(x));
        shot(home, "today");
        ((android.support.design.widget.TabLayout) h[0].getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        shot(home, "category");
        h[0].getView().findViewById(R.id.classify).performClick();
        shot(home, "classify");
    }
    @Test public void search() throws Exception {
        SearchFragment s = SearchFragment.getInstance();
        HomeUI home = ShopTesting.openHost(new Intent(), x -> ShopTesting.start(x, s));
        shot(home, "search");
        ((EditText) s.getView().findViewById(R.id.et_search)).setText("面膜");
        s.getView().findViewById(R.id.tv_search).performClick();
        shot(home, "results");
    }
    @Test public void coupon() throws Exception {
        com.dalvoto.morebeauty.testing.TestServer.ensureStarted();
        com.dalvoto.morebeauty.home.fragment.calendar.PeriodTests.setPeriod(10, 28, 5);
        com.dalvoto.morebeauty.home.controller.HomeUI home = org.robolectric.Robolectric.buildActivity(com.dalvoto.morebeauty.home.controller.HomeUI.class).setup().get();
        ((android.view.ViewGroup) home.findViewById(R.id.home_bottom_bar)).getChildAt(2).performClick();
        for (int i = 0; i < 60; i++) { ShopTesting.waitFor(() -> true); Thread.sleep(50); }
        View root = home.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/shop/shot-coupon.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    @Test public void detail() throws Exception {
        com.dalvoto.morebeauty.login.AccountTesting.loggedIn();
        Intent intent = new Intent().putExtra("pushType", "1000").putExtra("goods_id", "1001").putExtra("is_coupon", 1).putExtra("coupon_price", "30").putExtra("price", "89.00").putExtra("discount_price", "59.00").putExtra("commission_rate", "20");
        HomeUI home = ShopTesting.openHost(intent, x -> { });
        ShopTesting.waitFor(() -> ShopTesting.top(home, GoodsDetailFragment.class) != null);
        android.support.v7.widget.RecyclerView list = ShopTesting.top(home, GoodsDetailFragment.class).getView().findViewById(R.id.recyclerview_goods);
        for (int i = 0; i < 30; i++) ShopTesting.waitFor(() -> true);
        System.out.println("DBG toast=" + ShopTesting.toast() + " frags=" + home.getSupportFragmentManager().getFragments() + " adapterItems=" + list.getAdapter().getItemCount() + " children=" + list.getChildCount() + " h=" + list.getHeight());
        ShopTesting.waitFor(() -> { ShopTesting.layout(list); View t = list.findViewById(R.id.goodtial_title_text); return t != null && ShopTesting.text(list, R.id.goodtial_title_text).length() > 0; });
        shot(home, "detail");
        ShopTesting.top(home, GoodsDetailFragment.class).getView().findViewById(R.id.goodtial_bottom_makemoney_layout).performClick();
        ShopTesting.waitFor(() -> ShopTesting.top(home, com.dalvoto.morebeauty.home.fragment.goods.GoodsShareDialogFragment.class) != null);
        android.widget.ImageView poster = ShopTesting.top(home, com.dalvoto.morebeauty.home.fragment.goods.GoodsShareDialogFragment.class).getView().findViewById(R.id.imageView);
        ShopTesting.waitFor(() -> poster.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        try (FileOutputStream out = new FileOutputStream("/tmp/shop/shot-poster.png")) { ((android.graphics.drawable.BitmapDrawable) poster.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out); }
        ShopTesting.top(home, com.dalvoto.morebeauty.home.fragment.goods.GoodsShareDialogFragment.class).dismiss();
        QuickBuyGoodsFragment q = QuickBuyGoodsFragment.getInstance();
        ShopTesting.start(home, q);
        shot(home, "quick");
    }
}
