/*
 * Grid layout manager with auto-measure switched on, so a RecyclerView whose height is
 * wrap_content gets its height from its laid-out items.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在可滚动布局里的网格：RecyclerView 为 wrap_content 时按全部条目测量高度
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
