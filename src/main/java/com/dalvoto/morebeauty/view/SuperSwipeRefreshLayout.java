/*
 * Refresh layout that decides, gesture by gesture, whether a vertical pull reaches the refresh
 * handling or a sideways drag is left to the child views. The down event records the start point
 * and clears the horizontal flag. Each move compares travel on both axes against the touch slop.
 * Once horizontal travel wins, the flag stays set until up or cancel, so the rest of that gesture
 * is not intercepted.
 */
package com.dalvoto.morebeauty.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Description：SuperSwipeRefreshLayout
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    // 按下时的x，y坐标
    private float startX, startY;
    /**
     * Minimum travel in pixels, scaled for the device, before a move counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * True once the current gesture has been claimed as horizontal; reset on down, up and cancel.
     */
    private boolean mIsVpDragger;


    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger=false;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 初始化标志
                mIsVpDragger=false;
                break;

            case MotionEvent.ACTION_MOVE:{
                //如果viewpager正在拖拽中，那么不拦截它的事件，直接return false；
                if (mIsVpDragger) {
                    return false;
                }
                // 获取当前的坐标
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // 如果X轴位移大于Y轴位移，那么将事件交给viewPager处理。
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger=true;
                    return false;
                }}

                break;
        }
        // 如果是Y轴位移大于X轴，事件交给swipeRefreshLayout处理。
        return super.onInterceptTouchEvent(ev);
    }
}
