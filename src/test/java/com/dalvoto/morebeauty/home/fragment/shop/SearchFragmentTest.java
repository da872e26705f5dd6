/*
 * Drives the search page on a Robolectric host against the local test server. Each test first
 * opens SearchFragment over the host and waits until the hot-word text holds a known word. The
 * tests then type or click on the page's views and poll with ShopTesting.waitFor, because answers
 * only arrive as the main looper is moved on. resultIds reads goods ids from the results adapter
 * in list order, so order-sensitive assertions compare its string form.
 */
package com.dalvoto.morebeauty.home.fragment.shop;

import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.layout;
import static com.dalvoto.morebeauty.home.fragment.shop.ShopTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altato.net.bean.SearchSouSuo_Bean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.fragment.SearchFragment;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetailFragment;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment.PerformanceFragment;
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
 * Search against the local server: hot words and history, suggestions while typing, results
 * sorted by price and filtered to goods with a coupon, guess-you-like when nothing matches, a
 * result opening its detail, and the hot list (a topic page) paging on scroll.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SearchFragmentTest {
    /**
     * Set anew by openSearch before each test, so no state carries over between tests.
     */
    private HomeUI home;
    private SearchFragment search;
    private View root;
    private RecyclerView results;

    @Before
    public void openSearch() {
        search = SearchFragment.getInstance();
        // openHost runs the lambda before the first layout, so the search page is on top before
        // MainFragment's own tabs load.
        home = ShopTesting.openHost(new Intent(), h -> ShopTesting.start(h, search));
        root = search.getView();
        results = root.findViewById(R.id.rv_sousuo);
        // Waiting for a hot word means the hot list has loaded before any test reads its spans or
        // panels.
        waitFor(() -> ShopTesting.text(root, R.id.tv_allsearch).contains("卫生巾"));
    }

    /**
     * Ids in adapter order; an empty adapter gives an empty list, which the waits treat as "not
     * loaded yet".
     */
    private List<String> resultIds() {
        List<String> ids = new ArrayList<>();
        // The cast only holds while rv_sousuo uses a RecyclerArrayAdapter of SearchSouSuo_Bean
        // items.
        for (Object bean : ((RecyclerArrayAdapter<?>) results.getAdapter()).getAllData()) {
            ids.add(((SearchSouSuo_Bean) bean).getGoods_id());
        }
        return ids;
    }

    /**
     * Only types and clicks; callers wait for the answer themselves.
     */
    private void searchFor(String word) {
        ((EditText) root.findViewById(R.id.et_search)).setText(word);
        root.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void findsOnlyMatchingGoodsSortedAndFiltered() {
        ((EditText) root.findViewById(R.id.et_search)).setText("卫生");
        RecyclerView suggestions = root.findViewById(R.id.recyclerview);
        // Typing a prefix without pressing search fills the suggestion list.
        waitFor(() -> suggestions.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertTrue(((BaseQuickAdapter<?, ?>) suggestions.getAdapter()).getData().contains("卫生巾"));

        searchFor("卫生巾");
        waitFor(() -> resultIds().size() == 3);
        // containsAll, because the order before any sort is not asserted.
        assertTrue(resultIds().containsAll(java.util.Arrays.asList("1005", "1006", "1014")));
        assertEquals(View.GONE, root.findViewById(R.id.ll_hot).getVisibility());
        assertTrue(ShopTesting.text(root, R.id.tv_lishi).contains("卫生巾"));

        // The first price click sorts high to low, the second low to high: the same three ids come
        // back reversed.
        root.findViewById(R.id.ll_price).performClick();
        waitFor(() -> resultIds().toString().equals("[1014, 1006, 1005]"));
        root.findViewById(R.id.ll_price).performClick();
        waitFor(() -> resultIds().toString().equals("[1005, 1006, 1014]"));
        // The coupon filter drops 1014 and keeps the ascending order of the rest, giving [1005,
        // 1006].
        root.findViewById(R.id.rl_select).performClick();
        waitFor(() -> resultIds().toString().equals("[1005, 1006]"));

        // Rows exist only after a layout pass; without it getChildAt(0) can be null.
        layout(results);
        results.getChildAt(0).findViewById(R.id.item_layout).performClick();
        waitFor(() -> ShopTesting.top(home, GoodsDetailFragment.class) != null);
    }

    @Test
    public void nothingFoundShowsGuessYouLikeAndHistoryAndHotWordsSearchAgain() {
        searchFor("没有这种东西");
        // An empty search still fills the list, with a message row first and guessed goods after
        // it.
        waitFor(() -> resultIds().size() > 0);
        layout(results);
        assertEquals(search.getString(R.string.shop_search_empty), ((TextView) results.getChildAt(0)).getText().toString());

        // Back leaves the results and shows the hot and history panels again.
        root.findViewById(R.id.title_back).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_hot).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rel_history).getVisibility());

        TextView hot = root.findViewById(R.id.tv_allsearch);
        ClickableSpan[] words = ((Spanned) hot.getText()).getSpans(0, hot.length(), ClickableSpan.class);
        Spanned hotText = (Spanned) hot.getText();
        // The word is cut from the hot text between the first clickable span's start and end.
        String first = hotText.subSequence(hotText.getSpanStart(words[0]), hotText.getSpanEnd(words[0])).toString();
        // Calling onClick directly runs the span's handler without a touch event.
        words[0].onClick(hot);
        assertEquals(first, ((EditText) root.findViewById(R.id.et_search)).getText().toString());
        waitFor(() -> !resultIds().isEmpty() && resultIds().size() < 14);
        // History lists the newest word first, joined to the older ones by a space.
        assertTrue(ShopTesting.text(root, R.id.tv_lishi).startsWith(first + " 没有这种东西"));
    }

    @Test
    public void hotListPagesOnScroll() {
        root.findViewById(R.id.iv_search_hot).performClick();
        waitFor(() -> ShopTesting.top(home, PerformanceFragment.class) != null);
        PerformanceFragment hot = ShopTesting.top(home, PerformanceFragment.class);
        RecyclerView list = hot.getView().findViewById(R.id.fragment_performance_recyclerview);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 10 goods; scrolling to the last row loads a second page, making 14.
        waitFor(() -> goods.getData().size() == 10);
        assertEquals("今日热搜榜", ShopTesting.text(hot.getView(), R.id.title_text));
        list.smoothScrollToPosition(goods.getItemCount() - 1);
        waitFor(() -> goods.getData().size() == 14);
    }
}
