/*
 * Measuring with UNSPECIFIED on both axes gives the height the content asks for, whatever its
 * parent would allow.
 */
package com.dalvoto.morebeauty.home.fragment.home;

import android.view.View;

/**
 * 视图尺寸
 */
public class ViewUtils {

    /**
     * 还没显示的视图在不限制尺寸时量出的高度
     */
    public static int getViewMeasuredHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
