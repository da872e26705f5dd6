/*
 * A vertical container that tells the calendar library's `CalendarLayout` whether its content can
 * still scroll up. It does this by inspecting the scroll position of a `NestedScrollView` placed
 * as its third child. It also offers a helper that estimates a grid list's vertical scroll offset.
 */
package com.dalvoto.morebeauty.home.fragment.calendar.controller;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.haibin.calendarview.CalendarLayout;

public class CalendarLinearLayout extends LinearLayout implements CalendarLayout.CalendarScrollView {

    public CalendarLinearLayout(Context context) {
        super(context);
    }

    public CalendarLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * `getChildAt(2)` returns null when there are fewer than three children, so the result is
     * false in that case, and also when the third child is not a `NestedScrollView`.
     */
    @Override
    public boolean isScrollToTop() {
        int count = this.getChildCount();
        if (count > 0) {
            //如果第三个子View是NestedScrollView，那判断它是否滚动到了顶部
            View view = this.getChildAt(2);
            if (view instanceof NestedScrollView) {
                int scrollY = ((NestedScrollView) view).getScrollY();
                return scrollY == 0;
            }
        }
        return false;
    }

    /**
     * The result is `position * itemHeight - top`, which assumes equal item heights. For example,
     * first visible item 3, height 100 and top -40 gives 300 + 40 = 340.
     */
    public int getScrollYDistance(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        //获取第一个可见view的位置
        int position = layoutManager.findFirstVisibleItemPosition();
        //获取第一个可见view
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisibleChildView.getHeight();
        return (position) * itemHeight - firstVisibleChildView.getTop();
    }
}
