/*
 * Wraps the platform ProgressBar so callers can switch the spinner on and off with show() and
 * hide(). These only move its visibility between VISIBLE and GONE, and the three constructors hand
 * their arguments straight to ProgressBar.
 */
package com.telvirex.library.loadwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Loading indicator (an indeterminate spinner) that is shown and hidden on request.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
