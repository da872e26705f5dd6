/*
 * Draws five stars as ten-point paths in a row, sized from a fixed 16 dp star and a 4 dp gap. The
 * first round(shown) stars use the filled paint and the rest are grey outlines. setStar sets shown
 * either at once or through a ValueAnimator from 0 to the target, redrawing on each update. Any
 * running animation is cancelled first, so two never write shown at the same time.
 */
package com.dalvoto.morebeauty.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dalvoto.morebeauty.R;

/**
 * A row of five stars, the first setStar(count) of them filled.
 */
public class RatingBarView extends View {
    private static final int STARS = 5;
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float starSize;
    private final float spacing;
    /**
     * Filled stars now drawn; runs up to the set count while the fill animates.
     */
    private float shown;
    private ValueAnimator animator;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 16 * density;
        spacing = 4 * density;
        filledPaint.setColor(ContextCompat.getColor(context, R.color.views_star));
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.views_grey));
        // Empty stars are stroked 1 dp wide instead of filled.
        emptyPaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setStrokeWidth(density);
    }

    /**
     * Fills the first count stars (0..5); with animate the stars fill one after another.
     */
    public void setStar(int count, boolean animate) {
        // Counts outside 0..5 are clamped; 7 becomes 5 and -1 becomes 0.
        float target = Math.max(0, Math.min(count, STARS));
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate) {
            animator = ValueAnimator.ofFloat(0, target);
            // Allows 120 ms per star, so 3 stars take 360 ms and a target of 0 gives a zero-length
            // animation.
            animator.setDuration(120L * (long) target);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    shown = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            shown = target;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without padding the width is 5 × 16 + 4 × 4 = 96 dp; resolveSize lets an exact or
        // smaller parent size win.
        int width = (int) (STARS * starSize + (STARS - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * (starSize + spacing);
            star.reset();
            // Places ten points 36° apart from the top, even ones on radius starSize/2 and odd
            // ones at 0.4 of it, which traces a five-pointed star.
            for (int p = 0; p < 10; p++) {
                double angle = Math.toRadians(-90 + 36 * p);
                float r = (p % 2 == 0 ? starSize : starSize * 0.4f) / 2;
                float x = left + starSize / 2 + (float) (r * Math.cos(angle));
                float y = getPaddingTop() + starSize / 2 + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // Rounding fills a star once shown passes its halfway point; at shown 2.5
            // mid-animation, Math.round gives 3, so three stars are filled.
            canvas.drawPath(star, i < Math.round(shown) ? filledPaint : emptyPaint);
        }
    }
}
