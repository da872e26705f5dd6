/*
 * Construction attaches a global-layout listener to the popup's content. start() shows the popup
 * once the activity content has a window token, and from then on each layout pass recomputes the
 * height and reports only changes. close() drops the observer before dismissing, so no later
 * callback reaches it.
 */
package com.dalvoto.morebeauty.home.fragment.sns.keyboard;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 键盘高度：一个不可见、随键盘缩放（adjustResize）的全高PopupWindow，键盘高度 = 屏幕高度 − 它的底部。
 * 高度变化时通知KeyboardHeightObserver（0表示键盘已收起）。
 */
public class KeyboardHeightProvider extends PopupWindow {

    private KeyboardHeightObserver observer;
    /**
     * Computed heights are clamped to 0 or more and so never equal -1. The first layout pass
     * therefore always reports, even a closed keyboard at 0.
     */
    private int keyboardHeight = -1;
    private View popupView;
    private View parentView;
    private Activity activity;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new FrameLayout(activity);
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        parentView = activity.findViewById(android.R.id.content);
        // Zero width keeps the popup from covering the screen, while full height lets its bottom
        // follow the keyboard edge.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handleOnGlobalLayout();
            }
        });
    }

    /**
     * 界面布局完成后调用（需要窗口token）
     */
    public void start() {
        // Nothing happens when the popup is already showing or when the content view has no token
        // yet; in that second case, call this again later.
        if (!isShowing() && parentView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        observer = null;
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void handleOnGlobalLayout() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The popup window is resized (adjustResize) to end where the keyboard begins.
        int[] location = new int[2];
        popupView.getLocationOnScreen(location);
        // Example: a screen height of 1920, a popup top of 0 and a popup height of 1120 give 800.
        // If the popup reaches past the reported screen size, the result is clamped to 0.
        int height = Math.max(0, screenSize.y - location[1] - popupView.getHeight());
        if (height != keyboardHeight) {
            keyboardHeight = height;
            if (observer != null) {
                // The current orientation is passed along so the observer can tell portrait
                // heights from landscape ones.
                observer.onKeyboardHeightChanged(height, activity.getResources().getConfiguration().orientation);
            }
        }
    }
}
