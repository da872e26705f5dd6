/*
 * Drives the shopping HomeFragment inside HomeUI against the local server. openShop runs before
 * each test, hosting the fragment and waiting until its pager has five channel pages. page and
 * find pick the child fragment of a type that is currently user-visible, and ids reads goods ids
 * from a list's adapter. The tests walk through the Today page with its header, paging, banner
 * topic and flash sale, then the flash sale's slot switching, a channel's category page with
 * sorting, a coupon filter and sub-categories, the classification screen, and the retry of a
 * failed next page from the load-more row.
 */
package com.dalvoto.morebeauty.home.fragment.shop;

import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.layout;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.recycler;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.text;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.texts;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.toast;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.top;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altato.net.Network;
import com.altato.net.bean.ProduceModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.fragment.SearchFragment;
import com.dalvoto.morebeauty.home.fragment.goods.QuickBuyGoodsFragment;
import com.dalvoto.morebeauty.home.fragment.home.HomeFragment;
import com.dalvoto.morebeauty.home.fragment.home.childfragment.CategoryFragment;
import com.dalvoto.morebeauty.home.fragment.home.childfragment.TodayFragment;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment.ClassifyFragment;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment.PerformanceFragment;
import com.dalvoto.morebeauty.home.fragment.main.ChildFragment;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The shopping home (HomeFragment as a page of MainFragment) against the local server: channel
 * tabs, the Today page (header, paged goods, banner to a topic, flash-sale entry), a channel's
 * category page (sort, coupon filter, sub-category, taking a coupon) and the classification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeFragmentTest {
    /**
     * Set by openShop before each test.
     */
    private HomeUI home;
    private HomeFragment shop;
    private ViewPager pager;

    @Before
    public void openShop() {
        // The callback receives the host, so the HomeFragment it holds can be kept in the field.
        home = ShopTesting.openHost(new Intent(), h -> shop = ShopTesting.hostHomeFragment(h));
        pager = shop.getView().findViewById(R.id.viewPager);
        // Five channel pages mark that the channel list has arrived.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Polls until a visible fragment of the type has its view, then looks it up once more to
        // return it.
        waitFor(() -> find(type) != null && find(type).getView() != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : shop.getChildFragmentManager().getFragments()) {
            // A pager also keeps neighbouring pages alive, so the user-visible hint picks the
            // shown page among fragments of the same type.
            if (type.isInstance(f) && f.getUserVisibleHint()) {
                return type.cast(f);
            }
        }
        // Null until the page exists and is visible; callers poll on it.
        return null;
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Every adapter item is cast to ProduceModel, so a list holding any other type fails here.
        for (Object goods : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((ProduceModel) goods).getGoods_id());
        }
        return ids;
    }

    @Test
    public void todayShowsItsHeaderPagesItsGoodsAndOpensTopicAndFlashSale() {
        TabLayout tabs = shop.getView().findViewById(R.id.tabLayout);
        assertEquals("今日推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("美妆护肤", tabs.getTabAt(1).getText().toString());
        RecyclerView list = page(TodayFragment.class).getView().findViewById(R.id.recyclerview);
        // The first page brings at least 10 goods.
        waitFor(() -> ids(list).size() >= 10);
        waitFor(() -> {
            layout(list);
            RecyclerView recommend = recycler(list, R.id.recommend_recyclerView);
            // The header's three inner lists are filled separately and later, so each pass lays
            // out the list until all three have adapters and the recommend row has 3 entries.
            return recommend != null && recommend.getAdapter().getItemCount() == 3
                    && recycler(list, R.id.menu_recyclerView).getAdapter() != null
                    && recycler(list, R.id.adv_recyclerView).getAdapter() != null;
        });
        assertEquals("[经期好物, 9.9包邮, 美妆节]", texts(recycler(list, R.id.menu_recyclerView), R.id.textView).toString());
        assertEquals(2, recycler(list, R.id.adv_recyclerView).getAdapter().getItemCount());

        // The end of the list asks for the next page: 14 goods in all.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolled to its end, the list loads the next page. 14 after 10 means a second page of 4.
        waitFor(() -> {
            layout(list);
            return ids(list).size() == 14;
        });

        // A banner without a link opens its topic.
        ViewGroup banner = list.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, and its page views exist only after layout.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        layout(pages);
        // Clicking the first banner page opens its topic as a fragment on top of the host.
        pages.getChildAt(0).performClick();
        waitFor(() -> top(home, PerformanceFragment.class) != null);
        PerformanceFragment topic = top(home, PerformanceFragment.class);
        RecyclerView topicGoods = topic.getView().findViewById(R.id.fragment_performance_recyclerview);
        waitFor(() -> ids(topicGoods).size() == 5);
        assertEquals("经期好物专场", text(topic.getView(), R.id.title_text));
        topic.getView().findViewById(R.id.title_back).performClick();
        // Back must pop the topic before the flash-sale step uses the list again.
        waitFor(() -> top(home, PerformanceFragment.class) == null);

        // The flash-sale group opens the hourly slots; a slot not yet open keeps its goods closed.
        layout(list);
        // The top area of the first recommend entry opens the flash sale.
        recycler(list, R.id.recommend_recyclerView).getChildAt(0).findViewById(R.id.ll_top).performClick();
        waitFor(() -> top(home, QuickBuyGoodsFragment.class) != null);
        View quick = top(home, QuickBuyGoodsFragment.class).getView();
        TabLayout slots = quick.findViewById(R.id.dialog_mod_icon_tablayout);
        // The sale offers 15 hourly slots.
        assertEquals(15, slots.getTabCount());
        waitFor(() -> text(quick, R.id.tv_goods_title).length() > 0);
        assertEquals("即将售空", text(quick, R.id.tv_top_title));
        assertTrue(recycler(quick, R.id.easyrecyclerview_main).getAdapter().getItemCount() > 0);
        // Slot 8 is not open yet: its header reads differently, and clicking its top goods only
        // shows a toast.
        slots.getTabAt(8).select();
        waitFor(() -> "热门关注".equals(text(quick, R.id.tv_top_title)));
        quick.findViewById(R.id.ll_top_goods).performClick();
        assertEquals("该商品还未开抢", toast());
    }

    /** A slot left before its goods arrived adds none of them to the slot chosen after it. */
    @Test
    public void flashSaleShowsOnlyTheGoodsOfTheLastChosenSlot() throws Exception {
        // Started directly on the host, without going through the shop page.
        QuickBuyGoodsFragment quick = ShopTesting.start(home, QuickBuyGoodsFragment.getInstance());
        TabLayout slots = quick.getView().findViewById(R.id.dialog_mod_icon_tablayout);
        RecyclerView goods = recycler(quick.getView(), R.id.easyrecyclerview_main);
        // Choosing slot 8 and then slot 9 at once leaves the first request in flight.
        slots.getTabAt(8).select();
        slots.getTabAt(9).select();
        waitFor(() -> ((RecyclerArrayAdapter<?>) goods.getAdapter()).getAllData().size() > 0);
        int shown = ((RecyclerArrayAdapter<?>) goods.getAdapter()).getAllData().size();
        // After the sleep, any answer for slot 8 has arrived. The count must stay at the 10 goods
        // of one slot.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(shown, ((RecyclerArrayAdapter<?>) goods.getAdapter()).getAllData().size());
        assertEquals(10, shown);
    }

    @Test
    public void categoryPageSortsFiltersAndOpensItsSubCategories() {
        ((TabLayout) shop.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting tab 1 shows that channel's CategoryFragment.
        CategoryFragment category = page(CategoryFragment.class);
        View root = category.getView();
        RecyclerView goods = root.findViewById(R.id.category_recycler);
        // The channel starts with four goods.
        waitFor(() -> ids(goods).size() == 4);
        waitFor(() -> recycler(root, R.id.easyrecyclerview_classfiy).getAdapter() != null);
        assertEquals("[面膜, 口红]", texts(recycler(root, R.id.easyrecyclerview_classfiy), R.id.tv_name).toString());
        assertEquals(3, recycler(root, R.id.easyrecyclerview_recommend).getAdapter().getItemCount());

        // The first price click orders the goods as [1004, 1002, 1001, 1003] and the second
        // reverses that order. rl_select then leaves out 1004 and keeps the order of the rest.
        root.findViewById(R.id.ll_price).performClick();
        waitFor(() -> ids(goods).toString().equals("[1004, 1002, 1001, 1003]"));
        root.findViewById(R.id.ll_price).performClick();
        waitFor(() -> ids(goods).toString().equals("[1003, 1001, 1002, 1004]"));
        root.findViewById(R.id.rl_select).performClick();
        waitFor(() -> ids(goods).toString().equals("[1003, 1001, 1002]"));

        layout(goods);
        // Taking a coupon tries to open the shopping app, which fails here, and the failure toast
        // shows it.
        goods.getChildAt(0).findViewById(R.id.today_get_coupon_ll).performClick();
        waitFor(() -> toast() != null && toast().startsWith("无法打开淘宝"));

        layout(recycler(root, R.id.easyrecyclerview_classfiy));
        // The first sub-category opens ChildFragment on top, with its own list of two goods and
        // the sub-category name as its title.
        recycler(root, R.id.easyrecyclerview_classfiy).getChildAt(0).findViewById(R.id.ll_main).performClick();
        waitFor(() -> top(home, ChildFragment.class) != null);
        View child = top(home, ChildFragment.class).getView();
        RecyclerView childGoods = child.findViewById(R.id.category_recycler);
        waitFor(() -> ids(childGoods).size() == 2);
        assertEquals("面膜", text(child, R.id.title_text));
        layout(childGoods);
        // Inside the child page, the price sort orders its two goods as [1002, 1001].
        childGoods.findViewById(R.id.ll_price).performClick();
        waitFor(() -> ids(childGoods).toString().equals("[1002, 1001]"));
    }

    @Test
    public void classificationShowsTheChosenCategoryAndOpensItsGoods() {
        // The classify button opens the classification screen over the shop.
        shop.getView().findViewById(R.id.classify).performClick();
        waitFor(() -> top(home, ClassifyFragment.class) != null);
        View root = top(home, ClassifyFragment.class).getView();
        RecyclerView left = recycler(root, R.id.recyclerview_left), right = recycler(root, R.id.recyclerview_right);
        // Four top categories appear on the left, and the right shows the first one's
        // sub-categories.
        waitFor(() -> left.getAdapter().getItemCount() == 4);
        assertEquals("[面膜, 口红]", texts(right, R.id.tv_name).toString());
        layout(left);
        // Choosing the second left entry swaps the right list and shows that entry's indicator
        // view.
        left.getChildAt(1).findViewById(R.id.rl_bg).performClick();
        waitFor(() -> texts(right, R.id.tv_name).toString().equals("[卫生巾, 暖宝宝]"));
        assertEquals(View.VISIBLE, left.getChildAt(1).findViewById(R.id.view).getVisibility());

        right.getChildAt(0).findViewById(R.id.ll_main).performClick();
        waitFor(() -> top(home, ChildFragment.class) != null);
        View child = top(home, ChildFragment.class).getView();
        waitFor(() -> ids(child.findViewById(R.id.category_recycler)).toString().equals("[1005, 1006]"));
        assertEquals("卫生巾", text(child, R.id.title_text));

        // The title's right icon opens search.
        child.findViewById(R.id.title_right_img).performClick();
        waitFor(() -> top(home, SearchFragment.class) != null);
    }

    /** The load-more row at the end of the list, once it is laid out. */
    private static View loadMoreRow(RecyclerView list) {
        // Lays out first, since findViewByPosition finds only rows already attached. The result is
        // null while the last row is off screen.
        layout(list);
        return list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void todaysNextPageThatFailedIsAskedForAgainFromItsRow() {
        RecyclerView list = page(TodayFragment.class).getView().findViewById(R.id.recyclerview);
        waitFor(() -> ids(list).size() == 10);
        // BASE_URL is swapped to an address the next-page request cannot reach, and the finally
        // restores it so later requests reach the server again.
        String server = Network.BASE_URL;
        Network.BASE_URL = "http://127.0.0.1:1/api/";
        try {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor(() -> {
                View row = loadMoreRow(list);
                // The failure text sits in the row's second child.
                return row != null && "加载失败，点击重试".equals(((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());
            });
        } finally {
            Network.BASE_URL = server;
        }
        // With the address restored, clicking the failed row asks again, and the list grows from
        // 10 to 14.
        loadMoreRow(list).performClick();
        waitFor(() -> {
            layout(list);
            return ids(list).size() == 14;
        });
    }
}
