/*
 * Ties a SwipeRefreshLayout and a RecyclerView to one PageBean cursor. A pull to refresh only
 * turns the spinner on and starts no request. A load-more asks HomeHelper.HomeRecyData for the
 * page BEAN points at and appends it to the RecyclerView's adapter. BEAN advances only after that
 * page arrives and is added.
 */
package com.altato.net.help;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altato.net.DataSource;
import com.altato.net.bean.HomeModels;

public class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private BaseMultiItemQuickAdapter mAdapter = null;
    private final SwipeRefreshLayout REFRESH_LAYOUT;
    private final RecyclerView RECYCLERVIEW;
    private final PageBean BEAN;

    /**
     * Registers itself as the refresh listener at once, so refreshLayout must be non-null. bean
     * and recyclerView are only stored for later paging.
     */
    public RefreshHandler(SwipeRefreshLayout refreshLayout, PageBean bean,
                          RecyclerView recyclerView) {
        this.REFRESH_LAYOUT = refreshLayout;
        this.RECYCLERVIEW = recyclerView;
        this.BEAN = bean;
        REFRESH_LAYOUT.setOnRefreshListener(this);
    }

    public static RefreshHandler create(SwipeRefreshLayout refreshLayout,
                                        RecyclerView recyclerView) {
        // Starts every handler built this way with its own fresh PageBean.
        return new RefreshHandler(refreshLayout, new PageBean(), recyclerView);
    }

    private void refresh() {
        REFRESH_LAYOUT.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void paging() {
        //分页
        // Pages are added to the adapter of the list whose load-more asked for them.
        mAdapter = (BaseMultiItemQuickAdapter) RECYCLERVIEW.getAdapter();
        boolean hasNext = BEAN.isHasNext();
        // Both values are read before the request, so the page requested is the one current when
        // load-more fired.
        int pageIndex = BEAN.getPageIndex();
        if (!hasNext) {
            mAdapter.loadMoreEnd(true);
        } else {
            // Every page is requested with category_id 1 and sort 1.
            HomeHelper.HomeRecyData(new DataSource.Callback<HomeModels>() {
                @Override
                public void onDataLoaded(HomeModels models) {
                    // addData appends after the existing rows and loadMoreComplete re-arms
                    // load-more. addIndex runs last, so a failed or pending request leaves the
                    // index where it was.
                    mAdapter.addData(models.getData());
                    mAdapter.loadMoreComplete();
                    BEAN.addIndex();
                }

                @Override
                public void onDataNotAvailable(String strRes) {
                    // The index is not advanced, so the next load-more asks for this same page
                    // again.
                    mAdapter.loadMoreFail();
                }
            },pageIndex,1,1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        paging();
    }
}
