package com.dalvoto.morebeauty.home.fragment.main.api;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvoto.morebeauty.view.NoTouchScrollViewPager;

/**
 * The tab pager of MainFragment: the same non-swiping pager as the home screen's.
 */
public class HomeViewPager extends NoTouchScrollViewPager {

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
