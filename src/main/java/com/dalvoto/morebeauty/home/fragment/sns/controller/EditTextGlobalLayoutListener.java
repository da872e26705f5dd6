/*
 * On every global layout pass this listener estimates the soft keyboard height and scrolls the
 * RecyclerView by it. The estimate is the root view height, minus the height of the window's
 * visible frame, minus the status bar height. The status bar height comes from reading the
 * platform's internal dimension resource class by reflection and converting that id to pixels. If
 * that lookup throws, the previous statusBarHeight value is kept.
 */
package com.dalvoto.morebeauty.home.fragment.sns.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class EditTextGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private Context context;
    private RecyclerView scrollView;
    private View decorView;
    private int statusBarHeight;

    public EditTextGlobalLayoutListener(Context context, RecyclerView scrollView, View decorView) {
        this.context = context;
        this.context = context;
        this.scrollView = scrollView;
        this.decorView = decorView;
    }

    @Override
    @SuppressLint("PrivateApi")
    public void onGlobalLayout() {
        Rect rect = new Rect();
        //获取scrollView在窗体的可视区域
        scrollView.getWindowVisibleDisplayFrame(rect);
        //根布局高度 - 窗体的可视区域高度
        int heightDifference = decorView.getRootView().getHeight() - (rect.bottom - rect.top);
        // Example: a root height of 2000 with a visible frame from 0 to 1200 gives a difference of
        // 800, which is above 100, so statusBarHeight is reset to 0 before the lookup.
        if (heightDifference > 100.0d){
            statusBarHeight = 0;
        }
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("com.android.internal.R$dimen");
            Object object = c.newInstance();
            int height = Integer.parseInt(c.getField("status_bar_height").get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a difference of 800 with a status bar height of 60 gives 740. scrollBy is
        // relative, so each layout pass adds this amount again.
        int keyboardHeight = heightDifference - statusBarHeight;
        Log.e("键盘", "keyboard height(单位像素) = " + keyboardHeight);
        //将scrollView向下滚动键盘高度的距离
        scrollView.scrollBy(0, keyboardHeight);
        System.out.println("measuredHeight = "+scrollView.getMeasuredHeight());
    }
}
