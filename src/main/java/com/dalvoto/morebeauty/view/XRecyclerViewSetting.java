/*
 * Helpers that set up an XRecyclerView with a vertical linear or grid layout plus shared refresh
 * and load-more settings, end refresh or load-more state when no content arrives, and pause image
 * loading while a list scrolls. Both layout methods set the layout manager first and then apply
 * the same common settings, so a caller uses one of them per list. The shared instance from get()
 * also holds the scrolling flag read by each scroll listener it registers.
 */
package com.dalvoto.morebeauty.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;

/**
 * Description：该类实现XRecyclerView控件某些方法的封装
 */
public class XRecyclerViewSetting {
    /**
     * Created lazily in get(); the private constructor leaves get() as the only way to obtain it.
     */
    private static XRecyclerViewSetting instance = null;

    private XRecyclerViewSetting() {
    }

    /**
     * Returns the shared instance, creating it on the first call inside a lock on the class.
     */
    public static XRecyclerViewSetting get() {
        if (instance == null) {
            synchronized (XRecyclerViewSetting.class) {
                instance = new XRecyclerViewSetting();
            }
        }
        return instance;
    }

    /**
     * 对XRecyclerView进行线性布局的设置
     *
     * @param xRecyclerView
     * @param context
     */
    public void linearLayoutSetting(XRecyclerView xRecyclerView, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        //设置布局管理器
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        commonSetting(xRecyclerView);
    }

    /**
     * 对XRecyclerView进行网格布局的设置
     *
     * @param xRecyclerView
     * @param spanCount     横向显示的个数
     * @param context
     */
    public void gridLayoutSetting(XRecyclerView xRecyclerView, int spanCount, Context context) {
        // With spanCount 2, items fill two columns per row and then wrap to the next row as the
        // list scrolls vertically.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, spanCount);
        //设置布局管理器
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        commonSetting(xRecyclerView);
    }

    /**
     * Sets the progress styles and pull arrow image, and turns on both load-more and
     * pull-to-refresh; both layout methods call it after setting their layout manager.
     */
    private void commonSetting(XRecyclerView xRecyclerView) {
        //设置刷新动画
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(25);
        xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        //允许加载更多
        xRecyclerView.setLoadingMoreEnabled(true);
        //开启拉动刷新
        xRecyclerView.setPullRefreshEnabled(true);
    }

    /**
     * 当数据已经加载到最底部或者首次加载展示数据为空时，关闭刷新加载的状态
     *
     * @param frequency   是否是首次加载数据
     * @param xRecyclerView
     */
    public void NoContent(int frequency, XRecyclerView xRecyclerView) {
        //关闭刷新加载
        if (frequency == 1) {
            // frequency 1 means the first load: the pull-refresh animation ends and the empty-list
            // background image is shown.
            xRecyclerView.refreshComplete();
            xRecyclerView.setBackgroundResource(R.mipmap.list_background);
        } else {
            // Any other value, for example 2 for a later page, ends load-more and marks the list
            // as having no more items, so no further load-more is offered.
            xRecyclerView.loadMoreComplete();
            xRecyclerView.setNoMore(true);
        }
    }

    /**
     * Set when scrolling starts, so that coming to rest resumes Glide only if this listener paused
     * it.
     */
    private boolean sIsScrolling;

    /**
     * Registers a listener that pauses all Glide requests tied to the application context while
     * the list is dragged or settling, and resumes them when it comes to rest.
     */
    public void stateToLoadImage(XRecyclerView recyclerView) {
        // Set up a custom scroll listener so we can pause loading images during
        // scrolling for a better performance
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    sIsScrolling = true;
                    Glide.with(MineApplication.getInstance()).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    // Guards the resume so an idle report with no scrolling before it does not
                    // call resumeRequests.
                    if (sIsScrolling) {
                        Glide.with(MineApplication.getInstance()).resumeRequests();
                    }
                    sIsScrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

        });
    }

}
