/*
 * Checks that RefreshHandler, given a swipe layout and a RecyclerView, fetches a page from the
 * local test server on load-more and gives it to the adapter already set on the list.
 */
package com.altato.net.help;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.dalvoto.morebeauty.home.fragment.home.adapter.HomeAdapter;
import com.dalvoto.morebeauty.testing.TestServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Load-more on a list handled by RefreshHandler appends the next page of home goods to the list's adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshHandlerTest {

    @Test
    public void loadMoreAppendsTheNextPageToTheListsAdapter() {
        TestServer.ensureStarted();
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        HomeAdapter adapter = new HomeAdapter(new ArrayList<>(), context);
        list.setAdapter(adapter);
        RefreshHandler handler = RefreshHandler.create(new SwipeRefreshLayout(context), list);
        // Requests load-more directly instead of scrolling the list.
        handler.onLoadMoreRequested();
        // There is no assertion; the only check is this wait's condition that the adapter's data,
        // empty at the start, gains items.
        TestServer.waitFor(() -> !adapter.getData().isEmpty());
    }
}
