package com.dalvoto.morebeauty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Lays its children out on a ring instead of a line: child 0 at the top, the others clockwise at
 * equal angles, each centred on the circle that fits inside the padding less half the largest
 * child. Used for the days of a cycle (one ring of dates, one of day icons).
 */
public class CircleLinearLayout extends LinearLayout {

    public CircleLinearLayout(Context context) {
        super(context);
    }

    public CircleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Without a fixed size the ring is as large as its children need to sit side by side on it;
     * with one side fixed it is square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measureChildren(unspecified, unspecified);
        int natural = (int) Math.ceil(1.1 * largestChild() / Math.sin(Math.PI / Math.max(getChildCount(), 2)) + largestChild());
        int paddingX = getPaddingLeft() + getPaddingRight();
        int paddingY = getPaddingTop() + getPaddingBottom();
        int width = resolveSize(natural + paddingX, widthMeasureSpec);
        int height = resolveSize(natural + paddingY, heightMeasureSpec);
        boolean exactWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        boolean exactHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        if (exactWidth && !exactHeight) {
            height = resolveSize(width - paddingX + paddingY, heightMeasureSpec);
        } else if (exactHeight && !exactWidth) {
            width = resolveSize(height - paddingY + paddingX, widthMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int largest = largestChild();
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerX = getPaddingLeft() + innerWidth / 2f;
        float centerY = getPaddingTop() + innerHeight / 2f;
        float radius = Math.min(innerWidth, innerHeight) / 2f - largest / 2f;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double angle = Math.toRadians(-90 + 360.0 * i / count);
            int x = Math.round(centerX + (float) (radius * Math.cos(angle)) - child.getMeasuredWidth() / 2f);
            int y = Math.round(centerY + (float) (radius * Math.sin(angle)) - child.getMeasuredHeight() / 2f);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    private int largestChild() {
        int largest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            largest = Math.max(largest, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        return largest;
    }
}
