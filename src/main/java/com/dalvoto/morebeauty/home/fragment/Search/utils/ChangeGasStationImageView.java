/*
 * Image view whose height always equals its width, whatever height the layout asks for.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 商品图：高度等于宽度的方形图片
 */
public class ChangeGasStationImageView extends AppCompatImageView {

    public ChangeGasStationImageView(Context context) {
        super(context);
    }

    public ChangeGasStationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as both specs means the parent's height spec is never read.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
