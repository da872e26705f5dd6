/*
 * Pull-to-refresh layout with the loading header view installed and load-more at the bottom turned
 * off; each constructor runs the matching super constructor first and then the same setup.
 */
package com.altato.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CustomRefreshLayout extends TwinklingRefreshLayout {

    public CustomRefreshLayout(Context context) {
        super(context);
        initView(context);
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        LoadingHeadView loadingHeadView = new LoadingHeadView(context);
        setHeaderView(loadingHeadView);
        // Only pull-down refresh stays active.
        setEnableLoadmore(false);
    }
}
