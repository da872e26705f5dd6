/*
 * This stub draws the adapter's items as flat rows, spaced one item height apart, in a view that
 * asks for the height of five rows, with the middle row drawn between two divider lines. The
 * library's WheelView instead draws its items bent around a turning cylinder, so rows shrink
 * toward the top and bottom edges.
 */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for the WheelView library's WheelView (com.contrarywind, not served by any registry
 * here): a wheel that lists its adapter's items, the selected one in the middle between two
 * divider lines. Dragging or flinging turns it; tapping an item above or below brings that item to
 * the middle. When the wheel comes to rest on another item, OnItemSelectedListener is told its
 * index. setCurrentItem selects without telling. Items show as their text, followed by the label
 * if one is set. Cyclic wheels go round; others stop at the first and last item.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic = true;
    private String label;
    /** The item at the middle, in items; fractional while the wheel turns. */
    private float position;
    private int selected;
    private ValueAnimator settle;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragged;
    private final int touchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setTextSize(16);
        outPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        select(Math.max(0, Math.min(selected, count() - 1)));
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        if (settle != null) {
            settle.cancel();
        }
        select(Math.max(0, Math.min(index, count() - 1)));
    }

    public int getCurrentItem() {
        return count() == 0 ? 0 : normalize(Math.round(position));
    }

    /**
     * @param size text size in sp
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        outPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, Math.min(multiplier, 4f));
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int index) {
        int count = count();
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    private void select(int index) {
        selected = index;
        position = index;
        invalidate();
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        String text = String.valueOf(item);
        return label == null ? text : text + label;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, centerPaint.getTextSize()) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        float textWidth = 0;
        for (int i = 0; i < count(); i++) {
            textWidth = Math.max(textWidth, centerPaint.measureText(textAt(i)));
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        if (count() == 0) {
            return;
        }
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        int half = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        int middle = Math.round(position);
        float x = getWidth() / 2f;
        for (int k = middle - half; k <= middle + half; k++) {
            if (!cyclic && (k < 0 || k >= count())) {
                continue;
            }
            float y = centerY + (k - position) * itemHeight;
            canvas.drawText(textAt(normalize(k)), x, y + baseline, k == middle ? centerPaint : outPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) {
                    settle.cancel();
                }
                downY = lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                position += (lastY - event.getY()) / itemHeight();
                if (!cyclic) {
                    position = Math.max(0, Math.min(position, count() - 1));
                }
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target;
                if (!dragged) {
                    target = Math.round(position) + Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    float fling = -velocityTracker.getYVelocity() * 0.15f / itemHeight();
                    target = Math.round(position + fling);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                settleAt(cyclic ? target : Math.max(0, Math.min(target, count() - 1)));
                return true;
        }
        return true;
    }

    private void settleAt(final float target) {
        settle = ValueAnimator.ofFloat(position, target);
        settle.setDuration(200);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settle.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                int before = selected;
                select(normalize(Math.round(target)));
                if (selected != before && listener != null) {
                    listener.onItemSelected(selected);
                }
            }
        });
        settle.start();
    }
}
