/*
 * Vertical layout whose collapsed state hides every child after the fourth with GONE. hide() and
 * toggle() set isOpen and reapply visibility, but only toggle() reports the new state to the
 * listener.
 */
package com.dalvoto.morebeauty.home.fragment.sns.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可收起的LinearLayout：收起时只显示前4个子View，展开时全部显示
 */
public class ExpandableLinearLayout extends LinearLayout {

    public interface OnStateChangeListener {
        void onStateChanged(boolean isOpen);
    }

    /**
     * 收起时显示的条数
     */
    private static final int DEFAULT_ITEM_COUNT = 4;

    /**
     * Starts open, and subclasses may set it directly; changing the flag alone changes no child's
     * visibility.
     */
    protected boolean isOpen = true;
    private OnStateChangeListener onStateChangeListener;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * 收起（不通知监听器）
     */
    public void hide() {
        isOpen = false;
        // Calling hide() when the layout is already collapsed just reapplies the same visibility.
        refreshChildren();
    }

    /**
     * 展开/收起切换，并通知监听器
     */
    public void toggle() {
        isOpen = !isOpen;
        refreshChildren();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChanged(isOpen);
        }
    }

    private void refreshChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            // With 6 children and isOpen false, indexes 0 to 3 stay VISIBLE and 4 to 5 become
            // GONE. Children added later keep their own visibility until the next refresh.
            getChildAt(i).setVisibility(isOpen || i < DEFAULT_ITEM_COUNT ? VISIBLE : GONE);
        }
    }
}
